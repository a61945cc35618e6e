package unnamed;

import android.content.Context;

/**
 * <pre>
 *     desc   : 广告服务 API
 * </pre>
 */
public interface AdServiceApi extends AdComponent {

    /**
     * 获取服务名
     */
    String getServiceName();

    /**
     * 获取版本号
     */
    int getVersionCode(Context context);

    /**
     * 权限验证
     */
    void checkPermission(Context context, UpdateCallback<Boolean> callback);

    /**
     * 获取状态
     */
    int getState(Context context);
}
