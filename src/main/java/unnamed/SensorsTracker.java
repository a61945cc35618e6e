/*
 * Sends analytics events to the Sensors SDK. Each public tracking method builds a property object,
 * seeded with an activity state plus user, wallet and pending-count data read from the cached
 * drama index, then adds its own event fields and hands the object to one shared sender. A
 * JSONException while building or adding fields is swallowed, so that event is simply not sent and
 * the caller is never told.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据追踪工具类
 * 处理事件属性构建 + SDK 数据追踪
 */
public class SensorsTracker {

    /**
     * 触发事件追踪
     */
    private static void trackEvent(final JSONObject properties) {
        // 1. 向神策 SDK 发送数据
        SensorsDataAPI.sharedInstance().track(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                properties
        );

        // 2. 开关开启时拼接格式化后的属性 JSON（结果未使用）
        if (FeatureFlags.isPushEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String formattedJson = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * 提现门槛追踪
     */
    public static void trackWithdrawalThreshold(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        // Any JSONException from building or putting fields skips the track call entirely.
        try {
            // Activity state value 4 tags this event; the threshold order, threshold money and
            // withdrawal order are then added under their own keys.
            JSONObject props = buildEventProperties(4,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            trackEvent(props);
        } catch (JSONException ignored) {
            // JSONException 忽略处理
        }
    }

    /**
     * 默认事件追踪
     */
    public static void trackDefaultEvent() {
        // Sends only the base properties, tagged with activity state value 1.
        try {
            JSONObject props = buildEventProperties(1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(props);
        } catch (JSONException ignored) {
            // JSONException 忽略处理
        }
    }

    /**
     * 构建事件属性
     * 来源：DataCenter
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();

        // 基础信息
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);

        // 从 DataCenter 获取业务数据
        DataCenter.Companion companion = DataCenter.Companion;
        // The cached index may be absent; in that case the user and wallet fields are left out and
        // only the state and pending count remain.
        DramaModels response = companion.getInstance().getDramaIndexByCache();
        if (response != null) {
            if (response.userInfo != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.userInfo.user_id);
            }
            DramaModels.BalanceInfo balance = response.balanceInfo;
            // Both the balance and its wallet are checked before walletId is read, so a partial
            // response adds no wallet field instead of failing.
            if (balance != null && balance.wallet != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.balanceInfo.wallet.walletId);
            }
        }

        // 待开次数
        int pendingCount = companion.getDramaCount(companion.getInstance());
        // The pending count is added only when positive; a zero or negative count leaves the key
        // out.
        if (pendingCount > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingCount);
        }

        return properties;
    }
}
