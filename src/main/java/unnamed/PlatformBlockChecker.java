/*
 * Position filter that flags config items whose ad platform is blocked. matches reads the item's
 * platform and checks it against a key-value store through isPlatformBlocked. For a blocked item
 * it logs a framed warning with the platform and ad id, then returns true.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PlatformBlockChecker implements PositionFilter {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 是否被限制 (黑名單)
     */
    private boolean isPlatformBlocked(String platform) {
        // A null or empty platform is never blocked, so matches returns false for such items.
        if (TextUtils.isEmpty(platform)) {
            return false;
        }

        // 平台名按大寫作為鍵查詢，默認未禁用
        return !BaseMmkvRepository.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBoolean(platform.toUpperCase(), true);
    }

    @Override
    public boolean matches(PositionConfigBean.PositionConfigItem configItem) {
        String platform = configItem.getAdPlatform();
        // True only when the store holds false for the uppercased platform; for example, a stored
        // false under "ABC" blocks "abc" and "Abc" alike.
        boolean blocked = isPlatformBlocked(platform);
        if (blocked) {
            TimedLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The only warning line with variable data, the platform and ad id; the fixed warn
            // calls around it frame it.
            TimedLog.warn(TAG, new StringBuilder(64)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(platform)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(configItem.getAdId())
                    .toString());
            TimedLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }
}
