/*
 * Reads the app's version name from PackageManager once and caches it. It derives the major, minor
 * and patch numbers by splitting that name on a separator and parsing the first, second and third
 * parts. Each number uses -1 to mean not yet computed and is parsed on first request.
 * getFullVersion joins major and minor with a separator string and caches the result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 获取app版本信息
 */
public class AppVersion {

    private static String fullVersion;
    private static String versionName;
    /**
     * If the name has too few parts, the number stays -1 and the split is repeated on every call.
     */
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;

    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            // split takes a regular expression; a part that is not a decimal integer makes
            // Integer.parseInt throw NumberFormatException, which reaches the caller.
            String[] splits = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (splits.length >= 2){
                minorVersion = Integer.parseInt(splits[1]);
            }
        }
        return minorVersion;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1){
            String[] splits = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (splits.length >=3){
                patchVersion = Integer.parseInt(splits[2]);
            }
        }
        return patchVersion;
    }

    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String[] splits = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty name splits into one empty part, so this check passes and parseInt throws
            // NumberFormatException.
            if (splits.length != 0) {
                majorVersion = Integer.parseInt(splits[0]);
            }
        }
        return majorVersion;
    }

    /**
     * 获得全量版本号
     * 大版本号 + minorVersion
     */
    public static String getFullVersion(Context context) {
        // Major and minor come from their own cached getters, so a three-part name still
        // contributes only its first two numbers here.
        if (fullVersion == null || fullVersion.equals("")) {
            fullVersion = getMajorVersion(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinorVersion(context);
        }
        return fullVersion;
    }

    /**
     * 获取版本名
     **/
    public static String getVersionName(Context context) {
        if (versionName == null) {
            PackageManager pm = context.getPackageManager();
            try {
                // Flags 0 request the basic PackageInfo; a lookup failure is printed and leaves
                // versionName null, so the next call tries again.
                versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Callers get an empty string instead of null.
        if (versionName == null)
            return "";
        return versionName;
    }
}
