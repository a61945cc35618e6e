/*
 * Application-wide lifecycle callback that times two content activity types. It records the
 * wall-clock time when one is created, and when it is destroyed it reports the elapsed
 * milliseconds as an event carrying the static ContentConfig. The config is read at destroy time,
 * so setContentConfig must have run by then for the event to carry it. The other callbacks do
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 在内容页 Activity 销毁时上报其停留时长
 */
public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared by every tracker instance; it is null until setContentConfig runs.
     */
    private static ContentConfig contentConfig;

    /**
     * Start times are keyed by class name, so a second instance of the same class overwrites the
     * first one's entry.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    public static void setContentConfig(ContentConfig config) {
        contentConfig = config;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            activityStartTimes.put(activity.getClass().getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            Long start = activityStartTimes.get(activity.getClass().getName());
            if (start == null) {
                start = 0L;
            }
            long duration = System.currentTimeMillis() - start;
            EventReport.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContent(contentConfig)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration).report();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
