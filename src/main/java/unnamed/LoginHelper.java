package unnamed;

import android.content.Context;

/** Third-party sign-in entry. No sign-in SDK is wired into this build, so each request ends as cancelled. */
public final class LoginHelper {
    private static final LoginHelper INSTANCE = new LoginHelper();

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    public void authAlipay(Context context, AlipayAuthCallback callback) {
        if (callback != null) callback.onCancel();
    }

    public void authThirdParty(Context context, LoadCallback callback) {
        if (callback != null) callback.onCancel();
    }

    private LoginHelper() {
    }
}
