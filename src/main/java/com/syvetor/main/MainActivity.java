package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solberix.blbs.R;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.view.SplashScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ContentHolder;
import unnamed.RunnableHolder;
import unnamed.SubscriberFive;
import unnamed.SubscriberThree;
import unnamed.SubscriberTwo;
import unnamed.ToggleState;

/**
 * The launcher and main page: shows the drama module's main fragment (a custom view of the main business service,
 * else the fragment's route), under the {@link SplashScreen} while the start is launching; hands its life cycle to
 * the main business service and takes the events that {@code EventBusSubscriberIndex} names for it.
 */
public class MainActivity extends BaseActivity {

    /** Route of {@code com.syvetor.drama.main.DramaMainFragment}. */
    private static final String MAIN_PAGE = "/Drama/DramaMainFragment";

    private IMainBusinessService mainService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any other step, since the life-cycle callbacks and onToggleEvent all use it.
        mainService = ComponentManager.Companion.getInstance().getMainProvider();
        mainService.onActivityCreated(this, savedInstanceState);
        mainService.readPendingUrl(this, getIntent());
        mainService.setupStatusBar(this);
        setContentView(R.layout.common_include_fragment_activity);
        // Only on first creation: after a recreate the fragment manager restores the page in
        // fragment_container_fl, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            Fragment page = mainService.getCustomView(null);
            if (page == null) {
                page = (Fragment) ARouter.getInstance().build(MAIN_PAGE).navigation();
            }
            // commitNow puts the page in the container at once, before the splash is laid over it.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_fl, page).commitNow();
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            /** The main page takes the back press first (its tips, guide, inner-buy page); else the activity does. */
            @Override
            public void handleOnBackPressed() {
                Fragment page = getSupportFragmentManager().findFragmentById(R.id.fragment_container_fl);
                if (!(page instanceof BaseFragment) || !((BaseFragment) page).onBackPressed()) {
                    // With this callback off, the re-dispatch reaches the next callback or the
                    // activity's own back handling instead of coming back here. It is turned on
                    // again so that the next press goes to the page first.
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });
        // addContentView lays the splash over the content layout, so it covers the page until it
        // removes itself.
        addContentView(new SplashScreen(this), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Last, after mainService is set: sticky events are delivered as soon as this registers,
        // and onToggleEvent needs the service.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainService.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainService.onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mainService.onAppStopped(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the service is torn down, so no event reaches this activity after
        // that.
        EventBus.getDefault().unregister(this);
        mainService.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mainService.onActivityResult(requestCode, resultCode, data);
    }

    /** Carries nothing: taken off the sticky events. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRunnableEvent(RunnableHolder event) {
        // Removed so that a later registration, such as a recreated activity, does not receive it
        // again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /** A media or page item that waits for the main page: tell it that it is done. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentEvent(ContentHolder event) {
        if (event.mediaItem != null) {
            event.mediaItem.onComplete();
        }
        if (event.pageItem != null) {
            event.pageItem.complete();
        }
    }

    /** A list or single target that waits for the main page: tell it that it is done. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTargetEvent(SubscriberTwo event) {
        // Removed first, so a recreated activity does not complete the same targets a second time.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.singleTarget != null) {
            event.singleTarget.onComplete();
        }
        if (event.listTarget != null) {
            event.listTarget.complete();
        }
    }

    /** Carries nothing: nothing to do. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignalEvent(SubscriberThree event) {
    }

    /** The reward-ad toggle: hands its state to the main business service. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onToggleEvent(ToggleState event) {
        // Taken once: a recreated activity keeps the state the service already has.
        EventBus.getDefault().removeStickyEvent(event);
        mainService.setFlagEnabled(event.isEnabled());
    }

    /** Carries nothing: taken off the sticky events. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickySignalEvent(SubscriberFive event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
