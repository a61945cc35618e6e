/*
 * Static helpers that start activities: a package's launcher, browser-style intents built from
 * decoded strings, and activities for a result. Each start goes through a try/catch that prints
 * the exception and returns false, so callers get a boolean instead of a crash. The reporting
 * helper builds a formatted request with a URL-encoded package name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class AppLauncher {

    public static boolean launchPackage(Context context, String packageName) {
         // Any exception thrown while resolving or starting the launch intent is printed and
         // turned into false.
         try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 尝试打开系统默认浏览器，失败时改用带前缀的地址打开
     *
     * @param context application context
     */
    public static void openDefaultBrowser(Context context) {
        String defaultUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent i = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(defaultUrl));
        // The fallback's own boolean result is discarded, so callers get no signal either way.
        if (!startIntentSafely(context, i)) {
            openUrlWithPrefix(context,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void openDefault() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * 打开指定网址
     *
     * @param context application context
     * @param url 网址
     * @return 失败返回false
     */
    public static boolean openUrlInBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri=Uri.parse(url);
        if(uri == null){
            return false;
        }
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // Starting an activity from a non-Activity context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntentSafely(context, intent);
    }

    public static boolean openUrlWithPrefix(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }

        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The url is appended to the decoded prefix exactly as given, with no encoding.
        Uri uri = Uri.parse(prefix + url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntentSafely(context, intent);
    }

    /**
     * 安全地开启一个Activity
     *
     * @param context application context
     * @return 失败返回false
     */
    public static boolean startIntentSafely(Context context, Intent intent) {
        // Adds no flags itself; callers holding a non-Activity context set FLAG_ACTIVITY_NEW_TASK
        // first, as openUrlInBrowser and openUrlWithPrefix do. Exceptions such as
        // ActivityNotFoundException, thrown when nothing handles the intent, become false.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

       /**
     * startActivityForResult安全启动接口
     *
     * @param context 发起请求的Activity
     * @param intent 待处理intent
     * @param requestCode 请求码
     */
    public static boolean startActivityForResultSafely(
            Activity context, Intent intent, int requestCode) {
        try {
            // The result arrives later in onActivityResult of this same Activity, tagged with
            // requestCode.
            context.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void openFallback() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void reportEvent(String pkg, String channel,
                                    boolean got_tap, boolean got_ad,
                                    boolean error, boolean error_pkg, boolean ui_error) {
        String formatRequest = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only pkg is URL-encoded; channel and the flags go into the format as they are. Encoding
        // and format errors, including a null pkg, are swallowed, so this method never throws.
        try {
            String.format(formatRequest,
                    URLEncoder.encode(pkg, StringDecoder.decode(new byte[]{}, new byte[]{})),
                    channel,
                    got_tap, got_ad, error, error_pkg, ui_error);
        } catch (Exception ignored) {
        }
    }

}
