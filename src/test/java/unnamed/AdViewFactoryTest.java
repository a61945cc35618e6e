package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.NativeResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Native ad views: nothing in the app calls AdViewFactory, so this checks only the factory's own rule: a native ad
 * with no image and no view of its own gets the no-banner view whatever its style, while one with images gets the
 * view of its style (style 4 with several images: the multi-image view).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class AdViewFactoryTest {

    @Test
    public void anEmptyAdGetsTheNoBannerViewAndAFilledOneItsStyle() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Nothing is set on this response, so it has neither an image nor a view of its own.
        NativeResponse empty = new NativeResponse();
        NativeResponse filled = new NativeResponse();
        // Two image URLs make the several-images case of style 4. Hosts under .invalid never
        // resolve.
        filled.multiPicUrls.add("https://example.invalid/1.png");
        filled.multiPicUrls.add("https://example.invalid/2.png");

        // Both ads get style 4, so only their content decides which view comes back.
        NativeAdView emptyView = AdViewFactory.createNativeAdView(4, RuntimeEnvironment.getApplication(), parent,
                new BaiduNativeAd3(empty, null));
        NativeAdView filledView = AdViewFactory.createNativeAdView(4, RuntimeEnvironment.getApplication(), parent,
                new BaiduNativeAd3(filled, null));

        // The classes are compared exactly, so a subclass of the expected view would fail this
        // check.
        assertEquals(NativeNoBannerAdView.class, emptyView.getClass());
        assertEquals(NativeMultiImageAdView.class, filledView.getClass());
    }
}
