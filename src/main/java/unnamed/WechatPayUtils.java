/*
 * Starts WeChat Pay from a UserProfile2 and expresses results as an error code and message pair.
 * payWithWechat stores the PayCallback in ServiceLocator before sending; if the client's support
 * level is too low or sendReq fails, the callback gets code 3 at once and is then cleared.
 * buildPayResult maps a BaseResp to 0 for success, 1 for user cancel, 2 for a general error and 3
 * otherwise. postPayResult publishes a result on the default EventBus inside a DownloadTask.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付工具类
 */
public class WechatPayUtils {

    /** 发送支付结果 */
    public static void postPayResult(int errorCode, String errorMsg) {
        // The DownloadTask's status carries the error code and fileName the message, so
        // subscribers read those fields back.
        DownloadTask task = new DownloadTask();
        task.status = errorCode;
        task.fileName = errorMsg;
        EventBus.getDefault().post(task);
    }

    /** 构建支付结果 */
    public static Pair<Integer, String> buildPayResult(BaseResp resp) {
        // These defaults, code 3 and a decoded message, remain for any response whose type is not
        // 5.
        int errorCode = 3;
        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 类型 5 为微信支付的响应
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    errorCode = 0;
                    errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    errorCode = 2;
                    errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errorCode = 1;
                    errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    // For any other error code the code stays 3; the SDK's errStr becomes the
                    // message when non-empty, else a decoded default.
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        errorMsg = resp.errStr;
                    } else {
                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }
        return Pair.create(errorCode, errorMsg);
    }

    /** 发起微信支付 */
    public static void payWithWechat(Activity activity, UserProfile2 audioSpeedInfo, PayCallback payCallback) {
        // The profile's accessToken serves as the app id both here and in the request below.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, audioSpeedInfo.accessToken, false);
        // 微信客户端支持支付的最低 API 版本
        if (wxapi.getWXAppSupportAPI() >= 570425345) {
            // The callback is registered before the request is sent, so it is already in place
            // when sending returns.
            ServiceLocator.getInstance().setService(payCallback);
            // 发起微信支付
            PayReq request = new PayReq();
            // Each PayReq field is filled from the UserProfile2 field named on the right, whatever
            // that field's name suggests.
            request.appId = audioSpeedInfo.accessToken;
            request.partnerId = audioSpeedInfo.nickname;
            request.prepayId = audioSpeedInfo.unionId;
            request.packageValue = audioSpeedInfo.userId;
            request.nonceStr = audioSpeedInfo.openId;
            request.timeStamp = audioSpeedInfo.avatarUrl;
            request.sign = audioSpeedInfo.phone;
            // When sendReq returns false, the stored callback is given code 3 right away and then
            // removed from ServiceLocator.
            if (!wxapi.sendReq(request)) {
                ServiceLocator.getInstance().getService().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                ServiceLocator.getInstance().setService(null);
            }
        } else {
            // Below that level the callback is set only to be fetched back, told code 3 and
            // cleared, and the user is shown a toast.
            ServiceLocator.getInstance().setService(payCallback);
            ServiceLocator.getInstance().getService().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            ServiceLocator.getInstance().setService(null);
            ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
