package unnamed;

import androidx.annotation.NonNull;

public interface PlayerEventListener {
    /**
     * Both get the AdConfig7 layout that raised the event.
     */
    void onRefresh(@NonNull AdConfig7 refreshLayout);

    void onLoadMore(@NonNull AdConfig7 refreshLayout);
}
