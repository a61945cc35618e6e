/*
 * Reports push-notification arrivals and clicks as analytics events through SensorsDataAPI. Each
 * public method gets a base JSON object from buildEventJson with a numeric type (1 for arrival, 2
 * for click) and a state string, adds its own string fields, then hands the object to trackEvent,
 * which sends it under one fixed event name. A JSONException while filling the object ends the
 * call without any event being sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送事件跟踪器工具类
 */
public class PushEventTracker {

    /**
     * 推送到达事件上报
     *
     * @param pushHeadline 推送标题
     * @param pushSubtitle 推送附加文本
     * @param sessionId    会话ID
     */
    public static void trackPushReceived(String pushHeadline, String pushSubtitle, String sessionId) {
        try {
            // Arrival uses type 1; headline, subtitle and session id follow under their own keys,
            // and JSONObject.put with a null value removes that key rather than storing null.
            JSONObject properties = buildEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}));

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);

            trackEvent(properties);
        } catch (JSONException ex) {
        }
    }

    /**
     * 构建基础JSON参数
     *
     * @param activityStateValue 事件类型：
     *                           1-到达
     *                           2-点击
     * @param activityState      事件状态
     */
    private static JSONObject buildEventJson(int activityStateValue, String activityState) throws JSONException {
        // Starts with three entries: the state string, the numeric type and one constant key and
        // value shared by both event kinds.
        JSONObject properties = new JSONObject();

        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        return properties;
    }

    /**
     * 推送点击事件上报
     *
     * @param pushHeadline   推送标题
     * @param pushSubtitle   推送附加文本
     * @param elementContent 元素内容
     * @param sessionId      会话ID
     */
    public static void trackPushClicked(String pushHeadline, String pushSubtitle, String elementContent,
                                        String sessionId) {
        try {
            // Click uses type 2 and adds the element content on top of the fields the arrival
            // event carries.
            JSONObject properties = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}));

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elementContent);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);

            trackEvent(properties);
        } catch (JSONException ex) {
        }
    }

    /**
     * 事件上报
     */
    private static void trackEvent(final JSONObject properties) {
        // Every event goes to the analytics SDK first, regardless of the
        // CryptoConfig.isPushEnabled check below.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (CryptoConfig.isPushEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});

            String formatJson = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());

        }
    }
}
