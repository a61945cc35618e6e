/*
 * Receives the scrolling and no-tips flags together on each state change.
 */
package unnamed;

public interface ScrollStateListener {

    void onStateChanged(boolean isScrolling, boolean isNoTipsShown);
}
