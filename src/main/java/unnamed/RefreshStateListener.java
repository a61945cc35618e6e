package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新监听
 */
public interface RefreshStateListener {

    /**
     * 状态改变
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayoutApi refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
