/*
 * Static helpers that read telephony, network, screen and package details from an Android Context,
 * and many of them catch failures and return an empty, zero, false or null fallback instead of
 * throwing. Two pieces of process-wide static state are shared: a large-screen result computed
 * once, and a channel value written by setChannel and read by getChannel. getMacAddress and
 * getIpAddress both build on getLocalIpAddress. System service names, format patterns and returned
 * labels all come from StringDecoder.decode.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo3 {
    /**
     * Evaluated once at class load: true when the running API level is 19 or higher.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Holds the first non-empty value given to setChannel; until then getChannel returns an empty
     * string.
     */
    private static String channel;
    /**
     * Memo flag for isLargeScreenCached; once set, the first result is reused for the life of the
     * process even if the configuration later changes.
     */
    private static boolean largeScreenChecked = false;
    private static boolean largeScreenCache = false;

    private static boolean isLargeScreen(Context pContext) {
        Configuration config = pContext.getResources().getConfiguration();
        // Masks out the size bits of screenLayout; because the size constants are ordered, both
        // large and xlarge pass, while a normal screen (size 2) against large (3) gives false.
        return (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 获取手机号码
     */
    public static String getPhoneNumber(Context context) {
        // A null context yields an empty string; any exception from the telephony call is not
        // caught and reaches the caller.
        if (context != null) {
            return ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getLine1Number();
        }
        return "";
    }

    public static String getCountryCode(Context context) {
        // The default locale supplies the language part of the result in both branches below.
        Locale locale = Locale.getDefault();
        String simCountry = null;
        try {
            TelephonyManager teleM = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
            if (teleM != null) {
                simCountry = teleM.getSimCountryIso();
                if ((simCountry != null) && (!simCountry.equals(""))) {
                    // A non-empty SIM country is combined with the locale language through a
                    // decoded format pattern, with both parts lowercased.
                    simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), simCountry.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        // Falls back to the locale's own language and country when the SIM lookup failed, threw,
        // or gave nothing.
        if (TextUtils.isEmpty(simCountry)) {
            simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (simCountry == null)
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        return simCountry;
    }

    public static int getScreenWidth(Context context) {
        // Reads pixel width from the resources' display metrics, so no WindowManager lookup is
        // needed.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getSimOperator4(Context context) {
        // The decoded default is returned when the context is null or the telephony call throws.
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (context != null) {
                // getSimOperator returns the SIM's MCC and MNC digits joined together, for example
                // "310260".
                operator = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            }
        } catch (Throwable e) {
        }
        return operator;
    }

    /**
     * 判断是否为平板
     */
    public static boolean isLargeScreenCached(Context pContext) {
        if (largeScreenChecked) {
            return largeScreenCache;
        } else {
            // The flag is set first, so every later call returns the stored value and ignores its
            // context argument.
            largeScreenChecked = true;
            largeScreenCache = isLargeScreen(pContext);
            return largeScreenCache;
        }
    }

    /**
     * 获取程序的版本号
     *
     * @param context 程序的上下文，如Activity、service
     * @return 程序的版本号
     */
    public static String getAppVersionName(Context context) {
        String verName = "";
        try {
            // Looks up this app's own PackageInfo with flags 0; a missing package or a null
            // context ends in the catch and leaves the empty string.
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verName;
    }

    public static String getScreenResolution(Context context) {
        // Nothing is caught here, so a null context or service fails at the caller.
        WindowManager manager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Width comes first, then a decoded separator, then height: a 1080 by 2340 display gives
        // "1080", the separator, then "2340".
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }

    /**
     * 判断网络是否已连接
     *
     * @return {@code true} if connected
     */
    public static boolean isNetworkConnected(Context context) {
        // Stays false for a null context or a missing service; it becomes true only when an active
        // network exists and reports connected.
        boolean isConnected = false;
        try {

            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm == null) {
                    isConnected = false;
                } else {
                    NetworkInfo netinfo = cm.getActiveNetworkInfo();
                    if (netinfo != null && netinfo.isConnected()) {
                        isConnected = true;
                    } else {
                        isConnected = false;
                    }
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return isConnected;
    }

    /**
     * @return String, 获取 AndroidId
     */
    public static String getAndroidId(Context context) {
        if (context != null) {
            // Reads a secure setting under a decoded key; a null context returns null rather than
            // an empty string.
            return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static String getChannel(Context context) {
        // Never returns null: with no channel set, the result is an empty string.
        if (!TextUtils.isEmpty(channel)) return channel;
        return "";
    }

    /**
     * @return 获取手机mac地址
     */
    public static String getMacAddress() {
        String macAddress = null;
        try {
            // Finds the interface that owns the address from getLocalIpAddress; if no address
            // qualifies or the interface has no hardware address, the resulting exception is
            // caught and null is returned.
            byte[] mac = NetworkInterface.getByInetAddress(getLocalIpAddress()).getHardwareAddress();
            StringBuffer buf = new StringBuffer();
            for (int idx = 0; idx < mac.length; idx++) {
                if (idx != 0) {
                    buf.append(':');
                }
                // Masking with 0xFF turns the signed byte into 0 to 255, so byte -1 becomes "ff"
                // rather than a negative value.
                String s = Integer.toHexString(mac[idx] & 0xFF);
                // Pads single hex digits: the int 0 concatenated with "a" gives "0a", so every
                // byte has two characters.
                buf.append(s.length() == 1 ? 0 + s : s);
            }
            // Joined and uppercased, bytes 0x0A and 0xFF give "0A:FF".
            macAddress = buf.toString().toUpperCase();
        } catch (Exception e) {
        }
        return macAddress;
    }

    public static boolean isWifiConnected(Context context) {
        boolean isConnected = false;
        try {

            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm == null) {
                    isConnected = false;
                } else {
                    NetworkInfo netinfo = cm.getActiveNetworkInfo();
                    // Same checks as isNetworkConnected plus a Wi-Fi type test, and this method
                    // catches any Exception.
                    if (netinfo != null && netinfo.isConnected()
                            && netinfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        isConnected = true;
                    } else {
                        isConnected = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isConnected;
    }

    public static int getAppVersionCode(Context context) {
        int verCode = 0;
        try {
            // Returns 0 when the package lookup fails.
            verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verCode;
    }

    public static InetAddress getLocalIpAddress() {
        InetAddress inetAddress = null;
        try {
            // Walks the interfaces and their addresses in enumeration order; the first address
            // that is not loopback and whose host text lacks the decoded substring wins.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {

                    InetAddress ia = (InetAddress) enumIpAddr.nextElement();
                    if (!ia.isLoopbackAddress() && ia.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
                        inetAddress = ia;
                        // Leaves only the address loop; the check below then stops the interface
                        // loop.
                        break;
                    } else {
                        // Keeps the result null until an address passes the filter.
                        inetAddress = null;
                    }
                }
                if (inetAddress != null) {
                    break;
                }
            }
        } catch (SocketException ex) {
            // A SocketException leaves whatever was found so far, normally null.
            ex.printStackTrace();
        }
        return inetAddress;
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context context) {
        // Returns an empty string when there is no active network or when anything throws,
        // including a null context.
        String netType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return netType;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into three groups, each mapped to its own decoded label:
                // the GPRS/EDGE/CDMA group, the EVDO/UMTS/HSPA group, and LTE; unknown or unlisted
                // subtypes take the default label.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_EDGE:      // EDGE
                    case TelephonyManager.NETWORK_TYPE_GPRS:      // GPRS
                    case TelephonyManager.NETWORK_TYPE_1xRTT:     // CDMA1x
                    case TelephonyManager.NETWORK_TYPE_CDMA:      // CDMA
                    case TelephonyManager.NETWORK_TYPE_IDEN:      // MOTO_IDEN
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:    // CDMA EVDO0
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:    // CDMA EVDOA
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:    // CDMA EVDOB
                    case TelephonyManager.NETWORK_TYPE_UMTS:      // WCDMA
                    case TelephonyManager.NETWORK_TYPE_HSDPA:     // HSDPA
                    case TelephonyManager.NETWORK_TYPE_HSUPA:     // HSUPA
                    case TelephonyManager.NETWORK_TYPE_HSPA:      // HSPA
                    case TelephonyManager.NETWORK_TYPE_EHRPD:     // CDMA EHRPD
                    case TelephonyManager.NETWORK_TYPE_HSPAP:     // WCDMA HSPAP
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{}) ;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:       // LTE
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:   // UnKnown
                    default:
                        netType = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        break;
                }
            } else {
                // Active networks that are neither Wi-Fi nor mobile, such as Ethernet, get a
                // separate label.
                netType = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return netType;
    }

    /**
     * @return String, 获取本机所在的国家信息
     */
    public static String getSimCountry(Context context) {
        String simCountry = null;
        try {
            TelephonyManager teleM = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
            if (teleM != null) {
                simCountry = teleM.getSimCountryIso();
            }
        } catch (Throwable e) {
        }
        if (TextUtils.isEmpty(simCountry)) {
            // Falls back to the locale country, so an en_US locale gives "us"; a locale without a
            // country yields an empty string.
            simCountry = Locale.getDefault().getCountry().toLowerCase();
        }
        return simCountry;
    }

    /**
     * @return String, 获取 本机的 imei 信息
     */
    public static String getDeviceId2(Context context) {
        // Neither the context nor the service is null-checked, and telephony exceptions are not
        // caught.
        TelephonyManager teleM = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
        return teleM.getDeviceId();
    }

    public static void setChannel(String channel) {
        // Only the first non-empty value sticks; a null or empty argument leaves the field open
        // for a later call.
        if (TextUtils.isEmpty(DeviceInfo3.channel)) {
            DeviceInfo3.channel = channel;
        }
    }

    /** 本机 IP 地址，无网络时为空串 */
    public static String getIpAddress(Context context) {
        InetAddress address = getLocalIpAddress();
        // Returns an empty string when getLocalIpAddress finds no qualifying address.
        return address == null ? "" : address.getHostAddress();
    }

    /** 硬件信息 */
    public static String getHardwareInfo(Context context) {
        // Returns the hardware name reported by the system build.
        return Build.HARDWARE;
    }
}
