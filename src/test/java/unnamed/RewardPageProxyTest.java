package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A reward ad's page: once a reward ad has put a rule for its page (as GdtRewardAd and RewardVideoAdController do),
 * the activity tracker lays the proxy frame between the matching page's decor view and its content when the page is
 * resumed, and counts the page as shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class RewardPageProxyTest {

    @Test
    public void aPageMatchingARuleGetsTheProxyFrameWhenResumed() {
        ActivityAdTracker tracker = ActivityAdTracker.getInstance();
        tracker.putActivityRule("reward", new ArrayList<>(List.of("Activity")));
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
        try {
            ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
            ViewGroup decor = (ViewGroup) page.get().getWindow().getDecorView();

            assertEquals(1, decor.getChildCount());
            assertTrue(decor.getChildAt(0) instanceof ProxyAdFrameLayout);
            assertTrue(tracker.shownActivities.contains(page.get().getLocalClassName()));
            page.destroy();
        } finally {
            RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker);
            tracker.consumeMatched("reward");
        }
    }
}
