/*
 * Builds and runs protobuf requests over HTTP on Volley. A caller gets a Builder from newBuilder
 * with a response prototype, sets the request message, URL, retries and listeners, and calls
 * build; buildRequest copies the builder into a ProtoRequest. When the base task asks
 * createRequest for a Volley request, it wraps the request message, prototype and compression flag
 * in a ProtobufByteRequest whose listeners route back to onResponse and onError. That request
 * sends the serialized message as its body and keeps the raw response bytes. At delivery it parses
 * those bytes either directly (compressed) or out of a NetProtobuf.Response envelope, whose code
 * decides between success and a server error.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 基于Protobuffer 的Request。
 *
 * @param <T> 用于反序列化的原型类型
 */
public class ProtoRequest<T extends Message> extends JsonRequestTask<ProtoRequest<T>, T> {
    /**
     * Message serialized as the HTTP body, copied from the builder field that setRequest,
     * setMessage, withRequest and setResponsePrototype fill. Null means no body is sent.
     */
    private final Message requestMessage;
    /**
     * Template whose newBuilderForType parses the response bytes; it is the prototype given to
     * newBuilder.
     */
    private final T responsePrototype;

    /**
     * When true the response bytes are parsed straight into the prototype; when false they are
     * first read as a NetProtobuf.Response envelope.
     */
    private boolean compressed;

    /**
     * Reached only through buildRequest, which has already replaced null params and rejected a
     * null URL. The builder field named responsePrototype feeds requestMessage here, and the
     * builder's prototype feeds responsePrototype.
     */
    public ProtoRequest(Builder<T> builder) {
        super(builder);
        requestMessage = builder.responsePrototype;
        responsePrototype = builder.prototype;
        compressed = builder.compressed;

        // Sets the inherited method field to 0 for every ProtoRequest, whatever the builder held.
        method = 0;
    }

    /**
     * Fluent builder with a private constructor, so instances come only from newBuilder, which
     * also fixes the request queue and response prototype. Each setter returns this so calls
     * chain, and a later call overwrites an earlier one.
     */
    public static class Builder<T extends Message> extends RequestTaskBuilder {

        private T prototype;
        private Message responsePrototype;
        private boolean compressed = false;

