package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Wrapping a native ad view that already sits in a layout puts the wrapper in its place, at its size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class NativeAdViewWrapperTest {

    @Test
    public void theWrapperTakesTheContainersPlaceAndSize() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout host = new LinearLayout(context);
        FrameLayout container = new FrameLayout(context);
        host.addView(new View(context));
        host.addView(container, new LinearLayout.LayoutParams(300, 120));
        host.addView(new View(context));
        NativeAdView adView = new NativeAdView() {
            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public <T extends ViewGroup> T getAdContainer() {
                return (T) container;
            }
        };

        ViewGroup wrapper = new NativeAdViewWrapper(adView).getAdContainer();

        assertSame(wrapper, host.getChildAt(1));
        assertEquals(120, wrapper.getLayoutParams().height);
    }
}
