package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/** Sends a load summary record through the report endpoint ({@link ReportManager#send}). */
public final class StatsUploader {

    private StatsUploader() {
    }

    public static void sendSummary(AdPositionConfig config) {
        if (config == null) {
            return;
        }
        try {
            ReportManager.getInstance().send(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(JSON.toJSONString(config)));
        } catch (Exception e) {
            TimedLog.error(null, String.valueOf(e));
        }
    }
}
