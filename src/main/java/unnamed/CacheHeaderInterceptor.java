/*
 * Rewrites OkHttp responses based on a cache flag header on the request. The flag is read before
 * the call proceeds and compared with GZCacheType ordinals. NORMAL returns the response untouched,
 * GZ_REVIEW_FORCE swaps some headers, and any other value gets an unchanged rebuilt copy.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();


        // Null when the request lacks the header, which falls through to the final rebuild.
        String headerCacheFlag = request.header(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        Response originalResponse = chain.proceed(request);

        // The comparison uses the constant's ordinal as a decimal string, so reordering the
        // GZCacheType constants changes which header values match.
        if (!TextUtils.isEmpty(headerCacheFlag) &&
                String.valueOf(GZCacheType.NORMAL.ordinal()).equals(headerCacheFlag)) {
            return originalResponse;
        }

        if (!TextUtils.isEmpty(headerCacheFlag) &&
                String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(headerCacheFlag)) {
            // Two headers are removed, then one is set; header() replaces any existing values for
            // that name.
            return originalResponse.newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .build();
        }

        // Reached for a missing header or any unmatched value.
        return originalResponse.newBuilder()
                .build();
    }
}
