/*
 * Runnable that reports one event with a timestamp and an integer code. run skips negative
 * timestamps. Otherwise it puts both values into a JSON object, logs them at info level and passes
 * the object to EventBus2's trackEventWithData.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 事件上报任务
 **/
public class ReportTask implements Runnable {

    /**
     * Only a value of zero or more leads to a report.
     */
    private final long timestamp;
    private final int code;

    public ReportTask(long timestamp, int code) {
        this.timestamp = timestamp;
        this.code = code;
    }

    @Override
    public void run() {
        long currentTime = System.currentTimeMillis();
        // ReportTask(-1, 3) does nothing, while ReportTask(0, 3) reports, because the test allows
        // zero.
        if (timestamp >= 0) {
            reportEvent();
        }
        long blockTime = System.currentTimeMillis() - currentTime;
        if (blockTime > 1715053719014L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If any put throws a JSONException, the later steps are skipped, so nothing is logged or
     * tracked; the exception is only printed.
     */
    private void reportEvent() {
        long currentTime = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
            EventBus2.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long blockTime = System.currentTimeMillis() - currentTime;
        if (blockTime > 1715053719014L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
