package com.syvetor.basis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Restarts the app: starts its launcher activity in a new task and ends the current process.
 */
public final class ProcessPhoenix {

    private ProcessPhoenix() {
    }

    public static void triggerRestart(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // CLEAR_TASK works only together with NEW_TASK. It drops the old task, and NEW_TASK is
            // also needed when the context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        // Comes after startActivity so that the launch reaches the system first. With no launch
        // intent, the process still ends and nothing restarts.
        Runtime.getRuntime().exit(0);
    }

    /** Restarts the app from the given activity. */
    public static void illIIl(Activity activity) {
        triggerRestart(activity);
    }
}
