/*
 * Reads channel data stored in the APK file of the running app. Each reader finds the APK path
 * from the context's ApplicationInfo through getApkSourceDir, then hands that file to
 * ChannelReader to get either a ChannelInfo or a string map. The channel and single-entry helpers
 * build on those two readers and turn a null result into a default value or a missing entry. Every
 * method wraps its body in a try/finally that measures elapsed milliseconds and prints them only
 * above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * Holds only static methods; the private constructor blocks instantiation.
 */
public final class ApkChannelReader {

    private ApkChannelReader() {
    }

    /**
     * 读取App的渠道文件
     *
     * @param context context
     * @return Channel Info
     */
    @Nullable
    public static ChannelInfo getApkFile(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            String sourceDir = getApkSourceDir(context);
            // A null or empty path, from a missing ApplicationInfo or a failed lookup, returns
            // null here instead of building a File from an empty name.
            if (TextUtils.isEmpty(sourceDir)) {
                return null;
            }
            // Parsing is left to ChannelReader, and its result, null included, is returned as it
            // is.
            return ChannelReader.readChannelInfo(new File(sourceDir));
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053722096L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * get source apk dir.
     *
     * @param context context
     * @return dir
     */
    @Nullable
    private static String getApkSourceDir(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Any Throwable from this lookup is caught below and turned into null, including the
            // NullPointerException a null context would raise, so callers only ever see a path or
            // null.
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
            return applicationInfo.sourceDir;
        } catch (Throwable e) {
            return null;
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053722096L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads a map object from apk file.
     *
     * @param context context
     * @return value
     */
    @Nullable
    public static Map<String, String> getApkEntries(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            String sourceDir = getApkSourceDir(context);
            if (TextUtils.isEmpty(sourceDir)) {
                return null;
            }
            // Uses the same path check as getApkFile, but reads the APK as a key/value map instead
            // of a ChannelInfo.
            return ChannelReader.readJsonMap(new File(sourceDir));
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053722096L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the channel from the apk file, or returns defaultValue if no channel information is found.
     *
     * @param context      context
     * @param defaultValue default value
     * @return value
     */
    @Nullable
    public static String getApkChannelOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            ChannelInfo channelInfo = getApkFile(context);
            // The default is used only when no ChannelInfo could be read; a ChannelInfo whose
            // channel is null still returns null, not defaultValue.
            if (channelInfo == null) {
                return defaultValue;
            }
            return channelInfo.getChannel();
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053722096L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads channel information from the apk file.
     *
     * @param context context
     * @return value
     */
    @Nullable
    public static String getApkChannel(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // With a null default, both "no channel info" and "null channel" come back as null.
            return getApkChannelOrDefault(context, null);
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053722096L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the value for key from the apk file's entries.
     *
     * @param context context
     * @param key     key
     * @return value
     */
    @Nullable
    public static String getApkEntry(@NonNull Context context, @NonNull String key) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Reads the whole map again on each call; a missing map and a missing key both give
            // null.
            Map<String, String> apkEntries = getApkEntries(context);
            if (apkEntries == null) {
                return null;
            }
            return apkEntries.get(key);
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053722096L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
