package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The proxy web client passes a request to clear the web cache on to its delegate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class ProxyWebViewClientTest {

    @Test
    public void clearCacheReachesTheDelegate() {
        List<String> calls = new ArrayList<>();
        WebViewBridge delegate = (WebViewBridge) Proxy.newProxyInstance(WebViewBridge.class.getClassLoader(),
                new Class<?>[]{WebViewBridge.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        ProxyWebViewClient client = ProxyWebViewClient.getInstance2();
        client.setDelegate2(() -> delegate);

        client.clearCache();

        assertEquals(List.of("clearCache"), calls);
    }
}
