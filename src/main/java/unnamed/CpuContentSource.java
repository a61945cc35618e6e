package unnamed;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * 百度内容SDK
 */
public interface CpuContentSource {
    /**
     * 加载内容
     */
    void requestData();

    /**
     * 获取内容源的接口
     *
     * @return 内容
     */
    @Nullable
    CpuAdView getContentView();
}
