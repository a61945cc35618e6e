package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import wendu.dsbridge.DWebView;

/** The app's two web view set-ups: a file page reads no other local file, an HTTPS page loads no HTTP content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class WebViewSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aFilePageCannotReadOtherFiles() {
        DWebView view = new DWebView(app);
        WebViewUtils2.initWebView(app, view, false);
        assertFalse(view.getSettings().getAllowFileAccessFromFileURLs());
    }

    @Test
    public void anHttpsPageLoadsNoHttpContent() {
        WebView view = new WebView(app);
        WebViewUtils.configureWebView(app, view, false);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
    }
}
