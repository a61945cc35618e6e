package unnamed;

import android.app.Activity;
import android.content.Context;

/** Third-party sign-in entry: WeChat sign-in goes through {@link WeChatAuthHelper} (Umeng), Alipay sign-in through {@link AlipayAuthHelper2}. */
public final class LoginHelper {
    private static final LoginHelper INSTANCE = new LoginHelper();

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    public void authAlipay(Context context, AlipayAuthCallback callback) {
        // A non-Activity context, such as the application, falls back to the activity on top of
        // the stack.
        AlipayAuthHelper2.authenticate(activityOf(context), callback);
    }

    public void authThirdParty(Context context, LoadCallback callback) {
        // The WeChat flow gets the same activity as the Alipay one.
        WeChatAuthHelper.fetchUserInfo(activityOf(context), callback);
    }

    private LoginHelper() {
    }

    /** The sign-in page's activity: the caller's own, else the one on top. */
    private static Activity activityOf(Context context) {
        return context instanceof Activity ? (Activity) context : ActivityStackManager.getInstance().getTopActivity();
    }
}
