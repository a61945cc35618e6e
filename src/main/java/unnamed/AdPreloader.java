/*
 * Implements the ContextInitializer hooks by sending a report through ReportHelper: initialize
 * uses the alt-id variant and start uses the fallback-id variant. Each call is wrapped in
 * wall-clock timing that prints the elapsed milliseconds plus a decoded suffix only when the
 * difference exceeds a fixed constant. A private helper launches a given activity class in a new
 * task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class AdPreloader extends ApplicationHolder implements ContextInitializer {
    /* 启动某个界面 */
    private void startActivityTimed(Context context, Class<?> clazz, Intent intent) {
// 启动的开始时间
        {
            long startTime = System.currentTimeMillis();
            // Reuses the caller's intent when one is passed and only sets its target class on it;
            // otherwise it builds an empty one.
            Intent startIntent = (intent != null) ? intent : new Intent();
            startIntent.setClass(context, clazz);
            // NEW_TASK is needed because the context may not be an activity. setFlags replaces
            // rather than adds, so any flags already on a passed-in intent are dropped.
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppInfoUtil.startActivitySafely(context, startIntent);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053718119L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initialize(Context context) {
        {

        
        long startTime = System.currentTimeMillis();
        ReportHelper.reportWithAltId(context);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }
    
    @Override
    public void start(Context context) {
        {

        
        long startTime = System.currentTimeMillis();
        ReportHelper.reportWithFallbackId(context);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }
}
