package unnamed;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

/** Content event reports: the builder type that {@link EventTrackerFactory.ReportBuilder} implements. */
public interface EventReport {

    interface EventBuilder {
        /**
         * Each setter returns a builder, so calls chain up to send or report.
         */
        EventBuilder put(String key, Object value);

        EventBuilder withContent(ContentConfig cfg);

        EventBuilder withScene(SceneConfig cfg);

        void send();

        void report();
    }

    /**
     * A static interface method: callers start an event without naming EventTrackerFactory.
     */
    static EventTrackerFactory.ReportBuilder newEvent(String eventName) {
        return EventTrackerFactory.newEvent(eventName);
    }
}
