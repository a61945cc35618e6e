/*
 * Builds JSON property objects and sends them to SensorsDataAPI under a single decoded event name.
 * A static channel value is shared by all events. setChannel replaces it and resetChannel restores
 * the decoded default. buildEventJson fills the common fields, then trackEvent (numeric type 1)
 * adds two fields and trackSimpleEvent (numeric type 2) adds one.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsTracker2 {

    /**
     * The channel is read when each event is built, so a change affects only events built
     * afterwards.
     */
    private static String channel = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 采集事件
     *
     * @param eventType   事件类型
     * @param eventId     事件id
     * @param pageTitle   页面标题
     */
    public static void trackEvent(String eventType, String eventId, String pageTitle) {
        // The eventType argument is not the decoded type name passed here; it goes into its own
        // field below.
        JSONObject jsonObject = buildEventJson(1, StringDecoder.decode(new byte[]{},
            new byte[]{}), pageTitle);
        // If a put fails, the error is printed and the partly filled object is still sent.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), eventType);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), eventId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrack(jsonObject);
    }

    public static void resetChannel() {
        channel = StringDecoder.decode(new byte[]{},
            new byte[]{});
    }

    /**
     * 采集简单事件
     *
     * @param eventId   事件id
     * @param pageTitle 页面标题
     */
    public static void trackSimpleEvent(String eventId, String pageTitle) {
        // Numeric type 2 marks simple events, against 1 for trackEvent.
        JSONObject jsonObject = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}), pageTitle);
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), eventId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrack(jsonObject);
    }

    // 发送数据
    private static void sendTrack(JSONObject jsonObject) {
        // Every event uses the same decoded event name, so events differ only in their properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
            new byte[]{}), jsonObject);
        if (FeatureFlags.isPushEnabled()) {
            String tag = StringDecoder.decode(new byte[]{},
                new byte[]{});
            String msg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        }
    }

    // 设置渠道
    public static void setChannel(String newChannel) {
        String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});
        String msg = StringDecoder.decode(new byte[]{},
            new byte[]{}) + newChannel;
        // A null channel stores null, and org.json's put with a null value then drops the channel
        // field from later events.
        channel = newChannel;
    }

    // 构建基础信息
    private static JSONObject buildEventJson(int eventTypeInt, String eventType, String pageTitle) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), eventType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventTypeInt);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), channel);
            // A null or empty title gets a fixed decoded fallback value instead.
            if (pageTitle != null && !pageTitle.isEmpty()) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), pageTitle);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even after a failed put, so later fields may be missing.
        return jsonObject;
    }
}
