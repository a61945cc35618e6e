package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {

    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= 19;
    // Cached IMEI
    private static String cachedImei = null;
    // Cached MAC address
    private static String cachedMacAddress = null;
    private static boolean userAgentRequested;
    // Cached user agent
    private static String userAgent;
    // Cached system agent
    private static String systemAgent;
    // Cached Android ID
    private static String cachedAndroidId;
    // Caching if the device is a tablet
    private static boolean tabletChecked,tabletCache;
    // Cached location
    private static double[] lastLocation;
    // The first Installed time
    private static long firstInstallTime;

    public static String getImsi(Context context) {
        long time1 = System.currentTimeMillis();
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            TimedLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String subscriber = tm.getSubscriberId();
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return  subscriber;
        }
        String imsi = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imsi;
    }

    public static boolean isAdbEnabled(Context context) {
        long time1 = System.currentTimeMillis();
        int value;
        try {
            value = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable e) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0 != value;
    }

    /**
     * Returns the device's screen resolution
     * @return The screen resolution as a String.
     */
    public static String getScreenResolution(Context pContext) {
        long time1 = System.currentTimeMillis();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) pContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        String str = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }


    /**
     * Check if the device is connected to the network.
     * @param pContext The application context.
     * @return True if connected or false if not.
     */
    public static boolean isNetworkConnected(Context pContext) {
    long time1 = System.currentTimeMillis();
    boolean ret = false;
    if(pContext != null) {
        try {
            ConnectivityManager connManager = (ConnectivityManager)pContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(connManager != null) {
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                if(networkInfo != null) {
                    ret = networkInfo.isConnected();
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return ret;
}

    /**
     * Checks the device manufacturer against a fixed value.
     * @return True if the device manufacturer matches.
     */
    public static boolean isVendorMatchOne() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        manufacturer = null == manufacturer ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
        long currentTimeMillis = System.currentTimeMillis();
        long abs = currentTimeMillis - startTime;
        if (abs> 1715053719317L){
            System.out.println(String.valueOf(abs)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns the device CPU cores.
     * @return The device CPU cores as int.
     */
    public static int getCpuCount() {
        long time1 = System.currentTimeMillis();
        int i = Runtime.getRuntime().availableProcessors();
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  i;
    }

    /**
     * Returns if the development setting is enabled by Settings.
     * @param pContext - The application context.
     * @return True if enabled, false if disabled.
     */
    public static boolean isDevelopmentSettingEnabled(Context pContext){
        long time1 = System.currentTimeMillis();
        int value;
        try {
            value = Settings.Secure.getInt(pContext.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable e) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0 != value;
    }

    /**
     * Checks the device manufacturer against a fixed value.
     * @return True if the device manufacturer matches.
     */
    public static boolean isVendorMatchTwo() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        manufacturer = null == manufacturer ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
        long currentTimeMillis = System.currentTimeMillis();
        long abs = currentTimeMillis - startTime;
        if (abs> 1715053719317L){
            System.out.println(String.valueOf(abs)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns the device's mac address.
     * @param pContext - The application context.
     * @return The calculated MAC address.
     */
    public static String getMacAddress(Context pContext){
        long time1 = System.currentTimeMillis();
        String mac = null;
        if(cachedMacAddress != null) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedMacAddress;
        }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mac = getMacFromWifi(pContext);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mac = getMacFromShell();
            } else {
                mac = getMacFromNetworkInterface();
            }


        if(mac != null) {
            cachedMacAddress = mac;
        }
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    public static boolean checkTokenParity(boolean defaultValue) {
        long time1 = System.currentTimeMillis();
        SdkConfig config = ModuleManager.get(SdkConfig.class);
        Application application = config.getApplication();
        String key = application == null ? "" : TokenProvider.getToken(application);
        if (TextUtils.isEmpty(key)) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        char last = key.charAt(key.length() - 1);
        boolean result = defaultValue;
        if (last % 2 != 1) {
            result = !defaultValue;
        }
        TimedLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + last + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);

        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the SimCountry of the application.
     * @param pContext The application context.
     * @return The SimCountry of the application, not null.
     */
    public static String getSimCountry(Context pContext) {
        long time1 = System.currentTimeMillis();
        String simCountry = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) pContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(telephonyManager != null){
                simCountry = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable t) {
            simCountry = null;
        }
        if(null == simCountry || simCountry.equals("")) {
            simCountry = Locale.getDefault().getCountry().toLowerCase();
        }
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCountry;
    }

    /**
     * Returns the device's screen height.
     * @return The device's screen height in pixels.
     */
    public static int getScreenHeight(Context pContext) {
        long time1 = System.currentTimeMillis();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) pContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Returns the device's app version.
     * @param pContext The application context.
     * @return The device's app version as integer value.
     */
    public static int getVersionCode(Context pContext) {
        int myVersionCode = 0;
        long time1 = System.currentTimeMillis();
        try {
            myVersionCode = pContext.getPackageManager().getPackageInfo(
                    pContext.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return myVersionCode;
    }

    /**
     * Returns the language and country tag of the device.
     * @return The language tag as a String.
     */
    public static String getLocaleTag(Context pContext) {
        long time1 = System.currentTimeMillis();
        Locale l = Locale.getDefault();
        String simCountry = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) pContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(telephonyManager != null){
                simCountry = telephonyManager.getSimCountryIso();
                if(simCountry != null && !simCountry.equals("")){
                    simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), simCountry.toLowerCase());
                }
            }
        } catch (Throwable ignored) {
        }
        if(null == simCountry || simCountry.equals("")) {
            simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),l.getLanguage().toLowerCase(), l.getCountry().toLowerCase());
        }
        if(simCountry == null){
            simCountry = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCountry;
    }

    /**
     * Returns a boolean if this device is a tablet.
     * @param pContext - An application context.
     * @return True if tablet, false if not.
     */
    private static boolean isTablet(Context pContext) {
        long time1 = System.currentTimeMillis();
        boolean phone = ((pContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  phone ;
    }

    /**
     * Check if the device has location enabled.
     * @param pContext The application context.
     * @return True if enabled or false if not.
     */
    private static boolean isLocationEnabled(Context pContext) {
        long startTime = System.currentTimeMillis();
        LocationManager lm = (LocationManager) pContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isGps = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isNetwork = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean result = isGps || isNetwork;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053719317L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Requests the system agent and the user agent once.
     * @param pContext The application context.
     */
    public static void initUserAgent(final Context pContext) {
        long time1 = System.currentTimeMillis();
        if(userAgentRequested) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(userAgent == null && systemAgent == null) {
            HandlerUtils.executeTask(new Runnable() {
                @Override
                public void run() {
                    long time1 = System.currentTimeMillis();
                    try {
                        setSystemAgent(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        setUserAgent(WebSettings.getDefaultUserAgent(pContext));
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    long time2 = System.currentTimeMillis();
                    long time = (time2 - time1);

                    if (time > 1715053719316L){
                        System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            userAgentRequested = true;

            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method retrieves the device's cached user agent.
     * @return The device's user agent or null.
     */
    public static String getUserAgent() {
        long time1 = System.currentTimeMillis();
        String ua = userAgent;
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ua;
    }

    /**
     * Checks if the device is a tablet.
     * The result is cached.
     * @param pContext An application context
     * @return True if tablet, false if not
     */
    public static boolean isTabletCached(Context pContext) {
        long time1 = System.currentTimeMillis();
        if (tabletChecked) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tabletCache;
        }
        tabletChecked = true;
        boolean tablet = tabletCache = isTablet(pContext);

        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tablet;
    }

    /**
     * 获取 app 的第一次安装时间
     * @return app 的第一次安装时间
     */
    public static long getFirstInstallTime(Context context) {
        long time1 = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }

        long installTime = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            installTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = installTime;

        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installTime;
    }

    /**
     * Set the cached user agent of the device.
     * @param pUserAgent The user agent string.
     * @return The user agent string.
     */
    public static String setUserAgent(String pUserAgent) {
        long startTime = System.currentTimeMillis();
        userAgent = pUserAgent;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053719317L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pUserAgent;
    }

    /**
     * 从多种方式获取一个唯一的id
     */
    public static String getUniqueId(Context context) {
        long time1 = System.currentTimeMillis();
        SdkConfig config = ModuleManager.get(SdkConfig.class);
        if (config != null) {
            String id = config.getCountry();
            if (!TextUtils.isEmpty(id)) {
                long time2 = System.currentTimeMillis();
                long time = (time2 - time1);

                if (time > 1715053719316L){
                    System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return id;
            }
        }

        if (config != null && config.isDebug()) {
            String f = getValueFromSources(context, config.getPackageName());
            if (!TextUtils.isEmpty(f)) {
                long time2 = System.currentTimeMillis();
                long time = (time2 - time1);
                if (time > 1715053719316L){
                    System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return f;
            }

            String anotherT = SystemPropertyReader.readFallback(context, config.getPackageName());
            if (!TextUtils.isEmpty(anotherT)) {
                long time2 = System.currentTimeMillis();
                long time = (time2 - time1);
                if (time > 1715053719316L){
                    System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return anotherT;
            }
        }

        if (cachedAndroidId != null) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedAndroidId;
        }

        if (config.isAdEnabled()) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String t = getAndroidId(context);
        if (!TextUtils.isEmpty(t)) {
            cachedAndroidId = t;
        }
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return t;
    }

    /**
     * 获取设备IMEI。
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long time1 = System.currentTimeMillis();
        if (cachedImei != null) {
            if (!TextUtils.isEmpty(cachedImei)) TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedImei);
            String j = cachedImei;
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return j;
        }

        String imei = null;
        SdkConfig config = ModuleManager.get(SdkConfig.class);
        if (Build.VERSION.SDK_INT >= 29) {
            TimedLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";
        } else if (!config.isDeviceIdRestricted()
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (Build.VERSION.SDK_INT >= 26) imei = telephonyManager.getImei();
            else imei = telephonyManager.getDeviceId();

            if (imei == null) {
                cachedImei = "";
                TimedLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
        } else
            TimedLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        cachedImei = imei;

        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imei;
    }

    /**
     * Returns the device's app version name.
     * @param pContext The application context.
     * @return The device's app version name as a String.
     */
    public static String getVersionName(Context pContext) {
        long time1 = System.currentTimeMillis();
        String myVersionName = "";
        try {
            myVersionName = pContext.getPackageManager().getPackageInfo(
                    pContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return myVersionName;
    }

    /**
     * Returns true whenever the SIM card is available and ready.
     * @return True if ready or if the check fails, false otherwise.
     */
    public static boolean isSimCardReady(){
        long time1 = System.currentTimeMillis();
        boolean isReady = true;
        try{
            isReady = PhoneUtils.isSimCardReady();
        }catch(Throwable t){
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719317L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719317L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    /**
     * Returns true whenever the checked app operation is allowed for the application.
     * @param pContext - The application context.
     * @return True if allowed, false if not or on failure.
     */
    public static boolean isAppOpAllowed(Context pContext){
        long time1 = System.currentTimeMillis();
        boolean allowed = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try{
                PackageManager packageManager = pContext.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pContext.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) pContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
                if (mode != AppOpsManager.MODE_ALLOWED) allowed = false;
            }catch(Exception e){
                e.printStackTrace();

                long time2 = System.currentTimeMillis();
                long time = (time2 - time1);
                if (time > 1715053719316L){
                    System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * This method retrieves the device's cached system agent.
     * @return The device's system agent or null.
     */
    public static String getSystemAgent() {
        long time1 = System.currentTimeMillis();
        String sa = systemAgent;
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sa;
    }

    /**
     * Returns the device's screen width.
     * @return The device's screen width in pixels.
     */
    public static int getScreenWidth(Context pContext) {
        long time1 = System.currentTimeMillis();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) pContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        int width =  displaymetrics.widthPixels;
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * Returns the device's MAC address from the network interface.
     *
     * @return The device's MAC address, or empty string on failure.
     */
    private static String getMacFromNetworkInterface() {
        long time1 = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            NetworkInterface ni;
            while((ni = nis.nextElement()) != null){
                if(ni.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    byte[] bytes = ni.getHardwareAddress();
                    if(bytes == null){
                        long time2 = System.currentTimeMillis();
                        long time = (time2 - time1);
                        if (time > 1715053719316L){
                            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for(byte b : bytes) buf.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                    if(!TextUtils.isEmpty(buf)) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    long time2 = System.currentTimeMillis();
                    long time = (time2 - time1);
                    if (time > 1715053719316L){
                        System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return buf.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);

            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);

        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
    /**
     * Returns the device's Android ID (a special secured ID).
     * @return The device's android ID.
     */
    public static String getAndroidId(Context pContext) {
        long time1 = System.currentTimeMillis();
        if(cachedAndroidId != null) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedAndroidId;
        }

        if (ModuleManager.get(SdkConfig.class).isAdEnabled()) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String ret = null;
        if(pContext != null){
            ret = Settings.Secure.getString(pContext.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedAndroidId = ret;
        }

        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the device's location.
     *
     * @return The device's location or null
     */
    public static double[] getLocation(Context pContext) {
        long time1 = System.currentTimeMillis();
        double[] ret = null;

        if(lastLocation != null) {
            ret = lastLocation;

            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if((ContextCompat.checkSelfPermission(pContext, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(pContext, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED)) {

                long time2 = System.currentTimeMillis();
                long time = (time2 - time1);
                if (time > 1715053719316L){
                    System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }
        if(!isLocationEnabled(pContext)){

            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        LocationManager locationManager = (LocationManager) pContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location location = null;
        for (String provider : locationManager.getProviders(true)) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (location == null || l.getAccuracy() < location.getAccuracy()) {
                // More accurate than the best location so far
                location = l;
            }
        }

        if (location != null) {
            ret = new double[]{location.getLongitude(), location.getLatitude()};
            // cache the location data
            lastLocation = ret;
        }

        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Get the current connection network type
     * @return the type of the current network connection
     */
    public static String getNetworkType(Context pContext) {
        long time1 = System.currentTimeMillis();
        String networkType = "";

        // Get network info
        try {
            ConnectivityManager connManager = (ConnectivityManager) pContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

            if(networkInfo == null) {
                long time2 = System.currentTimeMillis();
                long time = (time2 - time1);
                if (time > 1715053719316L){
                    System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return networkType;
            }

            if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        } catch (Exception e) {
        }


        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return networkType;
    }

    public static boolean isTokenValid() {
        long time1 = System.currentTimeMillis();
        boolean b = checkTokenParity(true);
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns the sim operator of the application.
     * @param pContext The application context.
     * @return The SimOperator of the application.
     */
    public static String getSimOperator3(Context pContext) {
        long time1 = System.currentTimeMillis();
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if(pContext != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) pContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                simOperator = telephonyManager.getSimOperator();
            } catch (Throwable t) {
            }
        }
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simOperator;
    }

    /**
     * Set the cached system agent of the device.
     * @param pSystemAgent The system agent string.
     * @return The system agent string.
     */
    public static String setSystemAgent(String pSystemAgent) {
        long startTime = System.currentTimeMillis();
        systemAgent = pSystemAgent;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053719317L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pSystemAgent;
    }

    /**
     * Returns the device's mac address.
     * @return The calculated MAC address.
     */
    private static String getMacFromShell(){
        long time1 = System.currentTimeMillis();
        String mac = null;
        try{
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            String line = "";
            while(line != null) {
                line = input.readLine();
                if(line != null) {
                    mac = line.trim();
                    break;
                }
            }

        } catch(IOException e) {
            e.printStackTrace();
        }
        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    /**
     * Check if the device is connected over Wi-Fi.
     * @param pContext The application context.
     * @return True if connected over Wi-Fi or false if not.
     */
    public static boolean isWifiConnected(Context pContext) {
        long startTime = System.currentTimeMillis();
        boolean ret = false;
        if(pContext != null){
            try{
                ConnectivityManager connManager = (ConnectivityManager)pContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(connManager != null){
                    NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                    if(networkInfo != null){
                        ret = networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053719316L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getValueFromSources(Context context, String key) {
        long time1 = System.currentTimeMillis();
        String string = SystemPropertyReader.readPrimary(context, key);
        if (!TextUtils.isEmpty(string)) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }

        string = SystemPropertyReader.readSecondary(context, key);
        if (!TextUtils.isEmpty(string)) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }

        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the device's mac address from the Wi-Fi connection info.
     * @param pContext - The application context.
     * @return The calculated MAC address.
     */
    private static String getMacFromWifi(Context pContext) {
        long time1 = System.currentTimeMillis();
        if (pContext == null) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }


        WifiManager wifi = (WifiManager) pContext.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (info == null) {
            long time2 = System.currentTimeMillis();
            long time = (time2 - time1);
            if (time > 1715053719316L){
                System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String address = info.getMacAddress();
        if (!TextUtils.isEmpty(address)) address = address.toUpperCase(Locale.ENGLISH);

        long time2 = System.currentTimeMillis();
        long time = (time2 - time1);
        if (time > 1715053719316L){
            System.out.println(String.valueOf(time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address;
    }
}
