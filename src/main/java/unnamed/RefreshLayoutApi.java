/*
 * Declares the control surface of a pull-to-refresh layout: setters return the same interface so
 * calls can chain, headers and footers are passed as PullHeader, and state uses the
 * SmartRefreshLayout RefreshState enum.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayoutApi {

    RefreshLayoutApi setHeaderPinned(@NonNull PullHeader header, boolean Pinned);

    RefreshLayoutApi setFooterPinned(@NonNull PullHeader footer, boolean isPinned);

    @NonNull
    LoadMoreLayout getRefreshFooter();

    RefreshLayoutApi setEnableRefresh(boolean enable);

    RefreshLayoutApi setState(@NonNull RefreshState state);

    RefreshLayoutApi setHeaderOffset(@NonNull PullHeader header, int offset);

    RefreshLayoutApi setFooterHeight(int height);

    /**
     * Returns a ValueAnimator instead of the interface, so this call cannot be chained.
     */
    ValueAnimator animateSpinner(int offset);

    RefreshLayoutApi finishLoadMore(int delay, boolean success);

    RefreshLayoutApi resetLayout();

    RefreshLayoutApi setRefreshContent(@NonNull PullHeader pullHeader);

    @NonNull
    RefreshLayout getRefreshHeader();
}
