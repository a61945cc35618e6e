package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.ToastHelper;

/**
 * Debug panel page that starts an activity of the app by its class name.
 */
public class DebugCreateJump {

    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Activity")
                .appendItem(DebugItems.editItem("Start activity (class name)", "", "Start", (context, name) -> {
                    // Empty input starts nothing and reports false.
                    if (TextUtils.isEmpty(name)) {
                        return false;
                    }
                    try {
                        Intent intent = new Intent();
                        // The class must be given by its full name in the app's package; spaces
                        // around the typed text are dropped.
                        intent.setClassName(context.getPackageName(), name.trim());
                        // Starting an activity from a context that is not an activity needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        // An unknown class throws; the message is toasted, and a null message
                        // shows as "null".
                        ToastHelper.showToast(context, String.valueOf(e.getMessage()));
                        return false;
                    }
                }));
    }
}
