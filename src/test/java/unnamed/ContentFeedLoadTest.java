package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Once the start's SDK init has run, the Baidu news page's load (as ContentBaiduInfoFragment asks for it) goes
 * through the content layer's AdDisplayer and asks the content config of its position; the config's address is
 * hidden, so the request fails and the page hears the load error. (The content module's class name is hidden too, so
 * the load cannot go on to the feed SDK.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class ContentFeedLoadTest {

    @Test
    public void theNewsPagesLoadAsksTheContentConfigAndHearsItsFailure() throws InterruptedException {
        // the app's start as MainApplication makes it, then the SDK init that AppInitializer2 asks ComponentManager
        // for (AppInitializer2.start stops earlier, at a hidden service name)
        Application app = RuntimeEnvironment.getApplication();
        AppContext.appContext = app;
        ConfigHolder.getInstance().setConfig(new AppConfigProvider(app));
        RouteRegistry.registerAll();
        ClassAliasRegistry.registerAll();
        ModuleManager.init(app);
        ComponentManager.Companion.getInstance().getSdkService().init(app, new LaunchConfig());

        // Both callbacks are recorded, so a success would show up as "loaded" and fail the check.
        List<String> heard = new ArrayList<>();
        ContentLoadListener page = new ContentLoadListener() {
            @Override
            public void onLoaded(ContentFragmentFactory provider, List<String> channels) {
                heard.add("loaded");
            }

            @Override
            public void onLoadedError(String errorMessage) {
                heard.add("error");
            }
        };
        // The activity is made only after the SDK init has run.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The page listener rides in the load config as its loader, and "cpos-7" is the position
        // whose content config is asked for.
        SdkBootstrap.getConfig().onPrepare(activity, LoadConfig.newBuilder("cpos-7").withLoader(page).build());
        // The loop waits at most 50 × 100 ms, about 5 s, and stops at the first callback heard.
        for (int i = 0; i < 50 && heard.isEmpty(); i++) { // the request runs on Volley's threads
            Thread.sleep(100);
            // idle() runs only the main-looper tasks already due and does not move the clock.
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The list must equal ["error"] exactly: one error and no "loaded".
        assertEquals(List.of("error"), heard);
    }
}
