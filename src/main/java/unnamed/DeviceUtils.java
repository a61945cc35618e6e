/*
 * Static helpers that read device, locale, network and display facts from Android system services
 * and hand them back as plain strings, ints and booleans. Most methods fetch their own service
 * through Context.getSystemService with a name from StringDecoder.decode, so callers only pass a
 * Context. Two values are cached in static fields across calls: the IMEI and the status-bar
 * height, which setHeightToStatusBar reuses through getStatusBarHeight. Device classification is
 * delegated to RomDetector checks. Errors from the system are mostly caught and turned into
 * default values rather than thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 设备信息相关操作工具
 */
public class DeviceUtils {
    /**
     * Device category codes numbered 1 to 6, with TYPE_DEFAULT as 1 and TYPE_OTHER as 6.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_TABLET = 2;
    public static final int TYPE_TV = 3;
    public static final int TYPE_WATCH = 4;
    public static final int TYPE_CAR = 5;
    public static final int TYPE_OTHER = 6;
    /**
     * Cached status-bar height in pixels; -1 means not yet resolved, and it stays -1 after a
     * failed lookup so the next call tries again.
     */
    private static int mTopPadding = -1;
    private static String mCacheString = "";
    /**
     * Cached IMEI; null means not read yet or permission was missing, so getDeviceId tries the
     * read again on its next call.
     */
    private static String imei = null;

