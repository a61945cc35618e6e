package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

/** Load-more listener of the refresh layout. */
public interface ExtraListener {
    /**
     * The layout that asks for more is passed in; never null.
     */
    void onLoadMore(@NonNull VipgiftRefreshLayout refreshLayout);
}
