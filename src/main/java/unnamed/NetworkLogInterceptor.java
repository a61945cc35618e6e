/*
 * Rewrites and logs OkHttp calls. intercept reads JSON from one request header, removes one key
 * from it when that key is present, and sends the possibly rebuilt request down the chain. Before
 * sending, it logs the unaltered request. After the response returns, it logs that request again
 * with the response body. Both logging steps are gated by LogUtil.isEnabled() and share two
 * helpers: one copies the request body into a fresh buffer, and the other buffers the whole
 * response and reads a clone of it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求日志拦截器
 * 自动记录 API 请求和响应的详细信息，包括 URL、请求头、请求体、响应体
 */
public final class NetworkLogInterceptor implements Interceptor {

    /**
     * 读取请求体
     */
    private String readRequestBody(@Nullable RequestBody requestBody) {
        final long currentTime = System.currentTimeMillis();
        // A request with no body logs as an empty string rather than null.
        if (requestBody == null) {
            long __reflectDelay = System.currentTimeMillis() - currentTime;
            if(__reflectDelay > 1715053725625L) {
            System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        }

        Buffer buffer = new Buffer();
        Charset charset = null;

        // If writeTo fails, the error is logged and the bytes written so far, possibly none, are
        // still read below.
        try {
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            LogUtil.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        // The charset comes from the Content-Type and defaults to UTF-8 when the type names none;
        // when there is no Content-Type at all, the fallback in readString also picks UTF-8.
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }

        final String result = buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset);
        long __reflectDelay = System.currentTimeMillis() - currentTime;
        if(__reflectDelay > 1715053725625L) {
        System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 记录请求信息
     */
    private void logRequest(Request request) {
        final long currentTime = System.currentTimeMillis();
        // When logging is off, the body is never read and no message is built.
        if (!LogUtil.isEnabled()) {
            long __reflectDelay = System.currentTimeMillis() - currentTime;
            if(__reflectDelay > 1715053725625L) {
            System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        HttpUrl url = request.url();
        String jsKey = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String body = readRequestBody(request.body());

        // One debug entry joins method, URL, jsKey and request body with decoded separators; a
        // missing header prints as "null".
        LogUtil.printDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + jsKey +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + body +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long __reflectDelay = System.currentTimeMillis() - currentTime;
        if(__reflectDelay > 1715053725625L) {
        System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 读取响应体
     */
    private String readResponseBody(@Nullable ResponseBody responseBody) {
        final long currentTime = System.currentTimeMillis();
        if (responseBody == null) {
            long __reflectDelay = System.currentTimeMillis() - currentTime;
            if(__reflectDelay > 1715053725625L) {
            System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        }

        BufferedSource source = responseBody.source();
        // contentLength is read before buffering; it is -1 when the length is unknown, and that
        // case still goes on to read the buffer.
        long contentLength = responseBody.contentLength();

        try {
            // request(Long.MAX_VALUE) pulls the whole stream into the source's buffer; an
            // IOException here is swallowed, so a partial body may be logged.
            source.request(Long.MAX_VALUE); // 读取整个响应
        } catch (IOException ignored) {
        }

        Buffer buffer = source.getBuffer();
        Charset charset = null;
        MediaType contentType = responseBody.contentType();

        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }

        // Only a declared length of exactly zero returns early, and by then the buffering above
        // has already run.
        if (contentLength == 0) {
            long __reflectDelay = System.currentTimeMillis() - currentTime;
            if(__reflectDelay > 1715053725625L) {
            System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        }

        // Reading a clone leaves the original buffer full, so whoever later reads the response
        // body still gets every byte.
        String responseBodyString = buffer.clone().readString(charset == null ? StandardCharsets.UTF_8 : charset);
        long __reflectDelay = System.currentTimeMillis() - currentTime;
        if(__reflectDelay > 1715053725625L) {
        System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return responseBodyString;
    }

    /**
     * Returns the response from chain.proceed unchanged; only the outgoing request may be replaced
     * by a copy with a rewritten header, and an IOException from proceed reaches the caller.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        final long currentTime = System.currentTimeMillis();
        Request originalRequest = chain.request();
        Headers headers = originalRequest.headers();
        String jsKey = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Request processedRequest = null;
        
        try {
            // A missing or empty header falls back to a decoded default JSON text, so the parse
            // always has input; text that is not a JSON object throws JSONException, which is
            // logged and leaves processedRequest null.
            String keyJson = jsKey != null && !jsKey.isEmpty() ? jsKey : StringDecoder.decode(new byte[]{}, new byte[]{});
            JSONObject jsKeyObject = new JSONObject(keyJson);

            // A new request is built only when the key is present; an object holding that key plus
            // two others is re-serialized with just the two others and set back under the same
            // header name, replacing the old value.
            if (jsKeyObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsKeyObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

                Headers newHeaders = headers.newBuilder().set(StringDecoder.decode(new byte[]{}, new byte[]{}), jsKeyObject.toString()).build();
                processedRequest = originalRequest.newBuilder().headers(newHeaders).build();
            }
        } catch (JSONException e) {
            LogUtil.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        Request finalRequest = (processedRequest != null) ? processedRequest : originalRequest;
        // Both log calls get the original request, so the logged header still shows the key that
        // was removed before sending.
        logRequest(originalRequest);
        Response response = chain.proceed(finalRequest);
        // Logging runs after proceed returns, so it sees the response before the caller reads its
        // body.
        logResponse(originalRequest, response);
        Response __reflectReturn = response;
        long __reflectDelay = System.currentTimeMillis() - currentTime;
        if(__reflectDelay > 1715053725625L) {
        System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __reflectReturn;
    }

    /**
     * 记录响应信息
     */
    private void logResponse(Request request, Response response) {
        final long currentTime = System.currentTimeMillis();
        if (!LogUtil.isEnabled()) {
            long __reflectDelay = System.currentTimeMillis() - currentTime;
            if(__reflectDelay > 1715053725625L) {
            System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        HttpUrl url = request.url();
        String jsKey = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        // The request body is written out a second time here, after the call, into a fresh buffer
        // used only for this log entry.
        String body = readRequestBody(request.body());
        String responseBody = readResponseBody(response.body());

        // The entry carries the same fields as logRequest plus the response text, so one logged
        // call yields two debug entries.
        LogUtil.printDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + jsKey +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + body +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long __reflectDelay = System.currentTimeMillis() - currentTime;
        if(__reflectDelay > 1715053725625L) {
        System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
