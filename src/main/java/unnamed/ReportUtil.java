/*
 * Fills an EventReport.EventBuilder passed in by the caller with reporting key/value pairs: fields
 * of a ContentConfig or a SceneConfig, or a block of device, app and screen details. It also
 * builds an identifier by hashing device and time data. Every public method is static and only
 * writes into the given builder, so the caller owns the builder and picks which of these to call.
 * Each key comes from StringDecoder.decode, and each public method times itself and prints the
 * elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

public final class ReportUtil {

    /**
     * Throwing here, not just hiding the constructor, also stops instantiation through reflection;
     * the message is the class name plus a decoded suffix.
     */
    private ReportUtil() {
        throw new RuntimeException(ReportUtil.class.getSimpleName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Relies on put being chainable; the channel id goes through String.valueOf, so it is sent as
     * text, for example 42 as "42".
     */
    public static void reportContentConfig(EventReport.EventBuilder eventBuilder, ContentConfig config) {
        long time = System.currentTimeMillis();

        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.contentPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.contentPosName)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.type)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.stgId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.platform)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.sourceId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(config.getChannelId()))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.adPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSessionId());

        // Elapsed wall-clock milliseconds across the puts; the print below runs only when this
        // exceeds the fixed constant, and the other methods repeat the same check.
        long usetime = System.currentTimeMillis() - time;
        if (usetime > 1715053725629L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All device data is read from the application context returned by SdkCore.getApp. The session
     * id here comes from SdkCore rather than from a ContentConfig, and the service name is looked
     * up through ModuleManager on each call.
     */
    public static void reportDeviceInfo(EventReport.EventBuilder eventBuilder) {
        long time = System.currentTimeMillis();
        Context context = SdkCore.getApp();
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getSessionId());
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ModuleManager.get(AdServiceApi.class).getServiceName());
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String brand = StringDecoder.decode(new byte[]{}, new byte[]{});
        String release = Build.VERSION.RELEASE;
        // A null or zero-length release is replaced by a decoded fallback; otherwise it is
        // trimmed, so " 13 " becomes "13", while "  " passes the check and becomes "".
        eventBuilder.put(brand, TextUtils.isEmpty(release) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release.trim());

        String model = StringDecoder.decode(new byte[]{}, new byte[]{});
        String buildModel = Build.MODEL;
        // Build.MODEL gets the same null/empty fallback and trimming as the release above.
        eventBuilder.put(model, TextUtils.isEmpty(buildModel) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : buildModel.trim());

        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkTypeHelper.getNetworkTypeName(context));
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportUtils3.getBrand());

        // If the package lookup throws, only the two version keys are skipped; the warning is
        // logged and the rest of the report continues.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
            LogUtil.logWarning(e);
        }

        // These metrics are the starting size and can exclude system decoration; they are replaced
        // below by the real display size when it can be read.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // If anything here throws, such as a null WindowManager, the catch reports screenWidth and
        // screenHeight as they stood then: the metrics size unless getRealSize had already run. A
        // put that succeeded before the failure stays in the builder alongside the fallback keys.
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int orientation = display.getRotation();

            // Display.getRealSize exists only from API 17, so older devices keep the metrics size.
            if (Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                display.getRealSize(size);
                screenWidth = size.x;
                screenHeight = size.y;
            }
            // getRotation returns one of the four Surface rotation constants, 0 to 3; both helpers
            // get the same rotation and both dimensions, and ReportUtils3 decides which value each
            // returns.
            eventBuilder.put(StringDecoder.decode(new byte[]{77, 84, 104, 70, 80, 65, 87, 93, 91, 102, 64, 92, 87, 71, 90}, new byte[]{}),
                    ReportUtils3.chooseIntIfNotZeroOrTwo(orientation, screenWidth, screenHeight));
            eventBuilder.put(StringDecoder.decode(new byte[]{77, 84, 104, 70, 80, 65, 87, 93, 91, 102, 95, 80, 90, 84, 90, 76}, new byte[]{}),
                    ReportUtils3.chooseIntIfZeroOrTwo(orientation, screenWidth, screenHeight));
        } catch (Exception e) {
            // Fall back to the plain display metrics size
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenWidth);
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenHeight);
        }

        // The Android ID key is written only when a non-empty ID is available, so reports may lack
        // it.
        String androidId = DeviceInfo.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }

        long usetime = System.currentTimeMillis() - time;
        if (usetime > 1715053725629L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportSceneConfig(EventReport.EventBuilder eventBuilder, SceneConfig config) {
        long time = System.currentTimeMillis();
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSceneId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPlaceId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAdId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAdInsertId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPlatformName());

        long usetime = System.currentTimeMillis() - time;
        if (usetime > 1715053725629L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new value on every call, because a random UUID and two clocks are mixed in, so it
     * cannot be recomputed later from the device.
     */
    public static String createUniqueId() {
        long time = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        Context context = SdkCore.getApp();
        String androidId = DeviceInfo.getAndroidId(context);
        String uuid = UUID.randomUUID().toString();
        long timeInmillis = System.currentTimeMillis();
        long time_1 = SystemClock.elapsedRealtimeNanos();
        // A null Android ID is appended as the text "null" by StringBuilder, so hashing still
        // proceeds.
        stringBuilder.append(androidId);
        stringBuilder.append(uuid);
        stringBuilder.append(timeInmillis);
        stringBuilder.append(time_1);
        // The concatenation is fed to Md5Util.stringMd5; the output format is whatever that helper
        // returns.
        String uniqueV3 = Md5Util.stringMd5(stringBuilder.toString());

        long usetime = System.currentTimeMillis() - time;
        if (usetime > 1715053725629L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The timing check above covers the hashing as well as the reads.
        return uniqueV3;
    }
}
