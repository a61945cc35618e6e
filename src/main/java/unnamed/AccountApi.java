/*
 * Sends account-related requests for the app: profile submission, user and session info, gender,
 * Alipay binding, account update, member info and messages. Each public request method follows the
 * same path. It builds a signed URL through DeviceParamsBuilder, starts from the device JSON for
 * the stored context, adds the call's own fields, and wraps that JSON with the current push flag.
 * It then queues an HttpRequest on RequestQueue2 with caching on and returns a RequestHandle for
 * it. Shared use goes through the lazily created instance from getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi extends BaseVolleyClient {

    /**
     * Created on the first getInstance call and then reused; it is only read and written inside
     * that synchronized method.
     */
    private static AccountApi sInstance;

    public AccountApi() {
        super(AppHelper.getApplication());
    }

    /**
     * Synchronized so that two threads making the first call at once cannot each create and store
     * their own instance.
     */
    public static synchronized AccountApi getInstance() {
        if (sInstance == null) {
            sInstance = new AccountApi();
        }
        return sInstance;
    }

    /**
     * The path comes from PcStringHelper.decode on every call; nothing is cached.
     */
    @Override
    public String buildRequestPath() {
        return PcStringHelper.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Used by the methods that sign with buildRawSignatureWithSavedId, while the other methods
     * pass getRequestPath() to buildRawSignature together with an explicitly read saved id.
     */
    public String getRequestPath2() {
        return PcStringHelper.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sends seven of the bundle's slots, each under its own decoded key, on top of the device
     * fields; JSONObject.put can throw JSONException, which is why the method declares Exception.
     */
    public RequestHandle submitProfile(ConfigBundle bundle, Callbacks3.SuccessCallback<JSONObject> succCB, Callbacks3.ErrorCallback errCB) throws Exception {
        String url = DeviceParamsBuilder.buildRawSignatureWithSavedId(PcStringHelper.decode(new byte[]{}, new byte[]{}), getRequestPath2(), FeatureFlags.isPushEnabled());
        JSONObject jsonObj = DeviceParamsBuilder.buildWrappedDeviceJson(context);
        jsonObj.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), bundle.slotJ);
        jsonObj.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), bundle.slotD);
        jsonObj.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), bundle.slotE);
        jsonObj.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), bundle.slotI);
        jsonObj.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), bundle.slotA);
        jsonObj.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), bundle.slotG);
        jsonObj.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), bundle.slotK);
        HttpRequest req = new HttpRequest(url, DeviceParamsBuilder.wrapJson(jsonObj, FeatureFlags.isPushEnabled()), succCB, errCB);
        // Every request built in this class turns caching on in the same way.
        req.setShouldCache(true);
        RequestQueue2.add(req);
        // The caller gets a handle that wraps the request already queued, not a new one.
        return RequestHandle.create(req);
    }

    public RequestHandle fetchUserInfo(Callbacks3.SuccessCallback<JSONObject> succCB, Callbacks3.ErrorCallback errCB) throws Exception {
        // The saved id is read here and passed straight into the signature, unlike the WithSavedId
        // variant that reads it inside the builder.
        String url = DeviceParamsBuilder.buildRawSignature(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()),PcStringHelper.decode(new byte[]{}, new byte[]{}),getRequestPath(), FeatureFlags.isPushEnabled());
        JSONObject jsonObj = DeviceParamsBuilder.buildWrappedDeviceJson(context);
        HttpRequest req = new HttpRequest(url, DeviceParamsBuilder.wrapJson(jsonObj, FeatureFlags.isPushEnabled()), succCB, errCB);
        req.setShouldCache(true);
        RequestQueue2.add(req);
        return RequestHandle.create(req);
    }

    public RequestHandle fetchSessionInfo(Callbacks3.SuccessCallback<JSONObject> succCB, Callbacks3.ErrorCallback errCB) throws Exception {
        // The id is read once and reused both for signing and inside the success callback, so the
        // id added to the response is the same one that signed this request.
        String uid = DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled());
        String url = DeviceParamsBuilder.buildRawSignature(uid,PcStringHelper.decode(new byte[]{}, new byte[]{}),getRequestPath(), FeatureFlags.isPushEnabled());
        JSONObject jsonObj = DeviceParamsBuilder.buildWrappedDeviceJson(context);
        // Sent only when positive: a stored value of 0 or below leaves the key out entirely.
        int count = SettingsManager2.getInstance().getStoredInt();
        if (count > 0) {
            jsonObj.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), count);
        }
        // TextUtils.isEmpty is true for null as well as for "", so either case skips this key.
        String extraParam = ComponentManager.Companion.getInstance().getAccountProvider().getExtraParam();
        if (!TextUtils.isEmpty(extraParam)) {
            jsonObj.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), extraParam);
        }
        // Unlike the two optional fields above, this flag is sent on every call, whether true or
        // false.
        jsonObj.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), SettingsManager2.getInstance().isFlagEnabled());
        HttpRequest req = new HttpRequest(url, DeviceParamsBuilder.wrapJson(jsonObj, FeatureFlags.isPushEnabled()), object -> {
            // 响应中附带本地保存的 ID
            try {
                object.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), uid);
            } catch (JSONException ignored) {
            }
            succCB.onSuccess(object);
        }, errCB);
        req.setShouldCache(true);
        RequestQueue2.add(req);
        return RequestHandle.create(req);
    }

    /**
     * The gender code is sent as given; no range check is made here.
     */
    public RequestHandle updateGender(int gender, Callbacks3.SuccessCallback<JSONObject> succCB, Callbacks3.ErrorCallback errCB) throws Exception {
        String url = DeviceParamsBuilder.buildRawSignature(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()),PcStringHelper.decode(new byte[]{}, new byte[]{}),getRequestPath(), FeatureFlags.isPushEnabled());
        JSONObject jsonObj = DeviceParamsBuilder.buildWrappedDeviceJson(context);
        jsonObj.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), gender);
        HttpRequest req = new HttpRequest(url, DeviceParamsBuilder.wrapJson(jsonObj, FeatureFlags.isPushEnabled()), succCB, errCB);
        req.setShouldCache(true);
        RequestQueue2.add(req);
        return RequestHandle.create(req);
    }

    /**
     * Sends the Alipay open id and user id from the bean under two separate keys, signed with the
     * second request path.
     */
    public RequestHandle bindAlipay(AlipayAuthBean bean, Callbacks3.SuccessCallback<JSONObject> succCB, Callbacks3.ErrorCallback errCB) throws Exception {
        String url = DeviceParamsBuilder.buildRawSignatureWithSavedId(PcStringHelper.decode(new byte[]{}, new byte[]{}), getRequestPath2(), FeatureFlags.isPushEnabled());
        JSONObject jsonObj = DeviceParamsBuilder.buildWrappedDeviceJson(context);
        jsonObj.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), bean.aliOpenId);
        jsonObj.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), bean.aliUserId);
        HttpRequest req = new HttpRequest(url, DeviceParamsBuilder.wrapJson(jsonObj, FeatureFlags.isPushEnabled()), succCB, errCB);
        req.setShouldCache(true);
        RequestQueue2.add(req);
        return RequestHandle.create(req);
    }

    /**
     * Sends only slotI, one of the seven slots that submitProfile also sends.
     */
    public RequestHandle updateAccount(ConfigBundle bundle, Callbacks3.SuccessCallback<JSONObject> succCB, Callbacks3.ErrorCallback errCB) throws Exception {
        String url = DeviceParamsBuilder.buildRawSignatureWithSavedId(PcStringHelper.decode(new byte[]{}, new byte[]{}), getRequestPath2(), FeatureFlags.isPushEnabled());
        JSONObject jsonObj = DeviceParamsBuilder.buildWrappedDeviceJson(context);
        jsonObj.put(PcStringHelper.decode(new byte[]{}, new byte[]{}), bundle.slotI);
        HttpRequest req = new HttpRequest(url, DeviceParamsBuilder.wrapJson(jsonObj, FeatureFlags.isPushEnabled()), succCB, errCB);
        req.setShouldCache(true);
        RequestQueue2.add(req);
        return RequestHandle.create(req);
    }

    /**
     * No fields are added beyond the device JSON; only the decoded name passed to the signature
     * builder sets this request apart from fetchMessages.
     */
    public RequestHandle fetchMemberInfo(Callbacks3.SuccessCallback<JSONObject> succCB, Callbacks3.ErrorCallback errCB) throws Exception {
        String url = DeviceParamsBuilder.buildRawSignatureWithSavedId(PcStringHelper.decode(new byte[]{}, new byte[]{}), getRequestPath2(), FeatureFlags.isPushEnabled());
        JSONObject jsonObj = DeviceParamsBuilder.buildWrappedDeviceJson(context);
        HttpRequest req = new HttpRequest(url, DeviceParamsBuilder.wrapJson(jsonObj, FeatureFlags.isPushEnabled()), succCB, errCB);
        req.setShouldCache(true);
        RequestQueue2.add(req);
        return RequestHandle.create(req);
    }

    public RequestHandle fetchMessages(Callbacks3.SuccessCallback<JSONObject> succCB, Callbacks3.ErrorCallback errCB) throws Exception {
        String url = DeviceParamsBuilder.buildRawSignatureWithSavedId(PcStringHelper.decode(new byte[]{}, new byte[]{}), getRequestPath2(), FeatureFlags.isPushEnabled());
        JSONObject jsonObj = DeviceParamsBuilder.buildWrappedDeviceJson(context);
        HttpRequest req = new HttpRequest(url, DeviceParamsBuilder.wrapJson(jsonObj, FeatureFlags.isPushEnabled()), succCB, errCB);
        req.setShouldCache(true);
        RequestQueue2.add(req);
        return RequestHandle.create(req);
    }
}