        /**
         * Stores the outgoing request message, not a response template: the ProtoRequest
         * constructor copies this field into requestMessage, which getBody serializes. setRequest,
         * setMessage and withRequest all land here, so whichever of them is called last wins.
         */
        public <M extends Message> Builder<T> setResponsePrototype(M message) {
            long methodStartTime = System.currentTimeMillis();
            responsePrototype = message;
            long methodTime = System.currentTimeMillis() - methodStartTime;
            if (methodTime > 1715053719302L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /** The request message to send (callers name it so). */
        public <M extends Message> Builder<T> setRequest(M message) {
            return setResponsePrototype(message);
        }

        public <M extends Message> Builder<T> setMessage(M message) { return setResponsePrototype(message); }

        public <M extends Message> Builder<T> withRequest(M message) {
            return setResponsePrototype(message);
        }

        public Builder<T> withUrl(String url) {
            setUrl(url);
            return this;
        }

        /**
         * Only forwards to setMaxRetries; createRequest passes the resulting maxRetries into the
         * method slot of ProtobufByteRequest, while network retries come from retryPolicy or the
         * 10 s default.
         */
        public Builder<T> withRetries(int retries) {
            setMaxRetries(retries);
            return this;
        }

        /**
         * Stored through setCallback; onResponse later invokes it with the parsed message through
         * a raw SuccessCallback cast.
         */
        public Builder<T> withSuccessListener(Callbacks3.SuccessCallback<T> listener) {
            setCallback(listener);
            return this;
        }

        public Builder<T> withErrorListener(Callbacks3.ErrorCallback listener) {
            setErrorListener(listener);
            return this;
        }

        /**
         * Same result as build3 and buildRequest; a null URL throws IllegalArgumentException from
         * buildRequest.
         */
        @Override
        public ProtoRequest<T> build() {
            return buildRequest();
        }

        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Called once by newBuilder. The prototype is only used for newBuilderForType, which
         * starts from an empty builder, so the prototype's own field values never reach a parsed
         * response.
         */
        private Builder<T> setPrototype(T prototype) {
            long methodStartTime = System.currentTimeMillis();
            this.prototype = prototype;
            long methodTime = System.currentTimeMillis() - methodStartTime;
            if (methodTime > 1715053719302L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Override
        public JsonRequestTask build3() {
            long methodStartTime = System.currentTimeMillis();
            ProtoRequest<T> request = buildRequest();
            long methodTime = System.currentTimeMillis() - methodStartTime;
            if (methodTime > 1715053719302L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        public ProtoRequest<T> buildRequest() {
            long methodStartTime = System.currentTimeMillis();
            if (params == null) {
                // 参数为空时给一个空对象
                params = new JSONObject();
            }
            // A null URL fails the build with IllegalArgumentException before any ProtoRequest
            // exists; an empty string passes this check.
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodTime = System.currentTimeMillis() - methodStartTime;
                if (methodTime > 1715053719302L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            // The constructor reads the builder's fields now into final fields, so setters called
            // on the builder afterwards do not change this request.
            ProtoRequest<T> request = new ProtoRequest<>(this);
            long methodTime = System.currentTimeMillis() - methodStartTime;
            if (methodTime > 1715053719302L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Marks the response as a bare message with no envelope; this builder has no way to turn
         * the flag off again.
         */
        public Builder<T> enableCompression() {
            long methodStartTime = System.currentTimeMillis();
            this.compressed = true;
            long methodTime = System.currentTimeMillis() - methodStartTime;
            if (methodTime > 1715053719302L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * Volley request whose response type is raw bytes. Protobuf parsing is deferred until
     * deliverResponse, so parseNetworkResponse only captures bytes and cache headers.
     */
    public static class ProtobufByteRequest<T extends Message> extends Request<byte[]> {
        public static final int DEFAULT_METHOD = 0;

        // 分发回调时使用的锁
        private final Object OBJECT = new Object();

        private final MessageLite requestMessage;
        private final Callbacks3.SuccessCallback<T> responseListener;
        private final T responsePrototype;
        private final boolean compressed;
        private final String contentType;

        public ProtobufByteRequest(int method,
                                   String url,
                                   String contentType,
                                   MessageLite requestMessage,
                                   T responsePrototype,
                                   boolean compressed,
                                   Callbacks3.SuccessCallback<T> responseListener,
                                   @Nullable Callbacks3.ErrorCallback errorListener) {
            super(method, url, errorListener);
            this.contentType = contentType;
            this.requestMessage = requestMessage;
            this.responseListener = responseListener;
            this.responsePrototype = responsePrototype;
            this.compressed = compressed;
        }


        /**
         * Builds a fresh message of the prototype's type from the bytes and hands it to the
         * listener; empty bytes give a message with all default fields. With a null listener
         * nothing is parsed, so malformed bytes raise no error in that case. The listener is read
         * under the lock and invoked outside it, so a slow callback does not hold the lock.
         * mergeFrom throws InvalidProtocolBufferException on bad bytes, which handleResponse turns
         * into a ParseError.
         */
        private void parseAndDeliver(ByteString data) throws InvalidProtocolBufferException {
            long methodStartTime = System.currentTimeMillis();
            if (responseListener != null) {
                Callbacks3.SuccessCallback<T> listener;
                synchronized (OBJECT) {
                    listener = responseListener;
                }
                listener.onSuccess(
                        (T) responsePrototype.newBuilderForType().mergeFrom(data).build());
            }
            long methodTime = System.currentTimeMillis() - methodStartTime;
            if (methodTime > 1715053719303L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        @Override
        public byte[] getBody() {
            long methodStartTime = System.currentTimeMillis();
            // A null requestMessage yields a null body, so the request goes out without one.
            byte[] body = requestMessage == null ? null : requestMessage.toByteArray();
            long methodTime = System.currentTimeMillis() - methodStartTime;
            if (methodTime > 1715053719303L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return body;
        }

        /**
         * Called from deliverResponse with the bytes kept by parseNetworkResponse. It ends in at
         * most one listener call: onSuccess through parseAndDeliver, or deliverError with a server
         * error or a ParseError.
         */
        public void handleResponse(byte[] data) {
            long methodStartTime = System.currentTimeMillis();
            try {
                // Compressed responses carry no envelope, so no code or msg is checked on this
                // path.
                if (compressed) {
                    parseAndDeliver(ByteString.copyFrom(data));
                } else {
                    // Envelope holding a status code, a message and the payload bytes in data.
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(data);

                    if (TimedLog.getEnabled()) {
                        // Payload size in whole thousands of bytes, rounded down: 8500 bytes gives
                        // 8, which is above 7, so only the size is logged; 7999 bytes gives 7 and
                        // the whole envelope is printed as JSON.
                        int len = response.getData().size() / 1000;
                        if (len > 7) {
                            // 数据过大时只输出大小
                            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + len + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        }
                    }

                    // Code 0 is success; any other code, negative ones included, becomes a server
                    // error carrying the envelope's code and msg, and the data bytes are ignored.
                    if (response.getCode() == 0) {
                        parseAndDeliver(response.getData());
                    } else {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(response.getCode());
                        error.setMessage(response.getMsg());
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The stack trace is printed only when logging is on; the error is delivered
                // either way.
                if (TimedLog.getEnabled()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                // Copies the protobuf exception's stack trace so the ParseError points where
                // parsing failed rather than here.
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long methodTime = System.currentTimeMillis() - methodStartTime;
            if (methodTime > 1715053719303L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String getBodyContentType() {
            long methodStartTime = System.currentTimeMillis();
            // Returns a constant content type for the body; getHeaders may separately send the
            // contentType field as a header.
            String bodyContentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodTime = System.currentTimeMillis() - methodStartTime;
            if (methodTime > 1715053719303L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bodyContentType;
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long methodStartTime = System.currentTimeMillis();
            Response<byte[]> result;
            try {
                result = Callbacks3.success(response.data,
                        CacheHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<byte[]> errorResult = Callbacks3.error(new ParseError(e));
                long methodTime = System.currentTimeMillis() - methodStartTime;
                if (methodTime > 1715053719303L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorResult;
            }
            long methodTime = System.currentTimeMillis() - methodStartTime;
            if (methodTime > 1715053719303L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long methodStartTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(contentType)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentType);
                long methodTime = System.currentTimeMillis() - methodStartTime;
                if (methodTime > 1715053719303L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long methodTime = System.currentTimeMillis() - methodStartTime;
            if (methodTime > 1715053719303L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        @Override
        public void deliverResponse(byte[] bytes) {
            long methodStartTime = System.currentTimeMillis();
            handleResponse(bytes);
            long methodTime = System.currentTimeMillis() - methodStartTime;
            if (methodTime > 1715053719303L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Target of the success lambda made in createRequest; url is the createRequest argument, which
     * also fills contentType, while this.url is the task's own URL. Logs request and response when
     * TimedLog is on, then passes the message to the stored callback if there is one.
     */
    private void onResponse(String url, Message response) {
        long methodStartTime = System.currentTimeMillis();
        if (TimedLog.getEnabled()) {
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // Full JSON is printed only for a non-null response whose class simple name matches
            // neither constant; otherwise a fixed line is logged.
            if (response != null && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
            } else {
                TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The callback is invoked through a raw type, so no check here ensures it expects this
        // message type.
        if (this.callback != null) {
            ((Callbacks3.SuccessCallback) this.callback).onSuccess(response);
        }
        long methodTime = System.currentTimeMillis() - methodStartTime;
        if (methodTime > 1715053719303L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only way to get a Builder; it binds the small queue from RequestQueues and the response
     * prototype. The request message, URL and listeners are set on the returned builder before
     * build.
     */
    public static <T extends Message> Builder<T> newBuilder(Context context, T prototype) {
        long methodStartTime = System.currentTimeMillis();
        Builder<T> builder = new Builder<T>(context, RequestQueues.getSmallQueue(context)).setPrototype(prototype);
        long methodTime = System.currentTimeMillis() - methodStartTime;
        if (methodTime > 1715053719303L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Target of the error lambda from createRequest. It receives server errors and ParseErrors
     * from handleResponse as well as Volley's own network errors, logs them when enabled, then
     * forwards them to errorListener if one is set.
     */
    private void onError(String url, VolleyError error) {
        long methodStartTime = System.currentTimeMillis();
        if (TimedLog.getEnabled()) {
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
        long methodTime = System.currentTimeMillis() - methodStartTime;
        if (methodTime > 1715053719303L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Request<?> createRequest(final String url, JSONObject params) {
        long methodStartTime = System.currentTimeMillis();
        Callbacks3.SuccessCallback<Message> responseListener = response -> onResponse(url, response);
        Callbacks3.ErrorCallback errorListener = error -> onError(url, error);

        // Argument order: maxRetries fills the method slot, this.url the Volley URL, and the url
        // argument the contentType that getHeaders sends.
        Request<?> request = new ProtobufByteRequest<>(maxRetries, this.url, url, requestMessage,
                responsePrototype, compressed, responseListener, errorListener);

        // With Volley's DefaultRetryPolicy(10000, 1, 1) the first attempt waits 10000 ms, one
        // retry with backoff multiplier 1 raises the timeout to 20000 ms, and after that the error
        // is delivered.
        if (retryPolicy != null) {
            // 指定超时间，或者重试次数的task
            request.setRetryPolicy(retryPolicy);
        } else {
            // 默认10秒超时
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1));
        }

        if (TimedLog.getEnabled()) {
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // When the base task's jsonArray is set it is logged in place of the request message,
            // though only requestMessage is sent.
            if (jsonArray != null) {
                TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
            } else {
                TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long methodTime = System.currentTimeMillis() - methodStartTime;
        if (methodTime > 1715053719303L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }
}
