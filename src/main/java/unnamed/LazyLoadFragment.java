/*
 * Tracks whether a wrapped Fragment's view exists and whether it is visible to the user. lazyLoad
 * runs once, the first time both are true, while onVisible and onInvisible fire on each change.
 * The host fragment must forward its own onViewCreated and visibility changes to this helper.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyLoadFragment {

    public Boolean isViewCreated = false;
    private Boolean isVisibleToUser = false;
    public Boolean isFirstVisible = true;
    private Fragment fragment;

    public LazyLoadFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private void loadIfReady() {
        if (isViewCreated && isVisibleToUser && isFirstVisible) {
            lazyLoad();
            isFirstVisible = false;
        }
    }

    public void restoreVisibility() {
        // Re-applies the hint only when it is already true; a false hint is left alone.
        if (fragment.getUserVisibleHint()) fragment.setUserVisibleHint(true);
    }

    public void onViewCreated() {
        isViewCreated = true;
    }

    public void onUserVisibilityChanged() {
        if (fragment.getUserVisibleHint()) {
            isVisibleToUser = true;
            if (isViewCreated) onVisible();
            loadIfReady();
        } else {
            isVisibleToUser = false;
            onInvisible();
        }
    }

    public abstract void lazyLoad();

    public abstract void onVisible();

    public abstract void onInvisible();
}
