/*
 * Resolves the Activity behind a Context by delegating to ActivityUtils.getActivityByContext. It
 * times that lookup and prints the elapsed milliseconds with a decoded suffix only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

public final class ActivityResolver {
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        // Wall-clock difference in milliseconds; System.currentTimeMillis can jump, so this value
        // is not monotonic.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053725633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityByContext;
    }
}
