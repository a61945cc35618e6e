/*
 * A video controller for the doikki player that turns off the network warning and returns 0 as its
 * layout id. Each constructor reads a saved id, using the push-enabled flag as its argument, and
 * compares it with Keys.key. The three constructors match the standard View constructors, so the
 * controller can be created in code or inflated from XML.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.FeatureFlags;
import unnamed.Keys;
import unnamed.DeviceParamsBuilder;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
        String savedId = DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled());
        Keys.key.equals(savedId);
    }

    /**
     * Android uses this form when inflating the controller from XML with attributes.
     */
    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        String savedId = DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled());
        Keys.key.equals(savedId);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String savedId = DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled());
        Keys.key.equals(savedId);
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // 0 is not a valid resource id, so this controller supplies no layout of its own.
        return 0;
    }

}
