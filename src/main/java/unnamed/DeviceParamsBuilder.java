/*
 * Builds the device-information JSON sent with requests, the wrapper objects placed around request
 * bodies, and plain concatenated strings used as signature input. buildDeviceJson either fills a
 * fresh JSONObject on every call or, after setLegacyMode(true), delegates to
 * buildCachedDeviceJson, which keeps one static object, refreshes only some entries on each call
 * and hands back a copy. Device and OAID identifiers come from getDeviceIdentifier and
 * getOaidValue. Both return an empty string when SettingsManager2 disables device IDs, and both
 * prefer a non-empty MediaStoreKvCache value when push is enabled. The signature helpers join a
 * prefix from getSavedId, getCarrierName or getEmptyId with the request ID, digits derived from
 * the flag and the current time; the JSON builders instead MD5 their own signature string and
 * store it lower-cased.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备参数构建工具类
 * 提供设备信息参数及签名字符串的构建方法
 */
public class DeviceParamsBuilder {
    private static StringBuilder sharedBuilder;
    /**
     * Filled lazily by buildCachedDeviceJson, and only while it is empty and the device ID is not.
     * A later change of device ID therefore keeps the old encrypted value until clearCachedId
     * resets this field.
     */
    private static String cachedEncodedId;  // 缓存加密后的设备ID，避免重复加密
    /**
     * Shared object behind the legacy path; it is created on the first cached build that has a
     * non-null context and reused afterwards. Access goes through the synchronized
     * buildCachedDeviceJson, and callers receive a copy rather than this instance.
     */
    private static JSONObject cachedJson = null; // 缓存JSON对象，避免重复创建
    /**
     * Selects the cached path in buildDeviceJson. It starts false, so by default every call builds
     * a new object.
     */
    private static boolean legacyMode = false;  // 是否使用传统（缓存）模式

