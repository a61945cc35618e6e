/*
 * Copies into one JSON object each key of another that it lacks, so existing values in the target
 * win. Date values become text formatted with Locale.CHINA, except under one decoded key name. Any
 * exception ends the merge, keeping keys already copied, and is logged through SALog.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class JsonUtils2 {
    public static void mergeMissing(final JSONObject from, JSONObject to) {
        try {
            Iterator<String> iterator = from.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (to.has(key)) continue;
                Object value = from.get(key);
                if (value instanceof Date&&!StringDecoder.decode(new byte[]{},new byte[]{}).equals(key)) {
                    to.put(key, TimeUtils.formatDate((Date) value, Locale.CHINA));
                } else {
                    to.put(key, value);
                }
            }
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
    }
}
