package unnamed;

import androidx.fragment.app.Fragment;

public interface TabItem {
    Fragment getFragment();

    String title();
}
