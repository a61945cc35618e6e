/*
 * Decides whether an ad placement may be shown, using rules kept as a JSON array in an MMKV store
 * and cached in memory as a map from placement to rule. updateRules parses new JSON at once and
 * writes it to the store on a background thread. getRules reparses the stored JSON whenever the
 * in-memory map is still null. canShowAd looks up the placement's rule and allows the ad only
 * while the user's account age in days is under the rule's day limit and the launch count is
 * within its times limit, unless that limit is -1. A missing device identifier, an absent rule or
 * an unparsable day/times value makes canShowAd return false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告显示限制管理器
 */
public class AdLimitManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLimitManager.class.getSimpleName();
    /**
     * Cache of rules keyed by adPlacement. While it is null, getRules reads the store again on
     * each call, and canShowAd refuses if it is still null afterwards.
     */
    private Map<String, AdLimitItem> adRules = null;
    /**
     * Opened once in the private constructor; it holds the raw rule JSON under CACHE_KEY.
     */
    private final MMKV mmkv;

    private static final String DEFAULT_VALUE = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );

    private static final String CACHE_KEY = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );

    /**
     * Holder idiom: the JVM initializes this nested class and its INSTANCE only on the first
     * getInstance call, and only once.
     */
    private static final class InstanceHolder {
        private static final AdLimitManager INSTANCE = new AdLimitManager();

        private InstanceHolder() {
        }

        public static AdLimitManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdLimitManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private AdLimitManager() {
        mmkv = MmkvManager.getInstance().getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the raw JSON as given. Any exception from the store is swallowed, so a failed write
     * loses only the copy read on later loads, not the rules already parsed in memory.
     */
    private void saveRules(String ruleJson){
        try {
            mmkv.encode(CACHE_KEY, ruleJson);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the stored JSON, defaulting to an empty string, only while adRules is null.
     */
    private Map<String, AdLimitItem> getRules() {
        if (adRules == null) {
            String ruleJson = mmkv.decodeString(CACHE_KEY, "");
            parseRules(ruleJson);
        }
        return adRules;
    }

    /**
     * On a successful parse a fresh map replaces adRules, so placements missing from the new JSON
     * are dropped.
     */
    private void parseRules(String ruleJson) {
        String deviceIdentifier = DeviceParamsBuilder.getDeviceIdentifier(AppHelper.getApplication());
        // Without a device identifier nothing is parsed and adRules keeps its previous value,
        // which is null on first load.
        if (TextUtils.isEmpty(deviceIdentifier)) {
            return;
        }
        try {
            if (ruleJson != null){
                List<AdLimitItem> rules = JSON.parseArray(ruleJson, AdLimitItem.class);
                if (rules != null) {
                    adRules = new HashMap<>();
                    for (AdLimitItem rule : rules) {
                        String[] split = rule.getUserGroups();
                        // A rule is kept if at least one of its user groups passes
                        // CodeChecker.containsCode. The same rule may be put more than once with
                        // no effect, but a later rule with the same adPlacement replaces an
                        // earlier one.
                        for (String item : split) {
                            boolean contains = CodeChecker.containsCode(item);
                            if (contains) {
                                adRules.put(rule.adPlacement, rule);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true only from the two allow branches below; every other path, including a caught
     * exception, reaches the final false.
     */
    public boolean canShowAd(String adPlacement) {
        // 日志文本只拼接，不输出
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String startMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, AdLimitItem> rules = getRules();
        if (rules == null) {
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String reasonMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (rules.isEmpty()) {
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String reasonMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        if (!rules.containsKey(adPlacement)) {
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String reasonMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        AdLimitItem rule = rules.get(adPlacement);
        if (rule == null) {
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String reasonMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        String foundMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        String kq = rule.dayAndTimes;
        try {
            // dayAndTimes holds two integers, a day limit and a launch limit, split on the decoded
            // separator. A missing second part, non-numeric text or a null value throws and is
            // caught below, giving false.
            String[] split = kq.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int days = Integer.parseInt(split[0]);
            int times = Integer.parseInt(split[1]);
            String daysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
            String timesMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;
            UserInfo2 user = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
            // With no user info, the current time is used as the creation time.
            long createTime = user != null ? user.createTime : System.currentTimeMillis();
            long newUserDays = DateUtils2.daysBetweenIgnoringTime(createTime, System.currentTimeMillis());
            String newUserDaysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + newUserDays + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Example: with days 3 and times 5, a user 2 days old is allowed at launch count 4 and
            // refused at launch count 6; a user 3 days old is refused whatever the count.
            if (newUserDays < days) {
                String withinDaysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + newUserDays;
                // A times value of -1 allows the ad for the whole day window, with no launch-count
                // check.
                if (times == -1) {
                    String timesLimitMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;
                    String allowMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return true;
                }
                long launchCount = SettingsManager2.getLaunchCount();
                String launchCountMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + launchCount + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (launchCount <= times) {
                    String timesLimitMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;
                    String allowMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return true;
                }
            }
            String rejectMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + newUserDays;
            String denyMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } catch (Exception e) {
            String errorMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
            String denyMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }

    /**
     * Null or empty JSON is ignored, so a blank update cannot replace the current rules. Otherwise
     * parsing runs on the calling thread, so canShowAd sees the new rules as soon as this returns,
     * while the store write runs on the background executor.
     */
    public void updateRules(String ruleJson){
        if (!TextUtils.isEmpty(ruleJson)){
            parseRules(ruleJson);
            BackgroundExecutor.getInstance().execute(() -> {
                saveRules(ruleJson);
            });
        }
    }

    /**
     * One rule, filled by fastjson from the JSON field names given in the annotations.
     */
    public static class AdLimitItem {
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;
        @JSONField(name = "adPlacement")
        public String adPlacement;

        /**
         * 拆分用户分组字符串
         */
        public String[] getUserGroups() {
            // Returns null when userGroup is absent.
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

}
