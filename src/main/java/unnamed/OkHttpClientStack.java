/*
 * Adapts Volley's HttpStack to OkHttp. performRequest copies a Volley request's headers, method
 * and body into an OkHttp request and runs it synchronously on a client derived with that
 * request's timeout. It then rebuilds the result as an Apache HttpResponse for Volley. applyMethod
 * and buildRequestBody set the method and body, toProtocolVersion maps the protocol, and
 * toHttpEntity exposes the body stream. Deriving a client with newBuilder leaves the shared base
 * client unchanged.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpClientStack implements HttpStack {
    /**
     * 基础OkHttp客户端
     */
    private final OkHttpClient httpClient;

    /**
     * Every per-request client is derived from this one and shares its connection pool and
     * dispatcher.
     */
    public OkHttpClientStack(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * 按Volley请求设置OkHttp请求方法
     */
    private static void applyMethod(Request.Builder builder, com.android.volley.Request<?> volleyRequest)
            throws IOException, AuthFailureError {
        //判断决定使用具体哪一个方法
        switch (volleyRequest.getMethod()) {
            // Legacy method. A non-null post body turns it into a POST using the post-body content
            // type. A null body leaves the builder on its default GET.
            case com.android.volley.Request.Method.DEPRECATED_GET_OR_POST: {
                // Ensure backwards compatibility.  Volley assumes a request with a null body is a GET.
                byte[] body = volleyRequest.getPostBody();
                if (body != null) {
                    builder.post(
                            RequestBody.create(MediaType.parse(volleyRequest.getPostBodyContentType()), body));
                }
                break;
            }
            case com.android.volley.Request.Method.GET:
                builder.get();
                break;
            case com.android.volley.Request.Method.POST:
                builder.post(buildRequestBody(volleyRequest));
                break;
            case com.android.volley.Request.Method.PUT:
                builder.put(buildRequestBody(volleyRequest));
                break;
            case com.android.volley.Request.Method.DELETE:
                builder.delete();
                break;
            case com.android.volley.Request.Method.HEAD:
                builder.head();
                break;
            case com.android.volley.Request.Method.OPTIONS:
                // OPTIONS and TRACE use the generic method call with a decoded method name and no
                // body.
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case com.android.volley.Request.Method.TRACE:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case com.android.volley.Request.Method.PATCH:
                builder.patch(buildRequestBody(volleyRequest));
                break;
            // Any other method code throws before a network call is made.
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses getBody and getBodyContentType, unlike the legacy case, which uses the post-body
     * variants. A null body returns null.
     */
    private static RequestBody buildRequestBody(com.android.volley.Request<?> volleyRequest)
            throws AuthFailureError {
        byte[] body = volleyRequest.getBody();
        if (body == null) {
            return null;
        } else {
            return RequestBody.create(MediaType.parse(volleyRequest.getBodyContentType()), body);
        }
    }

    /**
     * Maps OkHttp's protocol enum to fixed version numbers; for example, HTTP_2 gives 2.0. Any
     * other protocol throws.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an entity that streams the OkHttp body. Length comes from contentLength, which is -1
     * when unknown. Encoding comes from a response header. Content type keeps only the media
     * type's top-level part, so application/json yields application.
     */
    private static HttpEntity toHttpEntity(Response okHttpResponse) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = okHttpResponse.body();

        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(okHttpResponse.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    /**
     * 执行请求
     */
    @Override
    public HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {

        // The same timeout in milliseconds applies to read, connect and write. For example, 2500
        // gives each phase 2500 ms.
        int timeoutMs = request.getTimeoutMs();

        //按该请求的超时时间派生客户端
        OkHttpClient client = httpClient.newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        Request.Builder okBuilder = new Request.Builder();

        // Request headers go in first, then additionalHeaders. addHeader appends instead of
        // replacing, so a name present in both maps is sent twice.
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            //把请求头作为参数放进去
            okBuilder.addHeader(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            okBuilder.addHeader(header.getKey(), header.getValue());
        }

        //设置请求方法
        applyMethod(okBuilder, request);

        // execute() blocks the calling thread until the response arrives or the derived timeouts
        // expire.
        Response okHttpResponse = client.newCall(okBuilder
                .url(request.getUrl()).build())
                .execute();

        // The status line copies OkHttp's protocol, status code and reason phrase, so Volley
        // receives an ordinary Apache response.
        BasicStatusLine responseStatus = new BasicStatusLine(
                toProtocolVersion(okHttpResponse.protocol()),
                okHttpResponse.code(), okHttpResponse.message());

        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        response.setEntity(toHttpEntity(okHttpResponse));
        //复制响应头
        Headers responseHeaders = okHttpResponse.headers();
        // Copies headers by index, so a repeated name keeps every value.
        for (int i = 0, len = responseHeaders.size(); i < len; i++) {
            final String name = responseHeaders.name(i), value = responseHeaders.value(i);
            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
        }
        return response;
    }

}
