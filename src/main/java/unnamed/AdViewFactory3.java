package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdViewFactory3 {
    /**
     * 创建 View
     *
     * @param context 上下文
     * @param config  视图配置
     * @return 创建的 View
     */
    @NonNull
    LoadMoreView2 createView(@NonNull Context context, @NonNull AdConfig7 config);


}
