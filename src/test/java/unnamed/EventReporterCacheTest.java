package unnamed;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Resetting the event reporter's cached switch makes the next isEnabled read the stored setting again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class EventReporterCacheTest {

    @Test
    public void resetCacheClearsTheCachedSwitch() {
        EventReporter2.cachedEnabled = true;

        EventReporter2.resetCache();

        assertNull(EventReporter2.cachedEnabled);
    }
}
