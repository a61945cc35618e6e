package com.syvetor.drama.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseLoadingActivity;

import unnamed.LifecycleController;
import unnamed.StringHolder;

/**
 * Activity with a presenter: shows the layout that {@link #layoutResID()} names, takes its
 * ARouter extras, makes the presenter with {@link #newBasePresenter()} and hands it the lifecycle.
 */
public abstract class BasePresenterActivity2<P extends LifecycleController> extends BaseLoadingActivity {

    private P presenter;

    protected abstract P newBasePresenter();

    public abstract int layoutResID();

    /** The title bar's text, or null for none. */
    public StringHolder titleBarOptions() {
        return null;
    }

    public void initView() {
    }

    /** Runs before the layout is set. */
    public void initBeforeContentView() {
    }

    /** The status bar's colour; 0 leaves it as the theme has it. */
    public int statusBarColor() {
        return 0;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any overridable hook, so titleBarOptions(), layoutResID() and
        // newBasePresenter() can read the injected extras.
        ARouter.getInstance().inject(this);
        StringHolder title = titleBarOptions();
        if (title != null) {
            setTitle(title.value);
        }
        initBeforeContentView();
        // statusBarColor() is called twice here, so an override must return the same value each
        // time.
        if (statusBarColor() != 0) {
            getWindow().setStatusBarColor(statusBarColor());
        }
        setContentView(layoutResID());
        // The presenter is made after setContentView, so newBasePresenter() can find views;
        // initView() runs next and can use getPresenter().
        presenter = newBasePresenter();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // newBasePresenter() may return null; every lifecycle forward checks for it.
        if (presenter != null) presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) presenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy() reaches the presenter after the activity's own teardown.
        if (presenter != null) presenter.destroy();
    }

    /** Whether the page draws under a see-through status bar. */
    public boolean isNeedTranslateBar() {
        return true;
    }

    /** The status bar's colour as the page names it; 0 leaves it as the theme has it. */
    public int statusBarMColor() {
        return 0;
    }
}
