package com.syvetor.drama.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;

import unnamed.LifecycleController;

/**
 * Fragment with a presenter: takes its ARouter arguments, makes the presenter with
 * {@link #newBasePresenter()} and hands it the lifecycle.
 */
public abstract class BasePresenterFragment<P extends LifecycleController> extends LayoutBaseFragment {

    private P presenter;

    protected abstract P newBasePresenter();

    public P getPresenter() {
        return presenter;
    }

    /**
     * Replaces the presenter without destroying the old one. Later resume, pause and destroy calls
     * go to whichever presenter is set then.
     */
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Made in onCreate, before onCreateView, so the presenter cannot rely on the fragment's
        // views yet.
        presenter = newBasePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.destroy();
    }
}
