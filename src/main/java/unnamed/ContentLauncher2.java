package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 信息流SDK启动接口
 */
public interface ContentLauncher2 {

    /**
     * 入口
     *
     * @param activity Activity Context
     * @param opts     请求参数
     * @param config   信息流配置
     */
    void launch(Activity activity, RequestOptions2 opts, ContentConfig config);
}
