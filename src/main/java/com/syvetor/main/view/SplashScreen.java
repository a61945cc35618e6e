package com.syvetor.main.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solberix.blbs.R;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FlagChangedEvent;

/**
 * The splash over the main page while the app's start is launching: the app icon on white. It gives way once the
 * launch is done (the SDK init ends it) or when the start flag changes ({@link FlagChangedEvent}, sticky).
 */
public class SplashScreen extends FrameLayout {

    public SplashScreen(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.mipmap.business_app_icon);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering at attach still receives a FlagChangedEvent posted before the splash was
        // shown, since it is sticky.
        EventBus.getDefault().register(this);
        // dismiss may be reached from both this and the flag event; the second call finds no
        // parent and does nothing.
        ComponentManager.Companion.getInstance().getLaunchComponent().runWhenReady(this::dismiss);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removal by dismiss detaches the splash, which unregisters it, so no later event reaches
        // a removed splash.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFlagChanged(FlagChangedEvent event) {
        // Removed so the event ends only this splash and not one shown later.
        EventBus.getDefault().removeStickyEvent(event);
        // Sticky delivery happens inside register, during attach; posting moves the removal out of
        // that call.
        post(this::dismiss);
    }

    private void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
