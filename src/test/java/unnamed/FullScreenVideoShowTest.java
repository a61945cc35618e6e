package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Showing a Pangle full-screen video ad reports the show to the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class FullScreenVideoShowTest {

    @Test
    public void theShowIsReportedAsAShow() {
        List<String> events = new ArrayList<>();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("csj-full-video");
        FullScreenVideoAd2 loader = new FullScreenVideoAd2(RuntimeEnvironment.getApplication(), new PangleAdapter(), item,
                recorder(events), new ViewState2(), "full");
        TTAdNative.FILLS.add(new TTFullScreenVideoAd());
        loader.reportLoadFinish();
        shadowOf(Looper.getMainLooper()).idle();
        events.clear();

        loader.showAd(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("show"), events);
    }

    private static AdListener4 recorder(List<String> events) {
        return new AdListener4() {
            @Override public void onAdRequest() { events.add("request"); }
            @Override public void onAdTimeout() { events.add("timeout"); }
            @Override public void onAdStart() { events.add("start"); }
            @Override public void onAdFinish() { events.add("finish"); }
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdClicked() { events.add("click"); }
            @Override public void onAdClosed() { events.add("close"); }
            @Override public void onAdFailed(String message) { events.add("failed"); }
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onSkippedVideo() { events.add("skip"); }
        };
    }
}
