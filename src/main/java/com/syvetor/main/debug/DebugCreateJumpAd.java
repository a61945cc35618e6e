package com.syvetor.main.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.AdLoadManager;

/**
 * Debug panel page that loads and shows the ad of a position id typed in.
 */
public class DebugCreateJumpAd {

    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Ad")
                .appendItem(DebugItems.editItem("Show ad of position id", "", "Show", (context, positionId) -> {
                    // Empty input loads nothing.
                    if (TextUtils.isEmpty(positionId)) {
                        return false;
                    }
                    // The ad is loaded on the panel's activity, not the item's context.
                    new AdLoadManager(activity, positionId.trim(), null).showAd();
                    return true;
                }));
    }
}
