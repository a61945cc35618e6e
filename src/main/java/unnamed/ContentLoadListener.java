package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface ContentLoadListener extends ErrorListener2 {
    /**
     * 关于加载状态的数据的回调
     *
     * @param provider 接口
     * @param channels 频道
     */
    void onLoaded(@NonNull ContentFragmentFactory provider, @Nullable List<String> channels);
}
