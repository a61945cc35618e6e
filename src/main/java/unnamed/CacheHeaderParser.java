package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

/** Cache entry of a network response, from its HTTP cache headers. */
public final class CacheHeaderParser {
    /**
     * Volley returns null when the headers forbid caching (no-cache or no-store); both methods
     * give the same result.
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }

    public static Cache.Entry parseCacheEntry(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }
}
