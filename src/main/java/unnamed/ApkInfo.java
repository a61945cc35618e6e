/*
 * Reads channel data from the installed APK file of the running app. Each public method gets the
 * APK path from ApplicationInfo.sourceDir and hands that file to ChannelReader, either for a
 * ChannelInfo or for a string map; the channel and key lookups build on those two. Any failure
 * getting the path, or an empty path, yields null instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkInfo {

    private ApkInfo() {
    }

    @Nullable
    public static ChannelInfo getChannelInfo(@NonNull Context context) {
        String path = readSourceDir(context);
        return TextUtils.isEmpty(path) ? null : ChannelReader.readChannelInfo(new File(path));
    }

    @Nullable
    private static String readSourceDir(@NonNull Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return null == info ? null : info.sourceDir;
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Nullable
    public static Map<String, String> getChannelMap(@NonNull Context context) {
        String path = readSourceDir(context);
        return TextUtils.isEmpty(path) ? null : ChannelReader.readJsonMap(new File(path));
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String fallback) {
        ChannelInfo ci = getChannelInfo(context);
        return null == ci ? fallback : ci.getChannel();
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        // Passing null as the fallback makes the result null when no channel info is found.
        return getChannelOrDefault(context, null);
    }

    @Nullable
    public static String getChannelValue(@NonNull Context context, @NonNull String key) {
        Map<String, String> m = getChannelMap(context);
        return null == m ? null : m.get(key);
    }
}