    /**
     * 获取设备对应的 IMEI
     *
     * @return 设备 IMEI
     */
    public static String getDeviceId(Context context) {
        // The IMEI is read only below Android Q and only after SettingsManager2 reports
        // acceptance; in every other case an empty string is returned and the cache is left
        // untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && SettingsManager2.getInstance().isAccepted()) {
            if (imei != null) {
                return imei;
            }
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {
                // getDeviceId is called only when the runtime permission named by
                // StringDecoder.decode is granted; without it imei stays null and null is
                // returned.
                if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                    imei = manager.getDeviceId();
                }
            }
            return imei;
        } else {
            return "";
        }
    }

    /**
     * 将 View 的高度设为状态栏的高度
     */
    public static void setHeightToStatusBar(Context context, View view) {
        // Below KitKat the view is left unchanged, and a view with no layout params is skipped
        // because there is nothing to set the height on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int result = getStatusBarHeight(context);
            ViewGroup.LayoutParams l = view.getLayoutParams();
            if (l != null) {
                l.height = result;
                view.setLayoutParams(l);
            }
        }
    }

    /**
     * 是否连接网络
     *
     * @return 是否连接网络
     */
    public static boolean isNetworkConnected(Context ctx) {
        // Only NoSuchFieldError is caught here, so other exceptions from the connectivity service
        // reach the caller; a null context simply returns false.
        boolean bValid = false;
        if (ctx != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) ctx.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        bValid = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }

        }

        return bValid;
    }

    /**
     * 获取国家代码
     */
    public static String getCountryCode(Context ctx) {
        Locale l = Locale.getDefault();
        String result = null;
        try {
            TelephonyManager manager = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {
                result = manager.getSimCountryIso();
                // The SIM country ISO is preferred; when it is non-empty it is combined with the
                // locale language through a format string from StringDecoder.decode, both
                // lower-cased, and any Throwable from telephony is swallowed so the locale
                // fallback below runs.
                if (result != null && !result.equals("")) {
                    result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), result.toLowerCase());
                }
            }
        } catch (Throwable throwable) {

        }

        // Fallback formats the locale language with the locale country; for language "en" and
        // country "US" the two arguments are "en" and "us".
        if (result == null || result.equals("")) {
            result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), l.getCountry().toLowerCase());
        }
        if (result == null) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return result;
    }

    /**
     * 获取时区名称
     */
    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // Short, non-daylight display name of the default zone, rendered in the default locale.
        String result = tz.getDisplayName(false, TimeZone.SHORT);
        return result;
    }

    /**
     * 获取系统状态栏所占高度
     */
    public static int getStatusBarHeight(Context context) {
        // Returns the cached height after the first successful lookup.
        if (mTopPadding != -1) {
            return mTopPadding;
        }
        int height;
        try {
            // Loads a class named by StringDecoder.decode, instantiates it and reads a public
            // field whose value is parsed as an int resource id, which is then resolved to a pixel
            // size. Any failure, such as a missing class, field or resource, is caught and leaves
            // mTopPadding at -1, so -1 is returned.
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int resId = Integer.parseInt(field.get(obj).toString());
            height = context.getResources().getDimensionPixelSize(resId);
            mTopPadding = height;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mTopPadding;
    }



    /**
     * 获取组件Id
     */
    public static String getComponentId(Context ctx) {
        return ComponentManager.Companion.getInstance().getConfigProvider().getComponentId();
    }


    /**
     * Id of the default time zone, the same value getRegion returns.
     */
    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        String result = tz.getID();
        return result;
    }

    /**
     * Maps the active network to a label: empty when no network is active, one label for Wi-Fi,
     * three mobile labels chosen by subtype, and another for any other type. Each label comes from
     * StringDecoder.decode, and an exception, including one from a null connectivity manager,
     * leaves the empty string.
     */
    public static String getNetworkType(Context ctx) {
        String networkType = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = cm.getActiveNetworkInfo();

            if (info == null) {
                return networkType;
            }

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // GPRS, EDGE, CDMA, 1xRTT and iDEN share one label; UMTS, EVDO 0 and A and the
                // HSPA variants share a second; every other subtype, LTE for example, gets the
                // default label.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    default:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return networkType;
    }

    // 兼容部分手机获取不到 country
    public static String getSimCountry(Context context) {
        String country = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {
                // If getSimCountryIso returns null the lower-casing throws inside the try and is
                // swallowed, so both null and empty fall through to the locale country.
                country = manager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable throwable) {

        }
        if (country == null || country.equals("")) {
            // Locale fallback, lower-cased so "CN" becomes "cn".
            country = Locale.getDefault().getCountry().toLowerCase();
        }
        return country;
    }

    // 兼容部分手机获取不到 operatorCode
    public static String getSimOperator2(Context context) {
        // Default from StringDecoder.decode, returned when context is null or the telephony lookup
        // throws; otherwise the SIM operator string is returned as is.
        String operatorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (context != null) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operatorCode = manager.getSimOperator();
            }
        } catch (Throwable throwable) {

        }

        return operatorCode;
    }

    public static int getNavBarHeight(Context context) {
        // 定义底部NavigationBar高度
        int navigationBarHeight = 0;
        // Two resources are looked up by name; the first id only decides whether the second is
        // resolved to a pixel size, and 0 is returned when the first is not found.
        int resourceNavigationBarId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(resourceNavigationBarId != 0) {
            int resID = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                navigationBarHeight = context.getResources().getDimensionPixelSize(resID);
        }
        return navigationBarHeight;
    }

    /**
     * 申请权限
     */
    public static void requestPermission(Activity context) {
        // A null activity is ignored; on M and later a request with code 0 is made only when the
        // permission from StringDecoder.decode is not yet granted.
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkSelfPermission1 = ContextCompat.checkSelfPermission(context.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checkSelfPermission1 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, new String[]{}, 0);
            }
        }
    }

    /**
     * 获取手机的分辨率
     */
    public static String getScreenSize(Context activity){
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // Width and height of the default display joined by a separator string, so 1080 by 2340
        // becomes "1080", the separator, then "2340".
        return w+StringDecoder.decode(new byte[]{}, new byte[]{})+h;
    }

    /**
     * 调用静态方法
     */
    private static String callStaticMethod(String key, String defaultValue){
        try{
            Class androidProp = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reflectively invokes a static two-String method on a class named by
            // StringDecoder.decode, passing key and defaultValue; the receiver is ignored for a
            // static call. Any reflection, invocation or cast failure falls back to defaultValue.
            return (String) androidProp.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class).invoke(androidProp, key, defaultValue);
        } catch (Exception e){
            return  defaultValue;
        }
    }

    /**
     * 获取剪切板内容
     */
    public static CharSequence getClipboardText(Context context) {
        ClipboardManager cmb = null;
        CharSequence text = null;
        try {
            cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Returns the clipboard's current text, or null when there is none or the service
            // lookup or read throws.
            text = cmb.getText();
        } catch (Exception e) {
            e.printStackTrace();
            text = null;
        }
        return text;
    }

    /**
     * 返回 屏幕宽度
     *
     * @param context 上下文
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        // Width in pixels of the default display, from the deprecated Display.getWidth.
        return display.getWidth();
    }

    /**
     * 复制文本
     */
    public static void copyToClipboard(Context context, String content) {
        // Replaces the current clipboard contents with content through the legacy text-only
        // setText.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        //noinspection deprecation
        cmb.setText(content);
    }


    /**
     * True only when the active network is connected and of type Wi-Fi; a null context or any
     * exception yields false.
     */
    public static boolean isWifiConnected(Context ctx) {
        boolean bValid = false;
        if (ctx != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo wifiInfo = connectivityManager.getActiveNetworkInfo();
                    if (wifiInfo != null && wifiInfo.isConnected()) {
                        if (wifiInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            bValid = true;
                        }
                    }
                }
            } catch (Exception x) {
                x.printStackTrace();
            }
        }

        return bValid;
    }

    public static int getDeviceLevel() {
        // The manufacturer check runs first, so a device matching both checks reports 2, not 3; no
        // match reports 1.
        if (RomDetector.isManufacturerMatch()) return 2;
        if (RomDetector.isBrandMatchSecondary()) return 3;
        return 1;
    }

    public static boolean isSpecialDevice() {
        // True if any RomDetector check matches; the chain stops at the first true, so later
        // checks are skipped.
        return RomDetector.isBrandMatch()
                || RomDetector.isBrandMatchPrimary()
                || RomDetector.isCompatibleDevice()
                || RomDetector.isBrandMatchSecondary()
                || RomDetector.isModelMatchSecondary()
                || RomDetector.isModelMatch()
                || RomDetector.isManufacturerMatch();

    }



    /** 系统语言设置的国家 */
    public static String getCountry() {
        // Country of the default locale, not of the SIM, and may be empty.
        return java.util.Locale.getDefault().getCountry();
    }

    /** 系统时区 */
    public static String getRegion() {
        // Returns the default time-zone id, the same value as getTimeZoneId.
        return java.util.TimeZone.getDefault().getID();
    }
}
