package unnamed;

import android.view.ViewGroup;

public interface RefreshLayout {
    ViewGroup getLayout();

    void setEnableNestedScroll(boolean enabled);
}
