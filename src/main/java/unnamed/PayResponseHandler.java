/*
 * Handles the server reply to startPayment. It reads a result value, an encrypted link and an
 * expire time, saves the expire time through InnerBuyServiceImpl, decrypts the link, and starts
 * the route chosen by payType. The route's outcome then comes back through PayCancelCallback or
 * PayFailureCallback, which use the public fields here.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;

public class PayResponseHandler implements Callbacks3.SuccessCallback<JSONObject> {

    public final InnerBuyServiceImpl outer;
    public final ResultCallback1 errorCallback;
    /**
     * Holds 1 or 2 after the mapping in startPayment, and selects the payment route.
     */
    public final int payType;
    public final ResultCallback2<FunctionInnerBuy.PayResult> successCallback;
    public final Activity activity;

    public PayResponseHandler(InnerBuyServiceImpl outer,ResultCallback1 errorCallback,int payType,ResultCallback2<FunctionInnerBuy.PayResult> successCallback,Activity activity){
        this.outer = outer;
        this.errorCallback =errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    public void onSuccess(JSONObject response) {
       // A null reply fails with code -1 before anything is saved.
       if(response == null){
           errorCallback.onResult(new ApiError(-1,StringDecoder.decode(new byte[]{}, new byte[]{})));
           return;
       }

       String resultValue = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
       String linkCode = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
       // The expire time is saved before the route runs, so it stays stored even if decryption or
       // routing fails; a missing field saves 0.
       long itme =  response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

       //保存过期时间
        InnerBuyServiceImpl.updateExpireTime(outer,itme);

       //拿到支付方式，处理支付
        try{
            // Type 1 goes through the AdListener3 module with PayCancelCallback, and type 2
            // through UpdateUi.downloadApk with PayFailureCallback. Any other value starts nothing
            // and runs no callback.
            String linkToPay = StringCipher.decrypt(linkCode);
            if(payType == 1) ModuleManager.get(AdListener3.class).onAdData(InnerBuyServiceImpl.getApplication(outer),linkToPay,new PayCancelCallback(this,resultValue));
            else if(payType == 2) ModuleManager.get(UpdateUi.class).downloadApk(activity,linkToPay,resultValue,new PayFailureCallback(this,resultValue));
        }catch (Exception e){
            // A decryption or routing exception is reported and reaches the caller as code -1.
            AdReporter2.reportErrorCode(-1,StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onResult(new ApiError(-1,StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
