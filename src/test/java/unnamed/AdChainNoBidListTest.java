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
 * A waterfall position whose config carries no bid list at all (null, as an answer with "bidConfigs": null gives
 * it) still has its chain built, and the caller hears that no source filled it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class AdChainNoBidListTest {

    @Test
    public void aPositionWithoutABidListIsBuiltAndAnswered() {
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
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("KS");
        item.setAdType(1);
        item.setAdId("ks-reward");
        item.setPriorityS(1);
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(List.of(item)));
        config.setBidConfigs(null);

        // the app's start as MainApplication makes it, up to its SDK part (as AdChainTest makes it)
        AppContext.appContext = RuntimeEnvironment.getApplication();
        ConfigHolder.getInstance().setConfig(new AppConfigProvider(RuntimeEnvironment.getApplication()));
        RouteRegistry.registerAll();
        ClassAliasRegistry.registerAll();
        ModuleManager.init(RuntimeEnvironment.getApplication());
        SdkCore.init(RuntimeEnvironment.getApplication(), SdkConfigManager.getInstance().getConfig(new LaunchConfig()));
        SdkInitializer.startAll();

        AdLoadManager3 manager = new AdLoadManager3(RuntimeEnvironment.getApplication(), new TextHolder("reward"),
                new ViewState2(), listener);
        manager.initConfig(config, 0, System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(List.of("failed"), outcomes);
    }
}
