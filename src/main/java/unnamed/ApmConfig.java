/*
 * Holds process-wide settings in mutable static fields: an enable flag, the application context,
 * extra JSON info, extra string parameters, a logger listener, an HTTP service and a debug flag.
 */
package unnamed;

import android.content.Context;

import com.bytedance.csj.apm.net.DefaultHttpServiceImpl;
import com.bytedance.services.apm.api.IHttpService;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class ApmConfig {

    public static boolean enabled;
    public static Context appContext;
    public static JSONObject extraInfo = new JSONObject();
    public static AdListener6 logger = new NoOpListener();
    /**
     * Starts as the immutable empty map, so callers must assign a new map rather than put entries
     * into it.
     */
    public static Map<String, String> extraParams = Collections.emptyMap();
    public static IHttpService httpService = new DefaultHttpServiceImpl();
    public static boolean debugMode = false;

    public static boolean isEnabled() {
        return enabled;
    }
}
