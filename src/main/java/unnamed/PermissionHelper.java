/*
 * Gates one runtime permission behind a process-wide singleton. requestPermission runs the granted
 * callback at once when the permission is already held. It refuses to re-prompt for 24 hours after
 * the stored denial time. Otherwise it records a request timestamp, schedules a tip through
 * PermissionTipManager and asks through PermissionUtils. The request and denial times are loaded
 * from preferences at construction and are changed afterwards only by saveTimestamp, which writes
 * the same value to storage and field. A tip dialog, whose confirm action launches an intent for
 * this package, is shown during the cooldown or after a quick mixed result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionHelper {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static PermissionHelper instance;
    /**
     * 86,400,000 ms fits in an int and is widened to long when compared with the millisecond
     * difference in requestPermission.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * Epoch milliseconds loaded from preferences at construction and kept in step by saveTimestamp
     * when its key matches.
     */
    private long lastRequestTime;

    /**
     * Epoch milliseconds of the stored denial, set in the same two places; requestPermission
     * treats 0 as no denial recorded.
     */
    private long lastDeniedTime;

    /**
     * Schedules the pending tip in recordPermission and cancels it in onPermissionGranted.
     */
    private PermissionTipManager record;

    /**
     * Reads both stored times once, so later preference writes made outside saveTimestamp are not
     * seen by this instance.
     */
    private PermissionHelper() {
        PrefStore pref = new PrefStore(AppContext2.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.lastRequestTime = pref.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.lastDeniedTime = pref.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.record = new PermissionTipManager();
    }

    /**
     * Lazily creates the singleton with double-checked locking: the outer null test skips the lock
     * once the instance exists, and the inner test stops two threads that both saw null from
     * building two instances.
     */
    public static PermissionHelper getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        PermissionHelper result = instance;
        // The elapsed time is printed only when it exceeds the fixed threshold; the same check
        // closes each method below.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719159L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void showTipDialog(final Activity activity, String body) {
        long start = System.currentTimeMillis();
        // Shows the dialog with a fixed title and the given body; the first Runnable is the
        // confirm action and the second does nothing beyond timing.
        new PermissionTipDialog(activity).show(StringDecoder.decode(new byte[]{}, new byte[]{}), body, new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The data URI carries this app's package name as the scheme-specific part with no
                // fragment, and FLAG_ACTIVITY_NEW_TASK is added before startActivity.
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1715053719159L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1715053719159L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719159L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markSdkChecked(Context context) {
        long start = System.currentTimeMillis();
        // Reports a state code by platform level: 2 on API 23 (Android 6.0, where runtime
        // permissions begin) or higher, otherwise an error is logged and 1 is reported.
        if (Build.VERSION.SDK_INT >= 23) {
            AppConfigManager.getInstance().postStateChange(2);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715053719159L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppConfigManager.getInstance().postStateChange(1);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715053719159L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Both callbacks must be non-null because each is run without a check on some path; each path
     * runs onGranted or onDenied, directly here or later from the PermissionUtils callback.
     */
    public void requestPermission(final Activity activity, String reason, final Runnable onGranted, final Runnable onDenied) {
        long start = System.currentTimeMillis();
        // When the permission is already held, onGranted runs synchronously and the prompt, tip
        // and timestamp bookkeeping are skipped.
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715053719159L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty reason falls back to a fixed default text, used for both the dialog and
        // the scheduled tip.
        final String body = TextUtils.isEmpty(reason) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : reason;

        // Cooldown: a denial stored 3 hours ago gives 10,800,000 < 86,400,000, so the method
        // reports denial and shows the dialog without asking the system; a stored 0 skips this
        // branch.
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < ONE_DAY_MILLIS) {
            Logger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // onDenied runs before the dialog is shown.
            onDenied.run();
            showTipDialog(activity, body);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715053719159L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // Persists the current time under a fixed key before prompting; saveTimestamp also mirrors
        // it into the matching field.
        saveTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The tip stays scheduled while the prompt is open; both request callbacks below cancel
        // it.
        recordPermission(body);

        // Captured before the request so the denial callback can measure how fast the result came
        // back.
        final long requestStartTime = System.currentTimeMillis();

        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                        long start = System.currentTimeMillis();
                        // Continues to the system prompt whenever a rationale would be due,
                        // without showing any explanation.
                        shouldRequest.again(true);
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1715053719158L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        long start = System.currentTimeMillis();
                        PermissionHelper.this.onPermissionGranted();
                        onGranted.run();
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1715053719158L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsGranted, List<String> permissionsDeniedForever) {
                        long start = System.currentTimeMillis();
                        // Cancels the pending tip here too, as on grant.
                        PermissionHelper.this.onPermissionGranted();

                        boolean hasGranted = permissionsGranted != null && permissionsGranted.size() > 0;
                        boolean hasDenied = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;

                        // The dialog appears only if some permissions were granted, some are
                        // denied forever, and the result came within 500 ms of requestStartTime.
                        // For example, a result after 200 ms shows it and one after 700 ms does
                        // not; onDenied runs either way.
                        if (hasGranted && hasDenied && System.currentTimeMillis() - requestStartTime < 500) {
                            showTipDialog(activity, body);
                        }
                        onDenied.run();
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1715053719158L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the transient request activity used by PermissionUtils full
                        // screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719159L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels the tip scheduled by recordPermission; both request callbacks call it.
     */
    public void onPermissionGranted() {
        long start = System.currentTimeMillis();
        record.cancelTip();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719160L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordPermission(String content) {
        long start = System.currentTimeMillis();
        record.scheduleTip(content);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719159L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens the same preference store as the constructor on each call and returns the long stored
     * under key.
     */
    public long readTimestamp(String key) {
        long start = System.currentTimeMillis();
        long timestamp = new PrefStore(AppContext2.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(key);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719159L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * A single now value is written under key and copied into lastRequestTime or lastDeniedTime
     * when key equals one of the two fixed keys, so storage and field agree; any other key is only
     * persisted.
     */
    public void saveTimestamp(String key) {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        new PrefStore(AppContext2.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(key, now);

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastRequestTime = now;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastDeniedTime = now;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719159L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
