/*
 * Callbacks for page selection changes and for completion of initialisation.
 */
package unnamed;

public interface ViewPagerListener {
    void onPageSelected(boolean position, int index, boolean changeByScroll);
    void onInitComplete();
}
