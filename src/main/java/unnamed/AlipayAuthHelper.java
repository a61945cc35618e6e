package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.util.Map;

/**
 * The Alipay module registered for {@link UpdateUi} in {@link RouteRegistry} (pay type 2 of the member purchase):
 * {@code downloadApk} pays the server's Alipay order, {@code openUrl} opens a pay link,
 * {@code showUpdateDialog} signs the user in with Alipay.
 */
public class AlipayAuthHelper extends ApplicationHolder implements UpdateUi {
    /** Alipay's result status of a paid order. */
    private static final String STATUS_PAID = "9000";

    /** Signs in with Alipay; a sign-in is told as a session change, a failure or a cancel as a message. */
    @Override
    public void showUpdateDialog(Activity activity, boolean mustForceUpdate, ChangeListener listener) {
        AlipayAuthHelper2.authenticate(activity, new AlipayAuthCallback() {
            @Override
            public void onAuthSuccess(AlipayAuthBean result) {
                listener.onSessionChanged(new UserAuthInfo());
            }

            @Override
            public void onCancel() {
                // A cancel is told as an empty message, not as an error.
                listener.onMessage("");
            }

            @Override
            public void onError(String error) {
                listener.onMessage(error);
            }
        });
    }

    /** Opens a pay link outside the app. */
    @Override
    public void openUrl(Context ctx, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A new task is required when ctx is not an activity, since starting an activity from
        // another context needs one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppInfoUtil.startActivitySafely(ctx, intent);
    }

    /** Pays an Alipay order (payInfo: the server's order string) off the main thread; the answer comes on the main thread. */
    @Override
    public void downloadApk(Activity activity, String payInfo, String orderId, AdLoadCallback2 listener) {
        TaskRunner.execute(() -> {
            // payV2 blocks until the user is done, so it must stay off the main thread. true shows
            // the SDK's loading view meanwhile.
            Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
            String status = result == null ? null : result.get("resultStatus");
            String memo = result == null ? null : result.get("memo");
            ThreadHelper.postToMainThread(() -> {
                // TextUtils.equals accepts a null status, which a null result gives.
                if (TextUtils.equals(status, STATUS_PAID)) {
                    listener.onSuccess();
                    return;
                }
                // A missing or non-numeric status is reported as -1. Integer.parseInt throws on
                // null too.
                int code = -1;
                try {
                    code = Integer.parseInt(status);
                } catch (NumberFormatException ignored) {
                }
                // The listener never gets a null memo.
                listener.onError(code, memo == null ? "" : memo);
            });
        });
    }
}
