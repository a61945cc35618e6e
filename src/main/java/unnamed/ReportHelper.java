/*
 * Builds identifier strings from the ad id given by DeviceReport and values read from SdkConfig
 * (package name, region, user id, token, device id), places each between decoded prefix and suffix
 * pieces, and passes the result with the caller's Context to IntentJsonHelper.dispatchPayload. The
 * reporting methods differ only in which fields they join, and several reuse the form ad id,
 * separator, package, separator, region. No state is kept between calls; SdkConfig is fetched from
 * ModuleManager inside each method that needs it. Every method times itself and prints the elapsed
 * time only above a fixed constant, and openAppDetailsSettings dispatches nothing, launching a
 * settings page instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class ReportHelper {

    /**
     * 优先使用 userId，为空时以 adId + packageName + region 作为备选设备标识
     */
    public static void reportWithFallbackId(Context context) {
        long startTime = System.currentTimeMillis();
        
        // Config values are read on each call, not cached in this class.
        SdkConfig sdkConfig = ModuleManager.get(SdkConfig.class);
        String pkg = sdkConfig.getPackageName();
        String region = sdkConfig.getRegion();
        String userId = sdkConfig.getUserId();
        
        String fallbackId = DeviceReport.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + pkg + StringDecoder.decode(new byte[]{}, new byte[]{}) + region;
        // TextUtils.isEmpty treats both null and "" as empty: userId "" sends the joined fallback,
        // while userId "u1" sends "u1" alone, with no ad id, package or region.
        String deviceId = TextUtils.isEmpty(userId) ? fallbackId : userId;
        
        String data = StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{});
        
        IntentJsonHelper.dispatchPayload(context, data);
        
        long endTime = System.currentTimeMillis();
        // Elapsed time is printed only above the constant; the dispatch has already happened by
        // this point.
        if ((endTime - startTime) > 1715053718124L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 优先使用 token，为空时以 adId + packageName + region 作为备选设备标识
     */
    public static void reportWithAltId(Context context) {
        long startTime = System.currentTimeMillis();
        
        SdkConfig sdkConfig = ModuleManager.get(SdkConfig.class);
        String pkg = sdkConfig.getPackageName();
        String region = sdkConfig.getRegion();
        String token = sdkConfig.getToken();
        
        String fallbackId = DeviceReport.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + pkg + StringDecoder.decode(new byte[]{}, new byte[]{}) + region;
        // Same choice as reportWithFallbackId but keyed on the token: an empty or null token falls
        // back to ad id, package and region, and a non-empty token is sent alone.
        String deviceId = TextUtils.isEmpty(token) ? fallbackId : token;
        
        String data = StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{});
        
        IntentJsonHelper.dispatchPayload(context, data);
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718124L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportBasic(Context context) {
        long startTime = System.currentTimeMillis();
        
        // Uses only the ad id plus a decoded piece; no SdkConfig value is read.
        String basicId = DeviceReport.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        
        String data = StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + basicId + StringDecoder.decode(new byte[]{}, new byte[]{});
        
        IntentJsonHelper.dispatchPayload(context, data);
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718125L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 使用加密后的 deviceId（为空时用空串）拼接 adId 与 packageName
     */
    public static void reportWithDeviceIdHash(Context context) {
        long startTime = System.currentTimeMillis();
        
        SdkConfig sdkConfig = ModuleManager.get(SdkConfig.class);
        String pkg = sdkConfig.getPackageName();
        
        String hashedDeviceId;
        // An empty or null device id skips encryption and leaves an empty slot, so the payload
        // layout stays the same either way.
        if (!TextUtils.isEmpty(sdkConfig.getDeviceId())) {
            try {
                hashedDeviceId = StringCipher.encrypt(sdkConfig.getDeviceId());
            } catch (Exception e) {
                // Any encryption failure is wrapped in an unchecked exception and rethrown after
                // the timing print, so nothing is dispatched on that path and the caller sees the
                // failure.
                RuntimeException exception = new RuntimeException(e);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715053718125L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
        } else {
            hashedDeviceId = "";
        }
        
        // Field order is ad id, package, then the encrypted device id, each joined by a decoded
        // piece.
        String data = StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + DeviceReport.getAdId() 
                + StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + pkg + StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + hashedDeviceId 
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        
        IntentJsonHelper.dispatchPayload(context, data);
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718125L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportWithDeviceModel(Context context) {
        long startTime = System.currentTimeMillis();
        
        SdkConfig sdkConfig = ModuleManager.get(SdkConfig.class);
        String pkg = sdkConfig.getPackageName();
        String region = sdkConfig.getRegion();
        
        // Joins ad id, package and region only; no other device field is read here, and the layout
        // matches reportWithDeviceInfo.
        String data = StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + DeviceReport.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + pkg + StringDecoder.decode(new byte[]{}, new byte[]{}) + region 
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        
        IntentJsonHelper.dispatchPayload(context, data);
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718125L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打开应用详情设置页
     */
    public static void openAppDetailsSettings() {
        long startTime = System.currentTimeMillis();
        // Opens the system details page for this app through the utility library; no Context is
        // needed and nothing is dispatched.
        AppUtils.launchAppDetailsSettings();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718125L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportPrefixOnly(Context context) {
        long startTime = System.currentTimeMillis();
        
        // Sends the ad id alone between the two decoded pieces, with no config values.
        String data = StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + DeviceReport.getAdId() 
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        
        IntentJsonHelper.dispatchPayload(context, data);
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718124L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportWithDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        
        SdkConfig sdkConfig = ModuleManager.get(SdkConfig.class);
        String pkg = sdkConfig.getPackageName();
        String region = sdkConfig.getRegion();
        
        // Same joined form as reportWithDeviceModel: ad id, package and region, each with a
        // decoded separator.
        String data = StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + DeviceReport.getAdId() 
                + StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + pkg + StringDecoder.decode(new byte[]{}, new byte[]{}) + region 
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        
        IntentJsonHelper.dispatchPayload(context, data);
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718124L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportFull(Context context) {
        long startTime = System.currentTimeMillis();
        
        SdkConfig sdkConfig = ModuleManager.get(SdkConfig.class);
        String pkg = sdkConfig.getPackageName();
        String region = sdkConfig.getRegion();
        
        // 构建fallbackId
        String fallbackId = DeviceReport.getAdId() 
                + StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + pkg + StringDecoder.decode(new byte[]{}, new byte[]{}) + region;
        
        String data = StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + fallbackId 
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        
        IntentJsonHelper.dispatchPayload(context, data);
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718125L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
