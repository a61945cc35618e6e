package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the inner drama player. It has no layout or control components of its own:
 * the page's views above the player take the touches, so it never shows or hides itself.
 */
public class InnerVideoController extends BaseVideoController {

    public InnerVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // 0 means no layout is inflated; the controller adds no views of its own.
        return 0;
    }

    /** Sets the controller up for the drama pages: the player does not turn with the device. */
    public void initComponents() {
        // Turns off orientation following, so the player keeps the page's orientation.
        setEnableOrientation(false);
    }
}
