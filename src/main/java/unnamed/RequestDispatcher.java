package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

/** Sends a {@link BaseRequest2} call and hands the JSON and its parsed {@link ApiResponse} to the callbacks. */
public final class RequestDispatcher {

    private RequestDispatcher() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends BaseModel> void dispatch(BaseRequest2 request, Object tag, int method, String schemantic, Class<T> clazz,
                                                      ResponseCallback2<JSONObject> jsonCallback,
                                                      ResponseCallback2<ApiResponse<T>> modelCallback) {
        request.requestBuilder()
                .setUrl(request.getNewUrl(schemantic))
                .setMethod(method)
                .setSuccessListener(json -> {
                    // Either callback may be null. The JSON callback always runs before the model
                    // callback.
                    if (jsonCallback != null) {
                        jsonCallback.onSuccess(json);
                    }
                    if (modelCallback != null) {
                        // The JSON is turned back into text and parsed again by fastjson into an
                        // ApiResponse.
                        modelCallback.onSuccess(JSON.parseObject(json.toString(), ApiResponse.class));
                    }
                })
                .setErrorListener(error -> {
                    // A null error gives an empty message, but a null error message becomes the
                    // text "null". Both callbacks get the same text.
                    String message = error == null ? "" : String.valueOf(error.getMessage());
                    if (jsonCallback != null) {
                        jsonCallback.onFailure(message);
                    }
                    if (modelCallback != null) {
                        modelCallback.onFailure(message);
                    }
                })
                .build()
                .sendPlain();
    }
}
