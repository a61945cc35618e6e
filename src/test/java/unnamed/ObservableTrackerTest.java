package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.Observer;

import org.junit.Test;

/** The waterfall's notifier keeps its own list of observers. */
public class ObservableTrackerTest {

    @Test
    public void aDeletedObserverLeavesTheList() {
        ObservableTracker tracker = new ObservableTracker();
        Observer observer = (o, arg) -> { };
        tracker.addObserver(observer);
        tracker.deleteObserver(observer);

        assertTrue(tracker.getObservers().isEmpty());
    }
}
