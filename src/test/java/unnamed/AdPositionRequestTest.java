package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An ad position asked for as the pages ask (AdLoadManager -> the ad service's AdSlotController -> AdWrapper ->
 * AdLoadManager3) reaches the position's load, which asks the server for the position's config: the server's URL
 * is hidden, so the request fails, and the caller hears that failure once. A position released while it loads
 * is not answered later by its load's timeout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class AdPositionRequestTest {

    @Test
    public void aPositionRequestReachesItsLoadAndIsAnsweredOnce() throws InterruptedException {
        List<String> answers = new ArrayList<>();
        AdLoadManager manager = rewardPosition(answers);
        manager.loadWithTimeout(5000);
        for (int i = 0; i < 30 && answers.isEmpty(); i++) { // the position is queued on a worker, the config asked on Volley's
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).contains("Bad URL")); // the config request's own failure
    }

    @Test
    public void aPositionReleasedWhileItLoadsIsNotAnsweredByItsTimeout() throws InterruptedException {
        List<String> answers = new ArrayList<>();
        AdLoadManager manager = rewardPosition(answers);
        manager.loadWithTimeout(5000);
        manager.release(); // the page goes away before the position answers
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertEquals(answers.toString(), 0, answers.size());
    }

    /** The start's SDK part, then the reward position asked for from a page, its answers kept in [answers]. */
    private static AdLoadManager rewardPosition(List<String> answers) {
        AppContext.appContext = RuntimeEnvironment.getApplication();
        ConfigHolder.getInstance().setConfig(new AppConfigProvider(RuntimeEnvironment.getApplication()));
        RouteRegistry.registerAll();
        ClassAliasRegistry.registerAll();
        ModuleManager.init(RuntimeEnvironment.getApplication());
        SdkCore.init(RuntimeEnvironment.getApplication(), SdkConfigManager.getInstance().getConfig(new LaunchConfig()));
        SdkInitializer.startAll();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdParam param = new AdParam();
        param.setActivity(activity);
        param.setContext(activity);
        param.setPositionId("reward");
        AdLoadManager manager = new AdLoadManager(param);
        manager.setAdListener(new EmptyCallback() {
            @Override
            public void onCreate() {
                answers.add("loaded");
            }

            @Override
            public void onMessage(String message) {
                answers.add(message);
            }
        });
        return manager;
    }
}
