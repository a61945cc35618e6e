/*
 * Wraps a VolleyRequest helper so that one JSON call delivers both the raw JSONObject and an
 * optional parsed value of type T. The helper runs the call and reports back to this object. This
 * object converts the JSON with the parser and posts results and translated errors through
 * TaskScheduler. ensureLoggedIn can replace requestData to make sure a user id exists before
 * sending.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

import unnamed.Callbacks3.ErrorCallback;
import unnamed.Callbacks3.SuccessCallback;

public final class ParsedJsonRequest<T> extends VolleyJsonRequest implements SuccessCallback, ErrorCallback {

    private final VolleyRequest helper;
    private String cachedUrl;

    private final SuccessCallback<JSONObject> jsonSuccessListener;
    private final ErrorCallback finalErrorListener;

    private SuccessCallback<T> typedListener;
    private Converter<T, JSONObject> parser;

    private ErrorCallback errorListener2;

    public ParsedJsonRequest(RequestBuilder2 builder) {
        super(builder.engine);

        // The helper reports success and failure back to this object, which then fans results out
        // to its listeners.
        helper = new VolleyRequest(builder);
        // The inherited listener fields are copied once here, so later changes to those fields are
        // not seen by dispatch.
        jsonSuccessListener = successListener;
        finalErrorListener = errorListener;

        helper.setSuccessListener(this);
        helper.setErrorListener(this);
    }

    public final void cancelRequest() {
        helper.cancel();
    }

    public final void ensureLoggedIn() {
        UserManager userManager;

        try {
            userManager = ModuleManager.get(UserManager.class);
        }catch (Exception e){
            // If UserManager cannot be obtained, the failure is only logged: the request is never
            // sent and no error listener is told.
            LogUtil.logToFile(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }

        UserInfo userInfo = userManager.getUserInfo();
        // A missing UserInfo is handled the same as an empty user id.
        String userId = userInfo == null ? null : userInfo.getUserId();

        if (TextUtils.isEmpty(userId)) {
            // No user id yet: fetch the user info first, then send the request
            userManager.fetchUserInfo(
                    userInfo1 -> requestData(),
                    this::onErrorResponse);
        } else {
            requestData();
        }
    }

    public final void requestData() {
        helper.execute();
    }

    @Override
    public String buildBody(boolean isGet) {
        try {
            // If building fails, the previous cachedUrl is returned unchanged, which is null when
            // no earlier build succeeded.
            cachedUrl = helper.buildBody(isGet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedUrl;
    }

    @Override
    public JSONObject buildParams() {
        return helper.buildParams();
    }

    @Override
    public void onResponse(Object response) {
        deliverResponse((JSONObject) response);
    }

    @Override
    public void onSuccess(Object response) {
        onResponse(response);
    }

    @Override
    public void onError(VolleyError error) {
        onErrorResponse(error);
    }

    public void deliverResponse(JSONObject response) {
        if (jsonSuccessListener != null) {
            TaskScheduler.post(() -> jsonSuccessListener.onResponse(response));
        }

        // Parsing runs on the calling thread, not in the posted task. Without a parser the typed
        // listener is never called.
        if (parser != null) {
            T parsed = parser.convert(response);
            if (typedListener != null) {
                TaskScheduler.post(() -> typedListener.onResponse(parsed));
            }
        }
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        VolleyError userError;

        // Translation happens before posting; one posted task calls the constructor's error
        // listener first, then the one from setErrorListener.
        userError = ErrorTranslator.toUserFacingError(error);

        TaskScheduler.post(() -> {
            if(finalErrorListener != null){
                finalErrorListener.onErrorResponse(userError);
            }
            if(errorListener2 != null){
                errorListener2.onErrorResponse(userError);
            }
        });
    }

    /**
     * Setters return this for chaining, for example setParser(p).setListener(l).requestData().
     * setErrorListener returns ParsedJsonRequest<?>, so T-typed setters cannot follow it.
     */
    public ParsedJsonRequest<T> setParser(Converter<T, JSONObject> parser) {
        this.parser = parser;
        return this;
    }

    public ParsedJsonRequest<T> setListener(SuccessCallback<T> listener) {
        this.typedListener = listener;
        return this;
    }

    public ParsedJsonRequest<?> setErrorListener(ErrorCallback errorListener) {
        this.errorListener2 = errorListener;
        return this;
    }


}
