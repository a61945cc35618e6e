package com.syvetor.main.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;

/**
 * Debug panel page that opens a route path (ARouter) typed in.
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Route")
                .appendItem(DebugItems.editItem("Open route path", "", "Open", (context, path) -> {
                    // The "/" check runs on the text as typed, before the trim below.
                    if (TextUtils.isEmpty(path) || !path.startsWith("/")) {
                        return false;
                    }
                    // The route is opened from the item's context.
                    ARouter.getInstance().build(path.trim()).navigation(context);
                    return true;
                }));
    }
}
