package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * <pre>
 *     desc   : 广告配置回调
 * </pre>
 */
public interface ConfigCallback {

    /**
     * 接收广告配置
     *
     * @param config 广告配置
     */
    void onConfigReady(PositionConfigBean config);

    /**
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    void onResult(int errorCode, String msg);

}
