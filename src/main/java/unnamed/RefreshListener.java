/*
 * Callback that receives the VipgiftRefreshLayout on which a refresh was triggered.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

public interface RefreshListener {
    void onRefresh(@NonNull VipgiftRefreshLayout refreshLayout);
}
