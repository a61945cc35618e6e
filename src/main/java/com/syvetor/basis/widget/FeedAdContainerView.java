package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Layer over a page that holds feed ad containers at absolute window positions (the page reports where each slot is).
 */
public class FeedAdContainerView extends FrameLayout {

    private final int[] ownLocation = new int[2];

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an ad container of the given width (0 or less: full width). */
    public void addAdView(int width, ViewGroup adContainer) {
        // A view can have only one parent, so the container is detached first.
        if (adContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
        }
        LayoutParams params = new LayoutParams(width <= 0 ? LayoutParams.MATCH_PARENT : width, LayoutParams.WRAP_CONTENT);
        addView(adContainer, params);
    }

    /** Moves the container to the window position (x, y) and shows or hides it. */
    public void updateAdPosition(ViewGroup adContainer, int x, int y, boolean isVisible, boolean isDisplay) {
        // Only containers added here are moved, and any other container is ignored.
        if (adContainer.getParent() != this) {
            return;
        }
        // Containers sit at this layer's origin, so the translation is the window position minus
        // the layer's. For example, a slot at y 500 over a layer at y 200 moves by 300.
        getLocationInWindow(ownLocation);
        adContainer.setTranslationX(x - ownLocation[0]);
        adContainer.setTranslationY(y - ownLocation[1]);
        // isDisplay false gives GONE whatever isVisible says. INVISIBLE keeps the container's
        // space.
        adContainer.setVisibility(isDisplay ? (isVisible ? View.VISIBLE : View.INVISIBLE) : View.GONE);
    }

    public void setAdVisible(ViewGroup adContainer, boolean isVisible) {
        if (adContainer != null) {
            adContainer.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
