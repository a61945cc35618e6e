package unnamed;

import androidx.fragment.app.Fragment;

/** A tab of a tabbed page: its fragment and its title. */
public interface FragmentTab {
    /**
     * The page shown under the tab whose label is title().
     */
    Fragment getFragment();

    String title();
}
