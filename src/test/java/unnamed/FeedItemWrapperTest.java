package unnamed;

import static org.junit.Assert.assertFalse;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A Baidu feed item that asks to download an app is not taken for a video. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class FeedItemWrapperTest {

    @Test
    public void anAppDownloadNewsItemIsNoVideo() {
        IBasicCPUData data = new IBasicCPUData();
        data.type = "news";
        data.needDownloadApp = true;

        assertFalse(new FeedItemWrapper(new BaiduContentInfo(data)).isVideo());
    }
}
