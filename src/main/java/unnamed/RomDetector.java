/*
 * Classifies the device and its system ROM from Build fields and from two system properties read
 * once in the static initializer. The initializer fills romProperty and romVersion, lowercased,
 * taking each from a properties file on the system partition (loaded only before Android O) or,
 * when absent there, from a lookup method found by reflection. The isRom* checks compare
 * romProperty with decoded literals, the version checks parse romVersion, and the brand, model,
 * manufacturer and board checks read Build directly. canDrawOverlays queries AppOps by reflection,
 * and the large-screen result is cached on first use.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {
    private static final String primaryMarker = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String secondaryMarker = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String tertiaryMarker = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String versionMarker = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String emulatorMarker = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String modelMarker = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String brandMarker = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Despite its name, this only guards the large-screen cache below; it flips to true after the
     * first isLargeScreenCached call.
     */
    private static boolean romCheckDone = false;
    private static boolean largeScreenCached = false;
    /**
     * Lowercased once at class load, so brand checks compare against lowercase substrings.
     */
    private static final String brand = Build.BRAND.toLowerCase();

    /**
     * Empty, so isBoardInList(boardWhitelist) is false and isCompatibleDevice reduces to
     * hasVersionMarker.
     */
    private static final String[] boardWhitelist = {
    };
    /**
     * Both stay null if the static initializer fails; every equals-based check then returns false,
     * and the version checks return false because hasVersionMarker does.
     */
    private static String romProperty;
    private static String romVersion;

    public static boolean isRomPrimary() {

        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProperty);

    }

    public static boolean isModelMatchSecondary() {
        String model = Build.MODEL;
        // Case-insensitive substring match on the model; a null model gives false.
        return model != null && model.toLowerCase().contains(emulatorMarker);
    }

    public static boolean isManufacturerMatch() {
        // Exact match against the lowercased manufacturer, unlike the substring brand and model
        // checks.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean isRomSenary() {

        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProperty);

    }

    public static boolean hasVersionMarker() {

        // Substring test on the lowercased version string, so the marker must itself be lowercase
        // to ever match.
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(versionMarker);

    }

    public static boolean isRomSecondary() {

        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProperty);

    }

    public static boolean isRomQuaternary() {

        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProperty);

    }

    /**
     * From KitKat on, asks AppOps about op code 24; earlier releases instead test bit 0x8000000
     * (134217728, the same value) in the application flags, returning false if reading them
     * throws.
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return checkAppOp(context, 24);
        }
        else {
            try {
                return (context.getApplicationInfo().flags & 0x8000000) == 134217728;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }


    }

    @Nullable
    private static String readProperty(Properties properties, Method method, String key) {

        // A value from the properties file wins; only when it is absent is the reflective method
        // called with the key, and any failure there leaves null.
        String value = properties.getProperty(key);
        if (value == null) try {

            value = (String) method.invoke(null, key);
        } catch (Exception e) {
        }
        // Lowercased so callers can compare against lowercase literals; null is passed through.
        return value != null ? value.toLowerCase() : value;

    }

    public static boolean isBrandMatch() {
        return brand.contains(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context context, int op) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            try {
                // Looks up a declared (int, int, String) method by name and calls it with the op,
                // the caller's uid and this package; only MODE_ALLOWED counts, and any reflective
                // failure is printed and yields false.
                Method m = manager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}),
                        int.class, int.class, String.class);
                int mode = (int) m.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());

                result = mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Starts from true and only drops to false when the matched version has exactly three parts
     * below 5.2.4: parts 5, 2, 3 give false, parts 5, 3, 0 give true, and a two-part match keeps
     * true. A non-numeric part makes parseInt throw out of the method.
     */
    public static boolean isNewVersion(){
        boolean upgrade = true;
        if (romVersion != null && !romVersion.equals("")) {    //版本号不为空
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{},new byte[]{}));
            Matcher matcher = pattern.matcher(romVersion);
            if (matcher.find()) {
                String versionString = matcher.group();
                if(versionString != null && ! versionString.equals("")){
                    String[] verArr = versionString.split(StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (verArr.length == 3) {
                        int big_ver = Integer.parseInt(verArr[0]);

                        if (big_ver < 5) {                     //小于5
                            upgrade = false;
                        } else {
                            if (big_ver != 5) {                   //大于5
                                upgrade = true;
                            } else {
                                int mid_ver = Integer.parseInt(verArr[1]);
                                if (mid_ver < 2) {                   //小于5.2
                                    upgrade = false;
                                } else if (mid_ver != 2) {          //大于5.2
                                    upgrade = true;
                                } else {
                                    int small_ver = Integer.parseInt(verArr[2]);
                                    if (small_ver < 4) {               //小于5.2.4
                                        upgrade = false;
                                    } else {                           //大于5.2.4
                                        upgrade = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Even when upgrade is true, the result also needs isCompatibleDevice, which with the
        // empty board list means hasVersionMarker.
        return isCompatibleDevice() && upgrade;
    }
    /**
     * Starts from false and becomes true only when the first part of the matched version is below
     * 8: 7 gives true, while 8 or 10 give false.
     */
    public static boolean isOldVersionBelow8(){
        boolean upgrade = false;
        if (romVersion != null && !romVersion.equals("")) {    //版本号不为空
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{},new byte[]{}));
            Matcher matcher = pattern.matcher(romVersion);
            if (matcher.find()) {
                String versionString = matcher.group();
                if(versionString != null && ! versionString.equals("")){
                    String[] verArr = versionString.split(StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (verArr.length >= 1) {
                        int big_ver = Integer.parseInt(verArr[0]);

                        if (big_ver < 8) {                     //小于8
                            upgrade = true;
                        }
                    }
                }
            }
        }
        return isCompatibleDevice() && upgrade;
    }

    public static boolean isModelMatch() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelMarker) ;
    }

    public static boolean isRomQuinary() {

        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProperty);

    }

    public static boolean isBrandMatchTertiary() {
        return brand.contains(brandMarker);
    }

    /**
     * True when the lowercased brand contains either of two decoded substrings.
     */
    public static boolean isBrandMatchPrimary() {
        String brand = RomDetector.brand;
        return brand.contains(StringDecoder.decode(new byte[]{},new byte[]{})) ||
                brand.contains(StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    public static boolean isBrandMatchSecondary() {
        String brand = RomDetector.brand;
        return brand.contains(StringDecoder.decode(new byte[]{},new byte[]{})) ||
                brand.contains(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean isCompatibleDevice() {
        return isBoardInList(boardWhitelist) || hasVersionMarker();
    }


    private static boolean isLargeScreen(Context context) {
        // Masks the size bits of screenLayout and compares them ordinally, so both large and
        // xlarge screens count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Exact, case-sensitive comparison of Build.BOARD against each entry; a null board gives
     * false.
     */
    private static boolean isBoardInList(String[] list) {
        String board = Build.BOARD;
        if (board == null) return false;

        for (String item : list)
            if (board.equals(item)) return true;

        return false;
    }

    static {


        try {
            Properties properties = new Properties();
            Class<?> clazz;
            Method method;

            // The file is read only before Android O; from O on, the properties stay empty and
            // every lookup goes through the reflective method.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

                FileInputStream inputStream = null;

                try {

                    File romFile = new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{},new byte[]{}));
                    inputStream = new FileInputStream(romFile);
                    properties.load(inputStream);
                } catch (Exception e) {
                    Logger2.log(StringDecoder.decode(new byte[]{},new byte[]{}), e, StringDecoder.decode(new byte[]{},new byte[]{}));
                } finally {
                    CommonUtils.closeQuietly(inputStream);
                }
            }

            // If loading this class or finding its String-taking method fails, the outer catch
            // logs it and both fields stay null, even if the file loaded.
            clazz = Class.forName(StringDecoder.decode(new byte[]{84, 87, 83, 71, 92, 90, 86, 22, 90, 74, 25, 102, 74, 64, 70, 93, 88, 105, 69, 90, 67, 86, 64, 76, 92, 92, 68},new byte[]{}));
            method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), String.class);

            romProperty = readProperty(properties,
                    method,
                    StringDecoder.decode(new byte[]{71, 86, 25, 88, 90, 70, 91, 22, 64, 80, 25, 67, 86, 65, 65, 81, 90, 87, 25, 91, 82, 94, 87},new byte[]{}));
            romVersion = readProperty(properties,
                    method,
                    StringDecoder.decode(new byte[]{71, 86, 25, 87, 70, 90, 94, 92, 27, 93, 94, 70, 67, 95, 83, 65, 27, 80, 83},new byte[]{}));
        } catch (Exception e) {
            Logger2.log(StringDecoder.decode(new byte[]{},new byte[]{}), e, StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * Computes the screen size from the first context passed and returns the cached value
     * afterwards, ignoring later contexts and configuration changes.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (!romCheckDone) {
            largeScreenCached = isLargeScreen(context);
            romCheckDone = true;
        }
        return largeScreenCached;
    }

    /**
     * True when romProperty is neither null nor empty, that is, when either source supplied it.
     */
    public static boolean hasRomProperty() {
        return !TextUtils.isEmpty(romProperty);
    }
}
