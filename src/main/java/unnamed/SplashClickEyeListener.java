/*
 * Handles the show and error callbacks of a CSJ splash ad. When the splash is shown, it displays
 * the ad's click-eye view on the holder activity's content root and then tells the holder that the
 * splash has finished. Errors are ignored apart from the timing check.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeListener implements SplashAdHolder2.SplashCallback {

    public final SplashAdDisplay activityHolder;
    public final CSJSplashAd splashAd;
    public final SplashAdHolder2 listener;

    public SplashClickEyeListener(SplashAdDisplay activityHolder, CSJSplashAd splashAd, SplashAdHolder2 listener) {
        this.activityHolder = activityHolder;
        this.splashAd = splashAd;
        this.listener = listener;
    }

    @Override
    public void onSplashShown() {
        long start = System.currentTimeMillis();
        // android.R.id.content is the root container of the activity's layout, so the click-eye
        // view is placed over the current screen before the holder is notified.
        splashAd.showSplashClickEyeView((ViewGroup) activityHolder.activity.findViewById(android.R.id.content));
        this.listener.notifyFinished();
        long end = System.currentTimeMillis() - start;
        if (end > 1715053718092L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSplashError(int i) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1715053718092L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
