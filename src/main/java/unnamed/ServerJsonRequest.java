/*
 * Sends a JSON request and turns the server's reply into either a delivered JSONObject or an
 * error. parseNetworkResponse first gunzips the raw bytes and parses them as JSON. deliverResponse
 * hands the parsed object to handleResponse, which compares the reply's code field with
 * successCode. On a match it passes a payload object on to the base class's deliverResponse;
 * otherwise it delivers a YGServerError. An authorization token given to the constructor, with one
 * key stripped if the token parses as JSON, becomes the only request header when it is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器JSON请求，按返回码判断是否成功并分发结果。
 */
public class ServerJsonRequest extends JsonBidRequest {

    /**
     * CODE_OK is the default for successCode. A reply whose code field equals successCode counts
     * as success.
     */
    public static final int CODE_OK = 0;
    public static final int CODE_ERROR = -1;
    public static final int CODE_TIMEOUT = -2;
    public static final int CODE_AUTH_FAILED = -3;
    public static final int CODE_PARSE_FAILED = -4;

    /**
     * Compared with the reply's code field in handleResponse. The seven-argument constructor can
     * set a value other than CODE_OK.
     */
    private int successCode = CODE_OK;
    /**
     * Sent as a header by getHeaders when non-empty. The constructor may rewrite it with one key
     * removed.
     */
    private String authToken;

    /**
     * Chains to the full constructor with CODE_OK as the success code. The first argument is
     * passed on as the request method.
     */
    public ServerJsonRequest(int get, String url, JSONObject jsonRequest, String auth, Callbacks3.SuccessCallback<JSONObject> callbacks3SuccessCallback, Callbacks3.ErrorCallback callbacks3ErrorCallback) {
        this(get, url, jsonRequest, auth, callbacks3SuccessCallback, callbacks3ErrorCallback, CODE_OK);
    }

    /**
     * Returns the base class body unchanged; only the timing is added.
     */
    @Override
    public byte[] getBody() {
        byte[] response;
        long block_t = System.currentTimeMillis();
        response = super.getBody();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053719299L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * check if is success
     *
     * @param response 网络上来的JSON对象
     */
    public void handleResponse(JSONObject response) {
        long block_t = System.currentTimeMillis();
        // The whole reply is logged only when TimedLog is enabled.
        if (TimedLog.getEnabled()) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }
        try {
            // optInt yields 0 when the key is missing or not a number. With the default
            // successCode of 0, a reply without a code field is therefore treated as success.
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == successCode) {
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optString yields an empty string for a missing key. A reply with no message, or
                // with a message equal to the decoded string, therefore delivers an empty
                // JSONObject instead of the payload.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message) || "".equals(message)) {
                    // super is called because this class's own deliverResponse calls
                    // handleResponse, so calling it here would recurse without end.
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject yields null when the payload key is missing or not an object,
                    // so null can be passed on here.
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                // On a mismatched code, the code and the message text go into a YGServerError and
                // take the error path.
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(message);
                deliverError(error);
            }
        } catch (Exception e) {
            if (TimedLog.getEnabled()) {
                e.printStackTrace();
            }
            // Any exception in the try block, including one thrown from super.deliverResponse,
            // becomes a ParseError that keeps the original stack trace.
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053719299L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBodyContentType() {
        String response;
        long block_t = System.currentTimeMillis();
        response = StringDecoder.decode(new byte[]{}, new byte[]{});
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053719299L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * The body is always treated as gzip data, and cache metadata is read from the response by
     * CacheHeaderParser.
     */
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        JSONObject jsonString;
        long block_t = System.currentTimeMillis();
        try {
            String string = FileUtils6.gunzipToString(response.data);
            jsonString = new JSONObject(string);
            Response<JSONObject> callbacks3 = Callbacks3.success(jsonString, CacheHeaderParser.parseCacheHeaders(response));
            block_t = System.currentTimeMillis() - block_t;
            if (block_t > 1715053719299L) {
                System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callbacks3;
        } catch (Exception e) {
            // A failure in gunzip or JSON parsing returns an error Response wrapping a ParseError
            // instead of throwing.
            Response<JSONObject> callbacks3 = Callbacks3.error(new ParseError(e));
            block_t = System.currentTimeMillis() - block_t;
            if (block_t > 1715053719299L) {
                System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callbacks3;
        }
    }

    /**
     * A non-empty token replaces the base class headers entirely: the returned map holds only that
     * one entry. A null or empty token falls back to super.getHeaders().
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers;
        long block_t = System.currentTimeMillis();
        if (!TextUtils.isEmpty(authToken)) {
            headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
            block_t = System.currentTimeMillis() - block_t;
            if (block_t > 1715053719299L) {
                System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        headers = super.getHeaders();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053719299L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long block_t = System.currentTimeMillis();
        // Routes each parsed reply through the code check in handleResponse before any success
        // callback can run.
        handleResponse((JSONObject) response);
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053719299L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ServerJsonRequest(int method, String url, JSONObject jsonRequest,
                             String auth,
                             Callbacks3.SuccessCallback<JSONObject> callbacks3SuccessCallback,
                             Callbacks3.ErrorCallback callbacks3ErrorCallback, int successCode) {
        // The base constructor runs first; the token and successCode are stored afterwards.
        super(method, url, jsonRequest, callbacks3SuccessCallback, callbacks3ErrorCallback);
        authToken = auth;
        // If the token is not JSON, the JSONException is printed and the token is kept exactly as
        // given.
        try {
            // 授权JSON中含有该字段时将其移除
            JSONObject authorization = new JSONObject(authToken);
            if (authorization.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                authorization.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The token is rewritten only after a removal, so a JSON token without that key
                // keeps its original text and spacing.
                authToken = authorization.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Assigned last. The six-argument constructor passes CODE_OK here.
        this.successCode = successCode;
    }
}
