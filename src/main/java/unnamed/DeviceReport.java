/*
 * Builds the JSON device report that the SDK attaches to outgoing data, and offers small helpers
 * that pick fixed values by the configured retry count, join identifiers with a timestamp, and
 * wrap or unwrap JSON under a single key. buildDeviceInfo reads the SdkConfig and UserManager
 * modules from ModuleManager, the Context, DeviceInfo and android.os.Build, and encrypts or
 * encodes identifiers before putting them in. appendDeviceInfo puts that report into a caller's
 * object and then passes the object to wrapObject. The class keeps no mutable state: every method
 * is static and each call does its own ModuleManager lookup. Most methods time themselves with the
 * wall clock and print the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报设备信息公共功能类
 */
public class DeviceReport {

    /**
     * Value 0. As a compile-time constant it is copied into any code that reads it, so changing it
     * requires recompiling those callers.
     */
    @Deprecated
    public static final int LEGACY_STATE_UNKNOWN = 0;

    /**
     * Alias of the deprecated constant, so both names hold 0 and compare equal.
     */
    public static final int STATE_UNKNOWN = LEGACY_STATE_UNKNOWN;

    /**
     * Returns a new object filled with device, app and user fields, or an empty object when
     * context is null. Fields are added in a fixed order. The identifier, IMEI and channel steps
     * have their own try blocks, so a failure there only drops their keys. Any other exception
     * ends the filling early, and the object is returned with the keys put so far.
     */
    public static JSONObject buildDeviceInfo(@Nullable Context context) {
		// Start of the slow-call timing. It uses the wall clock, so a clock change during the call
		// can skew the measured difference.
		long startTime = System.currentTimeMillis();
		JSONObject jsonObject = new JSONObject();
        // Both lookups run before the context check, so they happen even when context is null. The
        // provider is only dereferenced inside the try below, and that try catches any exception
        // it raises.
        SdkConfig deviceInfoProvider = ModuleManager.get(SdkConfig.class);
        UserManager userManager = ModuleManager.get(UserManager.class);
        if (context != null) {
            try {
                String uniqueId;
                // With ads enabled, the identifier is a fixed decoded value rather than anything
                // read from the config or the device.
                if (deviceInfoProvider.isAdEnabled()) {
                    uniqueId = DIXDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // Otherwise getCountry is tried first. DeviceInfo.getUniqueId is the fallback
                    // only when that returns null or an empty string, so a non-empty config value
                    // always wins.
                    uniqueId = deviceInfoProvider.getCountry();
                    if (TextUtils.isEmpty(uniqueId)) uniqueId = DeviceInfo.getUniqueId(context);
                }
                String convertedId = "";
                // The same identifier is stored twice under different keys: once through
                // StringCipher.encrypt and once through Convert.encode. A null or empty identifier
                // puts an empty string for both without calling either routine. If encrypt throws,
                // neither key is written, because both puts follow it.
                try {
                    // 获取唯一ID
                    String encryptedId = !TextUtils.isEmpty(uniqueId) ? StringCipher.encrypt(uniqueId) : "";
                    jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), encryptedId);
                    convertedId = !TextUtils.isEmpty(uniqueId) ? Convert.encode(uniqueId) : "";
                    jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), convertedId);
                } catch (Exception e) {
                    // The exception is printed and ignored, and building continues with the IMEI
                    // step.
                    e.printStackTrace();
                }
                // The IMEI has its own try, so an exception from reading or encrypting it leaves
                // only this key out. An empty or null IMEI is stored as an empty string.
                try {
                    //设置IMEI
                    String imei = DeviceInfo.getImei(context);
                    String encryptedImei = !TextUtils.isEmpty(imei) ? StringCipher.encrypt(imei) : "";
                    jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), encryptedImei);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A fixed key/value pair that depends on neither the device nor the config.
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), DIXDecoder.decode(new byte[]{}, new byte[]{}));
				//设置appToken
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoProvider.getToken());
                //设置appId
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoProvider.getAppId());
                //设置region
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoProvider.getRegion());
                // Config values go in as returned. Where a getter returns a null object, org.json
                // removes the key instead of storing null, so the report simply lacks that field.
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoProvider.getSlotId());
                //设置ver
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoProvider.getSDKVersionCode());
                // versionName
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                // Two timeout values from the config, written without conversion.
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoProvider.getTimeoutMillis());
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoProvider.getAdTimeout());
                // The channel is added only when it is non-empty, and only in encrypted form. An
                // encryption failure skips this key without stopping the rest of the report.
                try {
                    //设置渠道号
                    String channel = deviceInfoProvider.getChannel();
                    if (!TextUtils.isEmpty(channel)) {
                        channel = StringCipher.encrypt(channel);
                        jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), channel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //设置运营商
                String carrierName = deviceInfoProvider.getCarrier();
                // The carrier is URL-encoded with a charset whose name is decoded at run time, and
                // a null or empty carrier gives "". An UnsupportedEncodingException jumps to the
                // outer catch, so brand, model, package name and every later field are then
                // missing.
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(carrierName) ? "" : URLEncoder.encode(carrierName, DIXDecoder.decode(new byte[]{}, new byte[]{})));
                //设置设备的品牌
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                //设置设备的制造商
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                //设置设备的型号
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                //设置设备的系统版本（Android版本）
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                //设置APP包名
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The app name is added only when it is non-empty. getAppName is called twice,
                // once for the check and once for the value.
                if (!TextUtils.isEmpty(deviceInfoProvider.getAppName()))  jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoProvider.getAppName());
                // The user id is added only when both the UserManager module and its current
                // UserInfo are present. Otherwise the report has no user key.
                if (userManager != null) {
                    UserInfo userInfo = userManager.getUserInfo();
                    if (userInfo != null) {
                        jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // OAID is put last, so any exception in an earlier outer step also leaves it out.
                jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoProvider.getOaid());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The print below fires only when the elapsed milliseconds exceed the fixed threshold, and
        // it appends a decoded suffix to the number.
        long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1715053719295L){
			System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Never null. It is empty when context was null or when the very first outer step failed.
		return jsonObject;
	}

    /** The stat row to store: the given json with the device info appended (no context at hand). */
    public static JSONObject prepare(JSONObject json) {
        // A null context makes buildDeviceInfo return an empty object, so the row gains an empty
        // device-info entry and is then wrapped like any other.
        return appendDeviceInfo(json, null);
    }

    /**
     * Modifies the caller's object in place by putting the device report under a decoded key, then
     * returns a different object: the wrapper from wrapObject, not json itself. json must be
     * non-null, because put is called on it directly. A JSONException from that put is printed,
     * and the object is still wrapped without the report.
     */
    public static JSONObject appendDeviceInfo(JSONObject json, @Nullable Context context) {
		long startTime = System.currentTimeMillis();
		JSONObject jsonObject = json;
        try {
            jsonObject.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wrapping comes after the put, so the device report ends up one level down, inside the
        // wrapped object.
        jsonObject = wrapObject(jsonObject);
        long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1715053719295L){
			System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return jsonObject;
    }

    /**
     * 按当前模式返回对应的值
     */
    public static String getConnectionType() {
		// The result depends only on getRetryCount. Counts 0, 2 and 3 each pick their own decoded
		// value, and any other count, including 1 and negatives, takes the final branch.
		// getRetryCount is read again for each comparison, so a count that changes between reads
		// can select a different branch than the first read would.
		long startTime = System.currentTimeMillis();
        // The config comes through the helper, so its lookup time is counted in this method's
        // timing too.
        SdkConfig deviceInfoProvider = getDeviceInfoProvider();
        if (deviceInfoProvider.getRetryCount() == 0){
            String connectionType = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return connectionType;
        } else if ( deviceInfoProvider.getRetryCount() == 2){
            String connectionType = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return connectionType;
        }else if (deviceInfoProvider.getRetryCount() == 3){
            String connectionType = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return connectionType;
        }else{
            String connectionType = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return connectionType;
        }
    }

    /**
     * 按当前模式返回对应的值
     */
    public static String getCarrierName() {
		// Same four-way choice as getConnectionType: count 0, 2 or 3, or anything else, selects
		// one of four decoded strings. For example, a count of 5 returns the last branch's value.
		long startTime = System.currentTimeMillis();
        SdkConfig deviceInfoProvider = getDeviceInfoProvider();
        if (deviceInfoProvider.getRetryCount() == 0) {
            String carrierName = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return carrierName;
        } else if (deviceInfoProvider.getRetryCount() == 2) {
            String carrierName = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return carrierName;
        }else if (deviceInfoProvider.getRetryCount() == 3) {
            String carrierName = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return carrierName;
        }else {
            String carrierName = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return carrierName;
        }
    }

    /**
     * 按当前模式返回对应的值
     */
    public static String getNetworkOperator() {
		// Branches on the retry count exactly like the two methods above, so a count of 1 falls
		// through to the else value.
		long startTime = System.currentTimeMillis();
        SdkConfig deviceInfoProvider = getDeviceInfoProvider();
        if (deviceInfoProvider.getRetryCount() == 0){
            String networkOperator = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return networkOperator;
        } else if (deviceInfoProvider.getRetryCount() == 2) {
            String networkOperator = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return networkOperator;
        }else if (deviceInfoProvider.getRetryCount() == 3){
            String networkOperator = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return networkOperator;
        }else {
            String networkOperator = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return networkOperator;
        }
    }

    /**
     * 按当前模式返回对应的值
     */
    public static String getDeviceId() {
		// Another retry-count switch: 0, 2 and 3 are matched explicitly, and any other value
		// reaches the trailing else.
		long startTime = System.currentTimeMillis();
        SdkConfig deviceInfoProvider = getDeviceInfoProvider();
        if (deviceInfoProvider.getRetryCount() == 0){
            String deviceId = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return deviceId;
        } else if (deviceInfoProvider.getRetryCount() == 2) {
            String deviceId = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return deviceId;
        }else if (deviceInfoProvider.getRetryCount() == 3){
            String deviceId = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return deviceId;
        }
        else {
            String deviceId = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return deviceId;
        }
    }

    /**
     * 按当前模式返回对应的值
     */
    public static String getSubscriberId() {
		// Same selection pattern. Only the four decoded values can be returned, and the choice
		// never looks at anything but the retry count.
		long startTime = System.currentTimeMillis();
        SdkConfig deviceInfoProvider = getDeviceInfoProvider();
        if (deviceInfoProvider.getRetryCount() == 0){
            String subscriberId = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return subscriberId;
        } else if ( deviceInfoProvider.getRetryCount() == 2){
            String subscriberId = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return subscriberId;
        }else if (deviceInfoProvider.getRetryCount() == 3){
            String subscriberId = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return subscriberId;
        }
        else{
            String subscriberId = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return subscriberId;
        }
    }

    /**
     * 按当前模式返回对应的值
     */
    public static String getPhoneNumber() {
		// Same selection pattern. A count of 4 is treated like 1 or -1, because all of them reach
		// the final branch.
		long startTime = System.currentTimeMillis();
        SdkConfig deviceInfoProvider = getDeviceInfoProvider();
        if (deviceInfoProvider.getRetryCount() == 0){
            String phoneNumber = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return phoneNumber;
        } else if (deviceInfoProvider.getRetryCount() == 2) {
            String phoneNumber = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return phoneNumber;
        }else if (deviceInfoProvider.getRetryCount() == 3) {
            String phoneNumber = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return phoneNumber;
        }
        else {
            String phoneNumber = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return phoneNumber;
        }
    }

    /**
     * 按当前模式返回对应的值
     */
    public static String getAdId() {
		// Same four-branch choice by retry count. The timing print is repeated in every branch
		// because each one returns directly.
		long startTime = System.currentTimeMillis();
        SdkConfig deviceInfoProvider = getDeviceInfoProvider();
        if (deviceInfoProvider.getRetryCount() == 0){
            String adId = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return adId;
        } else if (deviceInfoProvider.getRetryCount() == 2) {
            String adId = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return adId;
        }else if (deviceInfoProvider.getRetryCount() == 3) {
            String adId = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return adId;
        }
        else {
            String adId = DIXDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1715053719295L){
				System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return adId;
        }
    }

    /**
     * 取出被包装的内层对象
     */
    @Nullable
    public static JSONObject getInnerObject(JSONObject object) {
		long startTime = System.currentTimeMillis();
        // Null-safe. A null argument, a missing key, or a value that is not a JSON object all give
        // null, because optJSONObject returns null instead of throwing.
        JSONObject inner = object == null ? null : object.optJSONObject(DIXDecoder.decode(new byte[]{}, new byte[]{}));
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1715053719295L){
			System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return inner;
    }

	/**
	 * 拼接参数并追加时间戳
	 */
	public static String buildTimestampedId(String phoneId, String algVersion, @Nullable String attach) {
		// Joins the three parts with no separator. A null attach appends the text "null", as
		// StringBuilder does for null strings. For example, "p1", "v2" and null give "p1v2null"
		// before the suffixes are added.
		long startTime = System.currentTimeMillis();
		StringBuilder localBuilder = new StringBuilder();
		localBuilder.append(phoneId);
		localBuilder.append(algVersion);
		localBuilder.append(attach);
		// Picks one of two decoded strings, depending on whether a decoded marker already occurs
		// anywhere in the joined text, including inside phoneId or attach.
		if (localBuilder.indexOf(DIXDecoder.decode(new byte[]{}, new byte[]{})) == -1){
			localBuilder.append(DIXDecoder.decode(new byte[]{}, new byte[]{}));
		} else{
			localBuilder.append(DIXDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// The separator and the current wall-clock millis make the result vary over time. Two
		// calls with equal inputs in the same millisecond give equal strings.
		localBuilder.append(DIXDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis());
		String localObject = localBuilder.toString();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1715053719295L){
			System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return localObject;
	}

    /**
     * 获取CacheIdentifier
     */
    public static String getCachedIdentifier(Context context) {
		long startTime = System.currentTimeMillis();
        // Uses the same source order as the non-ad path of buildDeviceInfo: getCountry first, then
        // DeviceInfo.getUniqueId when that is empty. The ad-enabled override is not applied here.
        // There is no try block, so any exception from the lookup or from DeviceInfo reaches the
        // caller.
        SdkConfig deviceInfoProvider = ModuleManager.get(SdkConfig.class);
        String country = deviceInfoProvider.getCountry();
        if (TextUtils.isEmpty(country)) country = DeviceInfo.getUniqueId(context);
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1715053719295L){
			System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return country;
    }

    /**
     * Does a fresh ModuleManager lookup on every call. Nothing is cached in this class, and the
     * result is returned unchecked.
     */
    private static SdkConfig getDeviceInfoProvider() {
		long startTime = System.currentTimeMillis();
        SdkConfig provider = ModuleManager.get(SdkConfig.class);
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1715053719295L){
			System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return provider;
    }


	/**
	 * Returns a new object holding the given one under a single decoded key. If the put throws,
	 * the input itself is returned unwrapped, so callers can receive either shape. A null argument
	 * gives an empty wrapper, because org.json removes the key when the value is null.
	 */
	public static JSONObject wrapObject(final JSONObject object) {
		long startTime = System.currentTimeMillis();
		JSONObject json;
		try {
			json = new JSONObject();
			json.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), object);
		} catch (Exception ex) {
			json = object;
		}
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1715053719295L){
			System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return json;
	}


	/**
	 * Wraps an array the same way, but the failure fallback differs: an empty object is returned
	 * instead of the input, because an array cannot stand in for an object. A null array also
	 * yields an empty wrapper.
	 */
	public static JSONObject wrapArray(final JSONArray array) {
		long startTime = System.currentTimeMillis();
		JSONObject json;
		try {
			json = new JSONObject();
			json.put(DIXDecoder.decode(new byte[]{}, new byte[]{}), array);
		} catch (Exception ex) {
			json = new JSONObject();
		}
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1715053719295L){
			System.out.println(endTime - startTime + DIXDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return json;
	}
}
