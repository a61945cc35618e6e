/*
 * Builds small JSON payloads of integer codes, plus the host channel when one is set, and hands
 * each to ErrorReporter under a decoded event name. The nested interfaces hold numeric codes and
 * decoded key names. Each report method times itself with System.currentTimeMillis and prints the
 * elapsed time only when it passes a fixed threshold. A JSONException while filling the payload is
 * printed, and the partly filled object is still reported.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils2 {

    /**
     * Puts id first, then adds the channel only if it is non-empty, so a blank channel leaves its
     * key out instead of sending an empty value.
     */
    public static void reportWithUserId(int id) {
        long timestamp = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            if (!TextUtils.isEmpty(AppContext2.getHostConfig().getChannel())) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppContext2.getHostConfig().getChannel());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ErrorReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715053719138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as reportWithUserId, but with two integer values and no channel lookup.
     */
    public static void reportPairFirstSecond(int first, int second) {
        long timestamp = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ErrorReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715053719138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body matches reportPairFirstSecond line for line, so any difference lies only in the
     * decoded strings.
     */
    public static void reportPairSecondFirst(int first, int second) {
        long timestamp = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ErrorReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715053719138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Status, error and result codes each start at 1 and are distinct only within their own
     * interface, so statusOk, errorNone and resultSuccess all equal 1.
     */
    public interface StatusCodes {

        int statusOk = 1;
        int statusError = 2;
    }

    public interface ErrorCodes {

        int errorNone = 1;
        int errorNetwork = 2;
        int errorParse = 3;
        int errorTimeout = 4;
    }

    public interface ResultCodes {

        int resultSuccess = 1;
        int resultFailed = 2;
        int resultRetry = 3;
        int resultPending = 4;
        int resultCancelled = 5;
        int resultSkipped = 6;
    }

    public interface ParamKeys {

        /**
         * Interface fields are implicitly static final, so each key is decoded once, when the
         * interface is first initialized.
         */
        String paramName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface EventKeys {

        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventTime = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
