package unnamed;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A cached JSON request goes out with the HTTP method its builder was given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class CachedJsonRequestTest {

    @Test
    public void theBuildersMethodIsTheRequestsMethod() {
        CachedJsonRequest request = new CachedJsonRequest.Builder(RuntimeEnvironment.getApplication())
                .setUrl("http://localhost/api")
                .setMethod(Request.Method.GET)
                .build();

        assertEquals(Request.Method.GET, request.createRequest("{}", new JSONObject()).getMethod());
    }
}
