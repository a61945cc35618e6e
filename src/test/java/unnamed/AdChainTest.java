package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An ad position's request runs through the loader chain (AdLoadManager3, AdLoadHelper, AdLoaderChain) of the
 * started app, and its outcome reaches the caller's listener: no ad source is registered under the platform (the
 * registry's keys are hidden), so no loader fills and the caller hears that the position failed, within the
 * position's load time. A position whose config carries no bid list at all is built and answered the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class AdChainTest {

    @Test
    public void aPositionThatNoSourceFillsReportsFailureToItsListener() {
        PositionConfigBean config = new PositionConfigBean(); // as ConfigConverter makes it from an answer without bid configs
        config.setAdConfig(new ArrayList<>(List.of(ksReward())));

        assertEquals(List.of("failed"), outcomesOf(config));
    }

    @Test
    public void aPositionWithoutABidListIsBuiltAndAnswered() {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(List.of(ksReward())));
        config.setBidConfigs(null); // as an answer with "bidConfigs": null gives it

        assertEquals(List.of("failed"), outcomesOf(config));
    }

    private static PositionConfigBean.PositionConfigItem ksReward() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("KS");
        item.setAdType(1);
        item.setAdId("ks-reward");
        item.setPriorityS(1);
        return item;
    }

    private static List<String> outcomesOf(PositionConfigBean config) {
        List<String> outcomes = new ArrayList<>();
        EmptyAdListener listener = new EmptyAdListener() {
            @Override
            public void onAdFailed(String reason) {
                outcomes.add("failed");
            }

            @Override
            public void onAdLoaded() {
                outcomes.add("loaded");
            }
        };

        // the app's start as MainApplication makes it, up to its SDK part (AppInitializer2.start stops earlier,
        // at a hidden service name)
        AppContext.appContext = RuntimeEnvironment.getApplication();
        ConfigHolder.getInstance().setConfig(new AppConfigProvider(RuntimeEnvironment.getApplication()));
        RouteRegistry.registerAll();
        ClassAliasRegistry.registerAll();
        ModuleManager.init(RuntimeEnvironment.getApplication());
        AdSettings settings = SdkConfigManager.getInstance().getConfig(new LaunchConfig());
        SdkCore.init(RuntimeEnvironment.getApplication(), settings);
        SdkInitializer.startAll();

        AdLoadManager3 manager = new AdLoadManager3(RuntimeEnvironment.getApplication(), new TextHolder("reward"),
                new ViewState2(), listener);
        manager.initConfig(config, 0, System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return outcomes;
    }
}
