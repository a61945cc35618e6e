/*
 * A TimerTask that, when its Timer runs it, hands the stored event name and value to
 * EventDispatcher.
 */
package unnamed;

import java.util.TimerTask;

public class EventPostTask extends TimerTask {
    public final String eventName;
    public final String eventValue;

    public EventPostTask(String name, String value) {
        this.eventName = name;
        this.eventValue = value;
    }

    @Override
    public void run() {
        // 触发事件
        EventDispatcher.dispatch(eventName, eventValue);
    }
}
