/*
 * Volley StringRequest that takes Callbacks3 listeners and decodes the body with a named charset.
 * If that charset is unsupported it falls back to the platform default, and it attaches a cache
 * entry parsed from the response.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import java.io.UnsupportedEncodingException;

public class TextRequest extends com.android.volley.toolbox.StringRequest {
    public TextRequest(String url, Callbacks3.SuccessCallback<String> listener, Callbacks3.ErrorCallback errorListener) {
        super(url, listener, errorListener);
    }

    public TextRequest(int method, String url, Callbacks3.SuccessCallback<String> listener,
                       Callbacks3.ErrorCallback errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long beginTime = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // Only UnsupportedEncodingException is caught; decoding with the default charset keeps
            // the request from failing.
            parsed = new String(response.data);
        }
        // Pairs the decoded body with the cache entry that CacheHeaderParser builds from the same
        // response.
        Response<String> result = Callbacks3.success(parsed, CacheHeaderParser.parseCacheEntry(response));
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053719299L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
