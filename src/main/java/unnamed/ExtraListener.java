package unnamed;

import androidx.annotation.NonNull;

/** Load-more listener of the refresh layout. */
public interface ExtraListener {
    void onLoadMore(@NonNull VipgiftRefreshLayout refreshLayout);
}
