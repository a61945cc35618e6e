/*
 * Keeps app settings in three stores and exposes typed getters and setters over them. A config
 * PreferenceStore holds most values, and an MMKV instance chosen by mmkvId holds the launch count
 * and several strings and flags. MediaStoreKvCache holds one int saved as text, and a HashMap
 * holds values that are never persisted. Most keys are decoded by StringDecoder inside each call,
 * so a getter and a setter share a value only when they decode the same bytes. Some checks combine
 * values: isFeatureActive needs acceptance and no block, and in isRemoteBlocked a server switch
 * from ComponentManager overrides the locally stored flags.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingsManager2 {
    //region key
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String intMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String cachedFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String cachedBoolKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    //endregion
    private HashMap<String, Object> memoryCache = new HashMap<>();
    private static volatile SettingsManager2 instance;

    /**
     * Lazily creates the shared instance with double-checked locking, and volatile makes a fully
     * constructed object visible to threads that skip the lock.
     */
    public static SettingsManager2 getInstance() {
        // The first check lets calls after creation return without taking the class lock.
        if (instance == null) {
            synchronized (SettingsManager2.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // each constructing an instance.
                if (instance == null) {
                    instance = new SettingsManager2();
                }
            }
        }
        return instance;
    }


    public static boolean isLastDigitEven(Context context) {
        // 获取设备标识符
        String deviceId = DeviceParamsBuilder.getDeviceIdentifier(context);
        if (!TextUtils.isEmpty(deviceId)) {
            // 获取最后一个字符
            char lastChar = deviceId.charAt(deviceId.length() - 1);
            // Integer.valueOf(char) widens the char to its UTF-16 code, not its digit value: '8'
            // gives 56, which is even, so true; '7' gives 55, so false; a letter such as 'a' gives
            // 97, so false.
            int digit = Integer.valueOf(lastChar);
            // 判断字符编码是否为偶数
            return digit % 2 == 0;
        }
        // A null or empty identifier is treated as odd.
        return false;
    }

    /**
     * Returns 0 both when getMMKV yields null and when the key has never been written.
     */
    public static long getLaunchCount() {
        long count = 0;
        MMKV mmkv = MmkvManager.getInstance().getMMKV(mmkvId);
        if (mmkv != null) {
            count = mmkv.decodeLong(launchCountKey, 0);
        }
        return count;
    }

    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getMMKV(mmkvId);
        if (mmkv != null) {
            // Read-then-write: the current count comes from getLaunchCount and count+1 is stored,
            // so a stored 4 becomes 5; nothing is written when getMMKV returns null.
            long count = getLaunchCount() + 1;
            mmkv.encode(launchCountKey, count);
        }
    }

    public void initDefaultValues() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        // Writes happen in two cases only: when the stored value is empty, and when it equals one
        // decoded constant; any other stored value is left as it is.
        String storedDate = configStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(storedDate)) {
            configStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            configStore.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(storedDate)) {
            configStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            configStore.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Same result as isStoredValueChanged, to which it delegates.
     */
    public boolean isValueDifferent() { return isStoredValueChanged(); }

    public boolean isStoredValueChanged() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        String storedValue = configStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Returns false only when the stored string equals this decoded constant; any other stored
        // string gives true.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(storedValue)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public long getStoredLong() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        return configStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public int getConfiguredInt() {
        // The second decoded argument is the default passed to getValue; parseInt throws
        // NumberFormatException if the stored text is not an integer. saveIntAsString writes to
        // this cache as String.valueOf(int).
        int dddd = Integer.parseInt(MediaStoreKvCache.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Zero is mapped to Keys.DEFAULT_VALUE, so stored "0" returns that default while stored
        // "5" returns 5.
        if (dddd == 0) {
            // 默认值
            return Keys.DEFAULT_VALUE;
        }
        return dddd;
    }

    public boolean getStoredFlagOff() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        return configStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isAccepted() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        return configStore.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Device ids (OAID, device identifier) are read only once the user has accepted the terms. */
    public boolean isDeviceIdEnabled() {
        return isAccepted();
    }

    /** The network type stored in the config store (0: unknown). */
    public int getNetworkType() {
        return getStoredInt();
    }

    public boolean isEnabledByDefault() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        // Defaults to true, so a flag that was never written reads as on.
        return configStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);// 默认 true
    }

    public int getStoredInt() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        return configStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public boolean isStoredBoolDisabled() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        return configStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isStoredFlagOn() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        // Default true: an unset key reports the flag as on.
        return configStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public String getStoredString() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        return configStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public String getStringValue() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        return configStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public String readMmkvString() {
        String v = MmkvManager.getInstance().getMMKV(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    public String readMmkvText() {
        String v = MmkvManager.getInstance().getMMKV(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    public String readMmkvValue() {
        String v = MmkvManager.getInstance().getMMKV(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    public boolean getStoredBoolFlag() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        return configStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isMmkvFlagSet() {
        boolean hadShown = MmkvManager.getInstance().getMMKV(mmkvId).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return hadShown;
    }


    public void saveStringNow(String content) {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        configStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        // Uses commitAsync, while the other config-store setters here call commit2 after writing.
        configStore.commitAsync();
    }

    public void saveFlagSync(boolean veSrc) {
        PreferenceStore configCache = PreferenceStore.getConfigStore(AppHelper.getApplication());
        configCache.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), veSrc);
        configCache.commit2();
    }


    public void setStoredFlag(boolean isZoom) {
        PreferenceStore configCache = PreferenceStore.getConfigStore(AppHelper.getApplication());
        configCache.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isZoom);
        configCache.commit2();
    }

    public void saveIntAsString(int ifUse) {
        MediaStoreKvCache.getInstance().saveValue(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ifUse));
    }

    public void setFlagTrue() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        configStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        configStore.commit2();
    }

    public void setMmkvFlag(boolean hadShowGuide) {
        MmkvManager.getInstance().getMMKV(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), hadShowGuide);
    }


    public void saveLong(long timeInter) {
        PreferenceStore configCache = PreferenceStore.getConfigStore(AppHelper.getApplication());
        configCache.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timeInter);
        configCache.commit2();
    }

    public void saveInt(int count) {
        PreferenceStore configCache = PreferenceStore.getConfigStore(AppHelper.getApplication());
        configCache.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        configCache.commit2();
    }


    public boolean isFeatureActive() {
        // With &&, a user who has not accepted gets false without isRemoteBlocked or the server
        // switch being consulted.
        boolean enablePush = getInstance().isAccepted();
        boolean valid = enablePush && !getInstance().isRemoteBlocked();
        return valid;
    }


    /**
     * Decides the block in order: the server switch when present, then the local switch, then a
     * stored boolean.
     */
    public boolean isRemoteBlocked() {
        Boolean switchFromServer = ComponentManager.Companion.getInstance().getConfigProvider().getServerSwitch();
        // A non-null server value wins no matter what the local flags say.
        if (switchFromServer != null) {
            return switchFromServer;
        } else {
            // With no server value, the local switch decides; when it is on, the stored boolean
            // defaults to true, so a missing key counts as blocked.
            if (isFlagEnabled()) {
                PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
                boolean defaultDisable = configStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);// 默认 disable
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultDisable;
                return defaultDisable;
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Local switch off and no server value means never blocked.
                return false;
            }
        }
    }

    public boolean isFlagEnabled() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        // Defaults to false, so until this flag is written isRemoteBlocked ignores the stored
        // boolean it guards.
        return configStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);// 打开开关，如果服务端开关关闭，以服务端为准
    }

    /**
     * 用户ID大于10000
     */
    public boolean isUserIdOverThreshold() {
        // Stays 0 if any step of the provider chain or parseInt throws, which makes the result
        // false.
        int userId = 0;
        try {
            userId = Integer.parseInt(ComponentManager.Companion.getInstance().getAccountProvider().getUserInfo()
                    .getUserId());
        } catch (Exception e) {

        }
        // Strictly greater: "10000" gives false and "10001" gives true.
        return userId > 10000;
    }


    public void setMmkvString(String fanVolumeEnable) {
        MmkvManager.getInstance().getMMKV(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), fanVolumeEnable);
    }

    public void storeMmkvString(String calendarDesktop) {
        MmkvManager.getInstance().getMMKV(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), calendarDesktop);
    }

    public void saveStringOnly(String mWidgetStatus) {
        // Calls putString with no commit afterwards, unlike the neighbouring setters.
        PreferenceStore.getConfigStore(AppHelper.getApplication()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), mWidgetStatus);
    }

    public void saveFlag(boolean onlyRing) {
        PreferenceStore configCache = PreferenceStore.getConfigStore(AppHelper.getApplication());
        configCache.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), onlyRing);
        configCache.commit2();
    }

    public void saveMmkvValue(String content) {
        MmkvManager.getInstance().getMMKV(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
    }

    public void saveStringValue(String content) {
        PreferenceStore configCache = PreferenceStore.getConfigStore(AppHelper.getApplication());
        configCache.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        configCache.commit2();
    }


    public void saveFlagAndNotify(boolean targetFlag) {
        PreferenceStore configCache = PreferenceStore.getConfigStore(AppHelper.getApplication());
        configCache.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), targetFlag);
        // The write is committed before isFlagEnabled reads the store again.
        configCache.commit2();
        if (isFlagEnabled()) {
            // postSticky keeps the last FlagChangedEvent, so subscribers that register later still
            // receive it; no event is posted while isFlagEnabled is false.
            EventBus.getDefault().postSticky(new FlagChangedEvent(targetFlag));
        }
    }

    public void saveFlagPlain(boolean isActive) {
        PreferenceStore configCache = PreferenceStore.getConfigStore(AppHelper.getApplication());
        configCache.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isActive);
        configCache.commit2();
    }

    public void cacheFlag(boolean isActive) {
        // The value stored here under cachedBoolKey is what isCachedFlagOn returns.
        memoryCache.put(cachedBoolKey, isActive);
    }

    public boolean getCachedFlag() {
        boolean flag = false;
        // Reads cachedFlagKey and returns false when that key is absent.
        if (memoryCache.containsKey(cachedFlagKey)) {
            flag = (boolean) memoryCache.get(cachedFlagKey);
        }
        return flag;
    }

    public boolean isCachedFlagOn() {
        // Returns true until cacheFlag has stored a value in this process.
        boolean flag = true;
        if (memoryCache.containsKey(cachedBoolKey)) {
            flag = (boolean) memoryCache.get(cachedBoolKey);
        }
        return flag;
    }

    public boolean isDisabled() {
        return false;
    }


    public boolean isExpiredByDate() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        // The end date is read with an empty default, which the check below treats as expired.
        String endDate = configStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");// 默认空值

        // 格式化当前日期为相同格式
        String currentDate = DateUtils3.formatDate(new Date());
        // 判断是否空
        if (TextUtils.isEmpty(endDate) || TextUtils.isEmpty(currentDate)) return true;

        // Today is passed first and the end date second; only a result above 55 expires, so 56
        // gives true and 55 gives false.
        int days = DateUtils3.getDaysBetween(currentDate, endDate);
        if (days > 55) {
            return true;
        }
        return false;
    }


    public @Nullable
    String getNullableString() {
        PreferenceStore configStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        // null is passed as the default, so callers must handle a null result when the key is
        // absent.
        return configStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }





    public void cacheInt(int value) {
        // Stores a boxed Integer, which getCachedInt unboxes back, so a cached 7 reads as 7.
        memoryCache.put(intMapKey, value);
    }

    public int getCachedInt() {
        // -1 is returned when the key is absent, when the stored value is null, or when the cast
        // fails.
        int flag = -1;
        if (memoryCache.containsKey(intMapKey)) {
            Object i = memoryCache.get(intMapKey);
            if (i == null) return flag;
            try {
                // Casting to int unboxes the value; a non-Integer value throws ClassCastException,
                // which the catch swallows, leaving -1.
                flag = (int) i;
            } catch (Exception e) {

            }
        }
        return flag;
    }


    /** The ad SDK's version, as the app's services report it. */
    public String getSdkVersion() {
        return ComponentManager.Companion.getInstance().getSdkService().getSdkVersion();
    }

    /** The device, system, hardware and power states that ApiClient reports, as stored under their keys. */
    public String getDeviceState() {
        return readMmkvString();
    }

    public String getSystemState() {
        return readMmkvText();
    }

    public String getHardwareState() {
        return readMmkvValue();
    }

    public String getPowerState() {
        // Unlike the other three state getters, which read MMKV, this one reads the config store
        // through getStringValue.
        return getStringValue();
    }
}
