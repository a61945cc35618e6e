package com.syvetor.drama.base;

import unnamed.LifecycleController;

/**
 * Presenter fragment that loads its data on the first time it is shown ({@link #lazyFetchData()}).
 */
public abstract class BasePresenterFragment2<P extends LifecycleController> extends BasePresenterFragment<P> {

    private boolean fetched;

    protected void lazyFetchData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // fetched is never reset, so lazyFetchData() runs once per fragment instance, on its first
        // onResume.
        if (!fetched) {
            fetched = true;
            lazyFetchData();
        }
    }
}
