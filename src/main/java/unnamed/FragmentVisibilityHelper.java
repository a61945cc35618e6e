/*
 * Tracks two things for a wrapped Fragment: whether its view exists and whether its user-visible
 * hint is set. When both are true, it runs the subclass's loadData once. The owner calls
 * onViewCreated after the view is built and onVisibilityChanged whenever the hint changes.
 * onVisibilityChanged also forwards visible and invisible events to the subclass. isFirstLoad is
 * the shared latch that blocks later loads; because it is public, setting it back to true allows
 * another load.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentVisibilityHelper {

    private Boolean isVisibleToUser = false;
    public Boolean isViewCreated = false;
    /**
     * Becomes false once a load completes; resetting it to true lets the next visible event
     * reload.
     */
    public Boolean isFirstLoad = true;
    private Fragment fragment;

    public FragmentVisibilityHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loads only when the view exists, the fragment is visible and no load has run yet. For
     * example, a visible event that arrives before the view exists does nothing.
     */
    private void tryLoadData() {
        long time = System.currentTimeMillis();
        if (!isViewCreated || !isVisibleToUser || !isFirstLoad) {
            long diff = System.currentTimeMillis() - time;
            if (diff > 1715053725614L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        loadData();
        // Cleared only after loadData returns, so an exception from loadData leaves the latch set
        // and a later call retries.
        this.isFirstLoad = false;
        long diff2 = System.currentTimeMillis() - time;
        if (diff2 > 1715053725614L) {
            System.out.println(diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void loadData();

    public abstract void onInvisibleToUser();

    public abstract void onVisibleToUser();

    /**
     * Only marks the view as created and does not trigger a load, so an already visible fragment
     * loads on the next onVisibilityChanged call.
     */
    public void onViewCreated() {
        long time = System.currentTimeMillis();
        this.isViewCreated = true;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053725614L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-applies a true hint to the fragment so its own visibility handling runs again; a false
     * hint is left untouched.
     */
    public void restoreUserVisibleHint() {
        long time = System.currentTimeMillis();
        if (this.fragment.getUserVisibleHint()) {
            this.fragment.setUserVisibleHint(true);
        }
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053725614L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onVisibilityChanged() {
        long time = System.currentTimeMillis();
        if (this.fragment.getUserVisibleHint()) {
            this.isVisibleToUser = true;
            // onVisibleToUser is skipped before the view exists, but isVisibleToUser is still
            // recorded so tryLoadData can use it later.
            if (this.isViewCreated) {
                onVisibleToUser();
            }
            tryLoadData();
        } else {
            this.isVisibleToUser = false;
            // Unlike the visible branch, this fires even before the view is created.
            onInvisibleToUser();
        }
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053725614L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
