/*
 * Sends small events through SdkCore.reportEvent. Each event is a JSONObject holding a name and a
 * value under fixed keys, and it is sent under a fixed event name. reportSession goes through
 * reportLong and reportState goes through reportBoolean. statusName maps an int flag to one of two
 * fixed labels.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报工具类
 */
public class ReportUtils {

    /**
     * 以固定事件名上报时长
     *
     * @param isColdStart  未使用
     * @param time         上报的值
     * @param reserve      未使用
     */
    public static void reportSession(boolean isColdStart, long time, int reserve) {
        long startTime = System.currentTimeMillis();
        // Only time is sent, under a fixed name. isColdStart and reserve do not affect the report.
        reportLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        long costTime = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only above the fixed threshold. The report is sent
        // either way.
        if (costTime > 1715053719142L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报长整型事件
     *
     * @param name   事件名称
     * @param value  事件值
     */
    public static void reportLong(String name, long value) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        // If a put fails, the stack trace is printed and the event is still sent, possibly missing
        // fields.
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            // The value is stored as a JSON number from the long.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkCore.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053719142L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录日志并上报状态
     *
     * @param isForeground  上报的状态
     * @param currentTime   仅写入日志
     * @param reserve       仅写入日志
     */
    public static void reportState(boolean isForeground, int currentTime, long reserve) {
        long startTime = System.currentTimeMillis();
        // All three arguments go into the log line, but only isForeground is reported.
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isForeground + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + reserve);
        reportBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isForeground);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053719142L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报布尔类型事件
     *
     * @param name   事件名称
     * @param value  事件值
     */
    public static void reportBoolean(String name, boolean value) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            // The value is stored as a JSON boolean.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same call pattern as reportLong, with its own fixed event name and key strings.
        SdkCore.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053719142L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态名称
     *
     * @param isForeground  状态值
     * @return 状态名称
     */
    public static String statusName(int isForeground) {
        long startTime = System.currentTimeMillis();
        // Only exactly 1 selects the first label. 0, 2 and negative values all get the second.
        String result = isForeground == 1 ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053719142L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
