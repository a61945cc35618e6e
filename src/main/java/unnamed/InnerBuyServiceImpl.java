/*
 * Implements FunctionInnerBuy as an in-app purchase client. Each query or payment call posts
 * through a UserReportApi built from the Application and answers through the caller's success and
 * error callbacks. Purchase state (token, expire time, last check time and a device-derived user
 * id) is kept both in fields and in one MMKV store: the constructor loads it, and it is written
 * back after server replies. queryPurchaseStatus answers from those fields when it can and
 * otherwise asks the server. startPayment passes the server reply to PayResponseHandler, which
 * uses the public static accessors here to save the expire time and report the outcome.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyServiceImpl implements FunctionInnerBuy {

    /**
     * These names are decoded once when the class loads. saveExpireTime and clearStore reach the
     * store through storeName, while the constructor and the other writers decode their store and
     * key names inline.
     */
    private final static String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String checkTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private UserReportApi apiClient;
    /**
     * An empty string means no verified token, because verifyToken tests it with
     * TextUtils.isEmpty.
     */
    private String cachedToken;
    /**
     * Any value above zero makes queryPurchaseStatus answer without a network call.
     */
    private long expireTime;
    /**
     * Payment user id supplied through setUserId and sent with payment, verification and history
     * requests. It is separate from the device-derived id built by buildUserId.
     */
    private String userId;
    /**
     * Time in milliseconds of the last server status fetch; zero means no fetch is recorded.
     */
    private long checkTime;
    private Application application;

    /**
     * Device-derived id read from the store at construction. queryPurchaseStatus compares it with
     * buildUserId to detect a change of user.
     */
    private String storedUserId;

    /**
     * Restores the persisted state. A missing expire time reads as 0 and a missing token as an
     * empty string, so a fresh install starts with no cached purchase. A missing stored id passes
     * the user-change check in queryPurchaseStatus, because TextUtils.isEmpty also accepts null.
     */
    public InnerBuyServiceImpl(Application application) {
        this.application = application;
        apiClient = new UserReportApi(application);

        //缓存token
        MMKV store = MmkvManager2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        expireTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}),0);
        checkTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedToken = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
        storedUserId = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    //生成UserId的规则
    private String buildUserId() {
        // Joins one field of the device info, the SDK session id and the privacy-accepted flag as
        // text, e.g. parts "abc", "s1" and true give "abcs1true". A change in any part, including
        // accepting the privacy policy, counts as a different user in queryPurchaseStatus.
        return DeviceReport.buildDeviceInfo(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + SdkCore.getSessionId() + PrivacyPolicyManager.getInstance().isPrivacyAccepted();
    }

    //设置支付用户ID
    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    //验证token是否一致
    @Override
    public void verifyToken(String token,ResultCallback2<String> callback, ResultCallback1 error) {
        // An empty or null token fails at once with code -1, and no request is sent.
        if(TextUtils.isEmpty(token)){
            if(error != null) error.onResult(new ApiError(-1,StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // Once a token is cached the check is local: an equal token succeeds, any other fails with
        // code 2 (the code the server path also uses for a mismatch), and no request is made.
        if(!TextUtils.isEmpty(cachedToken)){
            if(cachedToken.equals(token)){
                callback.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else{
                error.onResult(new ApiError(2,StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // With no cached token the server decides. Its result field maps 1 to success, 2 and 3 to
        // errors with those codes, and anything else to code 0; a missing field reads as 0.
        apiClient.postWithToken(token,new Callbacks3.SuccessCallback<JSONObject>(){

            @Override
            public void onSuccess(JSONObject response) {
                int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (code) {
                    case 1:
                        // The token is cached in both the field and the store, so later calls with
                        // the same token skip the network.
                        setCachedToken(InnerBuyServiceImpl.this, token);
                        MmkvManager2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}),token);
                        callback.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        error.onResult(new ApiError(2,StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        error.onResult(new ApiError(3,StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        error.onResult(new ApiError(0,StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
            }

        },new Callbacks3.ErrorCallback() {
            @Override
            public void onError(VolleyError e) {
                // Transport failures are reported as code 500 carrying the Volley message.
                error.onResult(new ApiError(500,e.getMessage()));
            }
        });
    }

    /**
     * These static accessors let the handler and callback classes reach private state; each setter
     * returns the value it stores.
     */
    public static String setCachedToken(InnerBuyServiceImpl service, String token){
        service.cachedToken = token;
        return token;
    }

    public static long setExpireTime(InnerBuyServiceImpl service, long time){
        service.expireTime = time;
        return time;
    }

    public static long setCheckTime(InnerBuyServiceImpl service, long time){
        service.checkTime = time;
        return time;
    }

    public static Application getApplication(InnerBuyServiceImpl service){
        return service.application;
    }

    public static long getCheckTime(InnerBuyServiceImpl service){
        return service.checkTime;
    }

    public static String getDeviceUserId(InnerBuyServiceImpl service){
        return service.buildUserId();
    }

    /**
     * Persists the expire time together with the current device-derived id, then updates the
     * field.
     */
    public static void updateExpireTime(InnerBuyServiceImpl service, long time){
        service.saveExpireTime(time);
    }

    /**
     * Sends one payment-outcome event. The callback classes pass code 200 with an empty message
     * for a success.
     */
    public static void reportPayResult(InnerBuyServiceImpl service, String token, int payType, int resultCode, String resultMsg){
        service.trackEvent(token, payType, resultCode, resultMsg);
    }

    /**
     * The store is written before the field. The stored device id is what a later construction
     * compares against buildUserId.
     */
    private void saveExpireTime(long time) {
         MMKV store = MmkvManager2.getStore(storeName);
            store.encode(expireTimeKey, time);
            store.encode(userIdKey, buildUserId());
            this.expireTime = time;
    }


    /**
     * A JSONException is only printed, so the event is still sent with whatever fields were added
     * before the failure.
     */
    private void trackEvent(String token,int payType,int resultCode,String resultMsg) {
        JSONObject params = new JSONObject();
        try{
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),token);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),payType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),resultCode);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),resultMsg);
        }catch (JSONException e){
            e.printStackTrace();
        }
        ModuleManager.get(SdkConfig.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),params);
    }

    /**
     * clearAll removes every key in this store.
     */
    private void clearStore(){
        MMKV store = MmkvManager2.getStore(storeName);
        store.clearAll();
    }

    /**
     * Answers in a fixed order: first a reset on user change, then any positive expire time, then
     * a check already made in the current TimeSync cycle, and only after those the server.
     */
    @Override
    public void queryPurchaseStatus(ResultCallback2<PurchaseStatus> callback) {

        // A stored id that differs from the current buildUserId result resets both the store and
        // the fields, so the checks below fall through to the server. An empty stored id skips
        // this step.
        if(!TextUtils.isEmpty(storedUserId) && !buildUserId().equals(storedUserId)) {
            clearStore();//用户变更
            expireTime = 0;
            cachedToken = "";
            checkTime = 0;
        }

        // A positive expire time is returned as it is, together with the cached token.
        if(expireTime > 0){
            PurchaseStatus purchaseStatus = new PurchaseStatus();
            purchaseStatus.setExpireTime(expireTime);
            purchaseStatus.setToken(cachedToken);
            callback.onResult(purchaseStatus);
            return;
        }

        // A zero expire time that was fetched earlier in the same cycle is also served from the
        // fields, which limits server checks to one per cycle while nothing is purchased.
        if(checkTime > 0 && TimeSync.isSameCycle(System.currentTimeMillis(),checkTime)){
            PurchaseStatus purchaseStatus = new PurchaseStatus();
            purchaseStatus.setExpireTime(expireTime);
            purchaseStatus.setToken(cachedToken);
            callback.onResult(purchaseStatus);
            return;
        }

        // Server path: the reply's token and time replace the cached values and checkTime becomes
        // now. All of these, plus the current device id, are persisted before the callback runs.
        apiClient.postEmptyPayload(new Callbacks3.SuccessCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                String token = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A token equal to a fixed decoded value is stored as an empty string.
                if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(token)) token = "";
                PurchaseStatus purchaseStatus = new PurchaseStatus();
                purchaseStatus.setExpireTime(time);
                purchaseStatus.setToken(token);
                setExpireTime(InnerBuyServiceImpl.this, time);
                setCachedToken(InnerBuyServiceImpl.this, token);
                setCheckTime(InnerBuyServiceImpl.this, System.currentTimeMillis());

                MMKV store = MmkvManager2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),time);
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),token);
                // checkTime was just set by setCheckTime, so the stored value matches the field.
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),checkTime);
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),buildUserId());

                callback.onResult(purchaseStatus);
            }
        }, new Callbacks3.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                // A failed request reports no purchase (time 0, empty token) through the success
                // callback. The fields and checkTime are left unchanged, so the next query tries
                // the server again.
                PurchaseStatus purchaseStatus = new PurchaseStatus();
                purchaseStatus.setExpireTime(0);
                purchaseStatus.setToken("");
                callback.onResult(purchaseStatus);
            }
        });
    }

    @Override
    public void queryAllProducts(ResultCallback2<JSONArray> callback, ResultCallback1 error) {
        // Passes null as the product id.
        queryProducts(null,callback,error);
    }

    @Override
    public void queryProducts(String productId,ResultCallback2<JSONArray> callback, ResultCallback1 error) {
        // A reply without the expected array becomes an error with code -1 rather than an empty
        // list.
        apiClient.postWithOptionalId(productId,response -> {
            JSONArray products = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(products != null){
                callback.onResult(products);
            }else{
                error.onResult(new ApiError(-1,StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        },e->{
            error.onResult(ApiError.fromVolleyError(e));
        });
    }

    @Override
    public void startPayment(Activity act, int isAg, PayOrder payOrder, ResultCallback2<PayResult> callback, ResultCallback1 error) {
        // Only pay types 0, 1 and 2 are accepted. Type 0 is turned into 1, so the handler only
        // ever sees 1 or 2.
        if(isAg != 0 && isAg != 1 && isAg != 2 ){
            error.onResult(new ApiError(-1,StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }

        if(isAg == 0) isAg = 1;

        // The server reply goes to PayResponseHandler, which picks the payment route by isAg. A
        // request failure has its code reported before it reaches the error callback.
        apiClient.postDetailedReport(userId,payOrder.getProductId(),payOrder.getCount(),isAg,payOrder.getExtra(),new PayResponseHandler(this,error,isAg,callback,act),e -> {
            ApiError e1 = ApiError.fromVolleyError(e);
            //api上报
            AdReporter2.reportErrorCode(e1.getCode(),StringDecoder.decode(new byte[]{}, new byte[]{}) + e1.getMessage());
            error.onResult(e1);
        });

    }

    @Override
    public void startPaymentOnTop(PayOrder payOrder, ResultCallback2<PayResult> callback, ResultCallback1 error) {
        // Always uses pay type 1 and the top activity given by ActivityUtils.
        startPayment(ActivityUtils.getTopActivity(),1,payOrder,callback,error);
    }

    @Override
    public void queryOrderHistory(ResultCallback2<JSONArray> callback, ResultCallback1 error) {
        // Sends the userId set by the caller; a reply without the expected array is an error with
        // code -1.
        apiClient.queryWithOptionalId(userId,response->{
            JSONArray orders = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(orders != null){
                callback.onResult(orders);
            }else{
                error.onResult(new ApiError(-1,StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        },e->{
            error.onResult(ApiError.fromVolleyError(e));
        });
    }

    @Override
    public void verifyPurchase(PayOrder payOrder, ResultCallback2<PayResult> callback, ResultCallback1 error) {
        // Fails with code -1, without a request, when a named package is not installed.
        if(!AppUtils3.isPackageInstalled(application,StringDecoder.decode(new byte[]{}, new byte[]{}))){
            error.onResult(new ApiError(-1,StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // Requests with pay type 2. The expire time is saved before the link is decrypted and
        // opened, so a decryption or open failure still leaves the new expire time stored.
        apiClient.postWithCode(userId,payOrder.getProductId(),2,new Callbacks3.SuccessCallback<JSONObject>(){

            @Override
            public void onSuccess(JSONObject response) {
                if(response == null){
                    error.onResult(new ApiError(-1,StringDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                String linkCode = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A missing time field reads as 0 and is saved as 0.
                long time = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                saveExpireTime(time);
                try{
                    String link = StringCipher.decrypt(linkCode);
                    ModuleManager.get(UpdateUi.class).openUrl(SdkCore.getApp(),link);
                    PayResult order = new PayResult();
                    order.setOrderId(orderId);
                    callback.onResult(order);
                }catch (Exception e){
                    e.printStackTrace();
                    error.onResult(new ApiError(-1,StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

        },e->{
            error.onResult(ApiError.fromVolleyError(e));
        });
    }

    @Override
    public void queryOrderStatus(String orderId, ResultCallback2<OrderStatus> callback, ResultCallback1 errorCallback) {
        // Maps the whole reply onto OrderStatus with fastjson; a null result becomes an error with
        // code -1.
        apiClient.postWithOptionalToken(orderId, new Callbacks3.SuccessCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                OrderStatus orderStatus = JSON.parseObject(response.toString(),OrderStatus.class);
                if(orderStatus!= null){
                    callback.onResult(orderStatus);
                }else{
                    errorCallback.onResult(new ApiError(-1,StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

        }, new Callbacks3.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                errorCallback.onResult(ApiError.fromVolleyError(error));
            }
        });
    }
}