    /**
     * 构建设备信息JSON对象
     * @param context 上下文对象，用于获取应用信息
     * @param hasAppId 与isEncrypted同时为true时放入原始设备ID
     * @param isEncrypted 为true时放入加密后的设备ID，并将设备ID加入签名
     * @return 包含所有设备信息的JSONObject对象
     */
    public static JSONObject buildDeviceJson(Context context, boolean hasAppId, boolean isEncrypted) {
        // 如果启用传统模式，使用缓存方式构建JSON
        if (legacyMode) {
            // The legacy path returns a reparsed copy of the shared cache. A caller can therefore
            // modify the result without changing what later calls return.
            return buildCachedDeviceJson(context, hasAppId, isEncrypted);
        }
        
        // 记录开始时间，用于统计耗时
        long startTime = SystemClock.elapsedRealtime();
        // 创建设备信息JSON对象
        JSONObject deviceJson = new JSONObject();
        // 检查上下文是否有效
        if (context != null) {
            // A JSONException from any put skips all remaining entries, but the partly filled
            // object is still returned. With a null context the result is an empty JSONObject.
            try {
                int networkType = getNetworkType();
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
                
                // The raw identifier is added only when both flags are true.
                // buildDeviceJsonWithFlag always passes isEncrypted as true, so through that entry
                // point its flag alone decides this.
                if (hasAppId && isEncrypted) {
                    // 获取设备ID
                    String deviceId = getDeviceIdentifier(context);
                    // 将设备ID放入JSON对象
                    deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                }
                
                if (isEncrypted) {
                    // Any exception from the component lookup or from encryptDeviceId falls back
                    // to putting the unencrypted identifier. getDeviceIdentifier is called again
                    // for that, so settings and cache are read once more.
                    try {
                        // 尝试加密设备ID
                        String encryptedOaid = ComponentManager.Companion.getManager().getDeviceIdComponent().encryptDeviceId(getDeviceIdentifier(context));
                        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedOaid);
                    } catch (Exception e) {
                        // 加密失败时使用原始设备ID作为备用方案
                        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                    }
                }
                
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                String channelName = ChannelUtils.getChannel(context);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelName);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getManager().getUserComponent().getUserId());
                
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // Four entries are fixed at -1 here, and the cached build writes the same four
                // values.
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Keys.PRODUCT_ID);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getCountry());
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getRegion());
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getIpAddress(context));
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSupplierId());
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getImei(context));
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getHardwareInfo(context));
                
                // 添加OAID和CDID相关信息
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getManager().getDeviceIdComponent().getMdidInfo();
                // OAID and CDID entries are written only when the mdid info and the respective
                // value are non-null. The OAID stored is whatever getOaidValue returns, which can
                // be a cached value or an empty string rather than mdidInfoBean.getOaid() itself.
                if (mdidInfoBean != null) {
                    // 添加OAID
                    if (mdidInfoBean.getOaid() != null) {
                        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidValue(context));
                    }
                    // 添加CDID
                    if (mdidInfoBean.getCdid() != null) {
                        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                    }
                }
                
                // 添加屏幕信息
                DisplayInfoUtils displayInfoUtils = DisplayInfoUtils.getInstance();
                // The stored value is String.valueOf of the text scale read from AppHelper's
                // application resources, not from the context passed in.
                String screenResolution = String.valueOf(displayInfoUtils.getTextScale(AppHelper.getApplication().getResources()));
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenResolution);
                
                // 添加时间戳
                long timestamp = System.currentTimeMillis();
                // This same timestamp variable also goes into the signature below, so the stored
                // time and the hashed time always match.
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                // 添加签名信息
                StringBuilder signature = new StringBuilder();
                // The signature input is a decoded segment, then PRODUCT_ID, then another segment,
                // then the device identifier only when isEncrypted is true, then a segment, the
                // timestamp and two more segments. With isEncrypted false the identifier is left
                // out and the rest is unchanged.
                signature.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(Keys.PRODUCT_ID)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 需要加密时，将设备ID添加到签名中
                if (isEncrypted) {
                    signature.append(getDeviceIdentifier(context));
                }
                signature.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(timestamp)  // 添加时间戳
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The MD5 result is lower-cased before it is stored, so the hex case of the entry
                // does not depend on what Md5Utils produces.
                String finalSignature = Md5Utils.md5(signature.toString());
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),  finalSignature.toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = SystemClock.elapsedRealtime();
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);
        
        return deviceJson;
    }

    /**
     * 包装参数，统一返回格式
     * @param params 原始参数对象
     * @return 包装后的参数对象，出错时返回原始参数对象
     */
    public static JsonParams wrapParams(JsonParams params, boolean isEncrypted) {
        // On success the result holds int 0, then 0 when isEncrypted is true or 1 when it is
        // false, then params nested under a third key. For example, isEncrypted false gives the
        // second int 1. Any exception returns the original params unwrapped, so a caller cannot
        // tell from the returned type whether wrapping happened.
        JsonParams retobj = new JsonParams();
        try {
            // 构建包装结构
            retobj.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            retobj.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), isEncrypted ? 0 : 1);
            retobj.putParams(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            return retobj;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return params;
    }

    /**
     * 包装JSON对象，统一返回格式
     * @param reqobj 原始JSON对象
     * @return 包装后的JSON对象，出错时返回原始JSON对象
     */
    public static JSONObject wrapJson(JSONObject reqobj, boolean isEncrypted) {
        // Same three-entry structure as wrapParams, built with JSONObject. If a put fails, reqobj
        // itself comes back instead of a wrapper.
        JSONObject retobj = new JSONObject();
        try {
            // 构建包装结构
            retobj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            retobj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEncrypted ? 0 : 1);
            retobj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqobj);
            return retobj;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return reqobj;
    }

    /**
     * 构建基本设备信息JSON对象
     * @param context 上下文对象
     * @return 包含基本设备信息的JSONObject对象
     */
    public static JSONObject buildBasicDeviceJson(Context context) {
        // Equivalent to buildDeviceJson(context, false, true): the encrypted identifier and the
        // identifier-bearing signature are included, the raw identifier is not.
        return buildDeviceJsonWithFlag(context, false);
    }

    /**
     * 构建带有标志的设备信息JSON对象
     * @param context 上下文对象
     * @return 包含设备信息的JSONObject对象
     */
    public static JSONObject buildDeviceJsonWithFlag(Context context, boolean flag) {
        // Passes flag as hasAppId with isEncrypted fixed at true, so flag true adds the raw
        // identifier on top of the encrypted one.
        return buildDeviceJson(context, flag, true);
    }

    /**
     * 构建基本设备信息JSON对象，并加密其中的一个字段
     * @param context 上下文对象
     * @return 设备信息JSONObject对象
     */
    public static JSONObject buildEncryptedDeviceJson(Context context) {
        // When the checked key is present, one entry's value (an empty string if that entry is
        // absent) is AES-encrypted and stored, and then one key is removed. Any exception,
        // including one from AESUtils.encrypt, is swallowed. The object is returned as far as it
        // got, which can be after the put but before the remove.
        JSONObject deviceJson = buildBasicDeviceJson(context);
        try {
            if (deviceJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AESUtils.encrypt(deviceJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                deviceJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // 加密失败时返回未处理的对象
        }
        return deviceJson;
    }

    /**
     * 构建包装后的设备信息JSON对象
     * @param context 上下文对象
     * @return 包装后的设备信息JSONObject对象
     */
    public static JSONObject buildWrappedDeviceJson(Context context) {
        // Fixes flag at true, so the nested device JSON carries the encrypted identifier and
        // includes it in the signature.
        return buildWrappedJson(context, true);
    }

    /**
     * 构建包装后的JSON对象
     * @param context 上下文对象
     * @return 包装后的JSONObject对象
     */
    public static JSONObject buildWrappedJson(Context context, boolean flag) {
        // hasAppId is always false here, so the nested object never holds the raw identifier. flag
        // only decides whether the encrypted identifier and the identifier part of the signature
        // appear. A failed put returns an empty object.
        JSONObject deviceInfo = new JSONObject();
        try {
            // 构建设备信息并包装到一个字段中
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceJson(context, false, flag));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

    /**
     * 构建签名
     * @param requestId 请求ID
     * @param secretKey 密钥
     * @return 签名字符串
     */
    public static String buildSignature(int requestId, String secretKey, boolean flag) {
        // The prefix is chosen by getCarrierName. With flag false that is always
        // Keys.DEFAULT_CARRIER.
        return buildSignatureString(requestId, secretKey, getCarrierName(flag), flag);
    }

    /**
     * 构建默认签名
     * @param requestId 请求ID
     * @param secretKey 密钥
     * @return 签名字符串
     */
    public static String buildSignatureDefault(int requestId, String secretKey, boolean flag) {
        // The prefix comes from getEmptyId, which ignores flag.
        return buildSignatureString(requestId, secretKey, getEmptyId(flag), flag);
    }

    /**
     * 以保存的ID为前缀构建签名
     * @param requestId 请求ID
     * @param secretKey 密钥
     * @return 签名字符串
     */
    public static String buildSignatureWithSavedId(int requestId, String secretKey, boolean flag) {
        // The prefix comes from getSavedId(flag): a stored value, a decoded fallback, or
        // Keys.DEFAULT_SAVED_ID.
        return buildSignatureString(requestId, secretKey, getSavedId(flag), flag);
    }

    /**
     * 构建带时间戳的签名
     * @param requestId 请求ID
     * @param secretKey 密钥
     * @return 签名字符串
     */
    public static String buildTimestampedSignature(int requestId, String secretKey) {
        // Differs from buildSignatureString by taking its prefix from the push flag, and by having
        // no flag digit and no literal "0" segment. The result is returned as plain text without
        // hashing, and each call differs because of currentTimeMillis.
        return getSavedId(FeatureFlags.isPushEnabled()) + secretKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    /**
     * 在字符串前添加保存的ID
     * @param params 原始参数字符串
     * @return 添加前缀后的字符串
     */
    public static String prefixWithAppId(String params, boolean flag) {
        // Only prepends the saved-ID prefix; a null params becomes the text "null" after the
        // prefix.
        return getSavedId(flag) + params;
    }

    /**
     * 构建带时间戳的参数
     * @param params 原始参数字符串
     * @return 添加时间戳后的参数字符串
     */
    public static String appendTimestamp(String params) {
        // A separator and the current millis are appended only when params is non-null and does
        // not already contain the checked marker. Calling it again on its own output adds no
        // second timestamp, provided the marker matches what was appended. A null input comes back
        // as null.
        if (params != null && !params.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            params += StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
        }
        return params;
    }

    /**
     * 获取设备OAID值
     * @param context 上下文对象
     * @return OAID值或空字符串
     */
    public static String getOaidValue(Context context) {
        // 如果未启用，返回空字符串
        if (!SettingsManager2.getInstance().isDeviceIdEnabled()) return "";
        // With push enabled, a non-empty cached value is returned before the component manager is
        // consulted. Inside this class, getOaidValue is called only after getMdidInfo() has been
        // checked for null.
        if (FeatureFlags.isPushEnabled()) {
            // 从缓存中获取OAID
            String cachedOaid = MediaStoreKvCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(cachedOaid)) {
                return cachedOaid;
            }
        }
        // 从组件管理器获取OAID
        return ComponentManager.Companion.getManager().getDeviceIdComponent().getMdidInfo().getOaid();
    }

    /**
     * 获取设备标识符（缓存的设备ID或设备工具类提供的ID）
     * @param context 上下文对象
     * @return 设备标识符
     */
    public static String getDeviceIdentifier(Context context) {
        // 如果未启用，返回空字符串
        if (!SettingsManager2.getInstance().isDeviceIdEnabled()) return "";
        // Same order as getOaidValue: the disabled setting gives an empty string, a non-empty
        // cache value wins when push is enabled, and otherwise DeviceUtils.getDeviceId is used. An
        // empty string here keeps cachedEncodedId from being filled.
        if (FeatureFlags.isPushEnabled()) {
            // 从缓存中获取设备ID
            String oaidValue = MediaStoreKvCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(oaidValue)) {
                return oaidValue;
            }
        }
        // 从设备工具类获取设备ID
        return DeviceUtils.getDeviceId(context);
    }

    /**
     * 设置传统模式
     * @param mode 是否启用传统模式
     */
    public static void setLegacyMode(boolean mode) {
        // Affects only later buildDeviceJson calls. An existing cachedJson is kept and reused if
        // the mode is turned on again.
        legacyMode = mode;
    }

    /**
     * 构建并缓存设备信息JSON对象
     * @param context 上下文对象
     * @param hasAppId 与includeDeviceId同时为true时放入原始设备ID
     * @param includeDeviceId 是否包含设备ID
     * @return 缓存的设备信息JSONObject对象的副本
     */
    public static synchronized JSONObject buildCachedDeviceJson(Context context, boolean hasAppId, boolean includeDeviceId){
        // 记录开始时间，用于统计耗时
        long startTime = SystemClock.elapsedRealtime();
        
        // 检查上下文是否有效
        if (context != null) {
            // The entries filled inside this null check are captured once, when the cache is
            // created. Later calls never refresh them, so network type, version, channel, IP
            // address and the rest stay as first read.
            try {
                // 如果缓存的JSON对象不存在，创建新对象
                if(cachedJson == null){
                    cachedJson = new JSONObject();
                    // 添加基本设备信息
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getNetworkType());
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(context));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Keys.PRODUCT_ID);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getCountry());
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getRegion());

                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getIpAddress(context));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // 移除可能存在的旧设备ID
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clearing the entry first matters because cachedJson outlives each call. Without
                // it, an identifier written by an earlier call would stay when this call's flags
                // are false.
                if (hasAppId && includeDeviceId) {
                    String deviceId = getDeviceIdentifier(context);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                }
                
                // 放入加密后的设备ID
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Encryption runs only while cachedEncodedId is empty, so later calls reuse the
                // first result. The inner try covers only the put, and falls back to the plain
                // identifier if that put fails.
                if (includeDeviceId) {
                    String deviceId = getDeviceIdentifier(context);
                    if (TextUtils.isEmpty(cachedEncodedId) && !TextUtils.isEmpty(deviceId)) {
                        cachedEncodedId = ComponentManager.Companion.getManager().getDeviceIdComponent().encryptDeviceId(deviceId);
                    }
                    try {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedEncodedId);
                    }catch (Exception e){
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    }
                }
                
                // 仅在值为空时填充
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getManager().getUserComponent().getUserId());
                }
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSupplierId());
                }
                // Unlike the entries captured once, IMEI and hardware info are removed and re-read
                // on every cached build.
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getImei(context));

                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getHardwareInfo(context));
                
                // OAID and CDID are overwritten only when present, and nothing here removes them.
                // A value from an earlier call remains if the mdid info or its field later becomes
                // null.
                MdidInfoBean oaid = ComponentManager.Companion.getManager().getDeviceIdComponent().getMdidInfo();
                if (oaid != null) {
                    // 添加OAID（如果存在）
                    if (oaid.getOaid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidValue(context));
                    }
                    // 添加CDID（如果存在）
                    if (oaid.getCdid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid.getCdid());
                    }
                }
                
                // 添加屏幕信息
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Same text-scale value as in buildDeviceJson, removed first and then recomputed
                // on every call.
                DisplayInfoUtils displayInfoUtils = DisplayInfoUtils.getInstance();
                String screenResolution = String.valueOf(displayInfoUtils.getTextScale(AppHelper.getApplication().getResources()));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenResolution);

                // 移除可能存在的旧时间戳
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timestamp = System.currentTimeMillis();
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);

                // 构建签名
                StringBuilder signature = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + Keys.PRODUCT_ID +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                // 包含设备ID时，将设备ID添加到签名中
                if (includeDeviceId) {
                    String deviceId = getDeviceIdentifier(context);
                    signature.append(deviceId);
                }

                signature.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(timestamp)  // 添加时间戳
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                // The hash is lower-cased and stored in the shared object, replacing the previous
                // call's signature entry.
                String finalSignature = Md5Utils.md5(signature.toString());

                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), finalSignature.toLowerCase());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long endTime = SystemClock.elapsedRealtime();
        JSONObject resultJson;
        try {
            // Round-tripping through toString gives the caller an independent copy. If parsing
            // fails, the shared cachedJson itself is returned, and changes to it would then reach
            // later calls.
            resultJson = new JSONObject(cachedJson.toString());
        } catch (JSONException e) {
            // 如果复制失败，返回缓存对象
            return cachedJson;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);
        
        return resultJson;
    }

    /**
     * 构建签名字符串
     * @param requestId 请求ID
     * @param secretKey 密钥
     * @param appId 前缀
     * @return 签名字符串
     */
    public static String buildSignatureString(int requestId, String secretKey, String appId, boolean flag) {
        // Order is appId, secretKey, two segments, requestId, a segment, the flag digit, a
        // segment, the literal "0", a segment, then the millis. For example, requestId 7 with flag
        // true yields appId + secretKey + segs + "7" + seg + "0" + seg + "0" + seg + millis,
        // because !flag maps true to 0. The result is not hashed.
        String signatureStr = appId +
                secretKey +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                requestId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (!flag ? 1 : 0) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                "0" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                System.currentTimeMillis();
        return signatureStr;
    }

    /**
     * 构建原始签名字符串
     * @param secretKey 前缀
     * @param appId 附加在requestId之后的部分
     * @param requestId 紧随前缀的部分
     * @return 原始签名字符串
     */
    public static String buildRawSignature(String secretKey, String appId, String requestId, boolean flag) {
        // Concatenation order is secretKey, requestId, appId, so the argument order differs from
        // the output order. Flag true again contributes the digit 0, and the current millis make
        // each call unique.
        String signatureStr = secretKey +
                requestId +
                appId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (!flag ? 1 : 0) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                "0" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                System.currentTimeMillis();
        return signatureStr;
    }

    /**
     * 以保存的ID为前缀构建原始签名字符串
     * @return 原始签名字符串
     */
    public static String buildRawSignatureWithSavedId(String appId, String requestId, boolean flag) {
        // The saved-ID prefix fills the secretKey position, so it comes first in the output.
        return buildRawSignature(getSavedId(flag), appId, requestId, flag);
    }

    /**
     * 获取网络类型
     * @return 网络类型值
     */
    public static int getNetworkType() {
        // With push disabled the constant Keys.DEFAULT_NETWORK_TYPE is returned without reading
        // settings.
        if (!FeatureFlags.isPushEnabled()) {
            return Keys.DEFAULT_NETWORK_TYPE;
        } else {
            // 返回网络类型设置
            return SettingsManager2.getInstance().getNetworkType();
        }
    }

    /**
     * 获取运营商名称
     * @return 运营商名称或默认值
     */
    public static String getCarrierName(boolean flag) {
        // With flag true and a non-empty stored value, three markers are tested in order and the
        // first match picks the result. For example, a value matching both the first and second
        // markers returns the first mapping. No match, an empty value or flag false all give
        // Keys.DEFAULT_CARRIER.
        if (flag) {
            String iso = SettingsHolder.getInstance().getStoredValue();
            // 不为空时，根据其包含的内容选择返回值
            if (!iso.isEmpty()) {
                if (iso.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (iso.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (iso.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                return Keys.DEFAULT_CARRIER;
            }
        }
        return Keys.DEFAULT_CARRIER;
    }

    /**
     * 获取空ID
     * @return 空ID字符串
     */
    public static String getEmptyId(boolean flag) {
        // flag is ignored; every call returns the same decoded constant.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取已保存的ID
     * @return 保存的ID或默认值
     */
    public static String getSavedId(boolean flag) {
        // With flag true, a non-empty stored value is returned, and an empty one falls back to a
        // decoded constant rather than Keys.DEFAULT_SAVED_ID. That fallback differs from
        // getSavedIdOrDefault, which ends at the default in that case.
        if (flag) {
            String ngId = SettingsHolder.getInstance().getStoredValue();
            if (!ngId.isEmpty()) {
                return ngId;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return Keys.DEFAULT_SAVED_ID;
    }

    /**
     * 获取已保存的ID，某个特定值会被替换
     * @return 保存的ID或默认值
     */
    public static String getSavedIdOrDefault(boolean flag) {
        // One specific stored value is first replaced by another decoded value and only then
        // checked for emptiness. If the replacement is empty, the method returns
        // Keys.DEFAULT_SAVED_ID.
        if (flag) {
            String savedId = SettingsHolder.getInstance().getStoredValue();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(savedId)) {
                savedId = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!savedId.isEmpty()) {
                return savedId;
            }
        }
        return Keys.DEFAULT_SAVED_ID;
    }

    /**
     * 判断ID是否为空
     * @return 如果ID为空返回true，否则返回false
     */
    public static boolean isIdEmpty() {
        // Compares getSavedId under the push flag against a decoded constant. isIdUnknown and
        // isIdNotSet do the same with their own constant.
        return getSavedId(FeatureFlags.isPushEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断ID是否未知
     * @return 如果ID未知返回true，否则返回false
     */
    public static boolean isIdUnknown() {
        return getSavedId(FeatureFlags.isPushEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断ID是否未设置
     * @return 如果ID未设置返回true，否则返回false
     */
    public static boolean isIdNotSet() {
        return getSavedId(FeatureFlags.isPushEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取存储的设备ID
     * @return 存储的设备ID或null
     */
    public static String getStoredDeviceId() {
        // Reads the cache directly, without the device-ID setting check that getDeviceIdentifier
        // applies, and returns null when nothing is stored.
        return MediaStoreKvCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * 获取供应商ID
     * @return 供应商ID
     */
    public static String getSupplierId() {
        // Read on every fresh build, but in the cached build only while the stored entry is empty.
        return ComponentManager.Companion.getManager().getUserComponent().getSupplierId();
    }

    /**
     * 清除缓存的ID
     */
    public static void clearCachedId() {
        // Resets to an empty string rather than null. TextUtils.isEmpty treats both the same, so
        // the next cached build with a non-empty device ID encrypts again.
        cachedEncodedId = "";
    }
}
