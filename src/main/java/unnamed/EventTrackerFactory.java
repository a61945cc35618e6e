/*
 * Builds analytics events as a name plus a JSON parameter object and hands them to one of two
 * sinks. newEvent creates a ReportBuilder, whose constructor first lets ReportUtil add device
 * fields. Callers then chain put, withScene and withContent, each of which returns the same
 * builder. send routes the event through track to an AnalyticsTracker2 created on first use, while
 * report dispatches it to EventReporter6 for the SdkCore app instead. Both terminal methods log
 * the name and parameters through LogUtil only when logging is enabled.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTrackerFactory {

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filled on the first send under the class lock and reused by every later event.
     */
    private static AnalyticsTracker2 reporter;

    public static class ReportBuilder implements EventReport.EventBuilder {

        private final String eventName;

        /**
         * Collects every parameter for one event; a key written twice keeps the last value,
         * because JSONObject.put replaces the earlier one.
         */
        private final JSONObject params;

        public ReportBuilder(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();
            // Device fields are added before any of the caller's put calls, so a later put with
            // the same key replaces the value written here.
            ReportUtil.reportDeviceInfo(this);
        }

        public void send() {
            long startTime = System.currentTimeMillis();
            if (LogUtil.isEnabled()) {
                String message2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.printDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonFormatter2.formatJson(message2));
            }
            // Goes through the static track method, so builder events and direct track calls share
            // the same reporter.
            EventTrackerFactory.track(eventName, params);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715053725629L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A null scene leaves params unchanged and still returns the builder, so chaining can
         * continue.
         */
        public ReportBuilder withScene(@Nullable SceneConfig cfg) {
            long startTime = System.currentTimeMillis();
            if (cfg == null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715053725629L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            ReportUtil.reportSceneConfig(this, cfg);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715053725629L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public void report() {
            long startTime = System.currentTimeMillis();
            if (LogUtil.isEnabled()) {
                String message2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.printDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonFormatter2.formatJson(message2));
            }
            // Unlike send, this skips AnalyticsTracker2 and dispatches through the EventReporter6
            // instance obtained for the application from SdkCore.
            EventReporter6.getInstance(SdkCore.getApp()).dispatchEvent(eventName, params);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715053725629L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public ReportBuilder put(@NonNull String key, @Nullable Object value) {
            long startTime = System.currentTimeMillis();
            // Empty or null keys and null values are dropped without notice; for example, put("",
            // 1) and put("k", null) both return the builder with params unchanged. If
            // JSONObject.put throws, for example for a NaN or infinite number, the exception is
            // logged as a warning and is not rethrown.
            if (!TextUtils.isEmpty(key) && value != null) {
                try {
                    this.params.put(key, value);
                } catch (JSONException e) {
                    LogUtil.logWarning(e);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715053725629L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715053725629L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Same null handling as withScene; here the content fields are added through ReportUtil.
         */
        public ReportBuilder withContent(@Nullable ContentConfig cfg) {
            long startTime = System.currentTimeMillis();
            if (cfg == null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715053725629L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            ReportUtil.reportContentConfig(this, cfg);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715053725629L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * Each call returns a new builder, so parameters never carry over from one event to another.
     */
    public static ReportBuilder newEvent(String eventName) {
        long startTime = System.currentTimeMillis();
        ReportBuilder result = new ReportBuilder(eventName);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053725629L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static void send(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // The outer test skips the lock once the reporter exists. The inner test keeps two threads
        // that both passed the outer test from each fetching the instance.
        if (reporter == null) {
            synchronized (EventTrackerFactory.class) {
                if (reporter == null) {
                    reporter = AnalyticsTracker2.getInstance();
                }
            }
        }
        reporter.trackEventWithData(eventName, params);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053725629L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For callers that already hold a JSONObject; this path adds no device fields, unlike a
     * ReportBuilder.
     */
    public static void track(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        send(eventName, params);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053725629L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
