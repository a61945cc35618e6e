package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ad show counts that the reward video records: today's count starts again each day, the total goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShowCountStoreTest {

    @Test
    public void countsSavedYesterdayKeepTheTotalAndStartTodayAfresh() {
        // This is exactly 24 hours earlier, so the saved creation time falls a day before now.
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        // The saved record holds a count of 3 for today and a total of 5.
        MmkvManager.getInstance().getMMKV("").encode("", "{\"todayTypeShowCountMap\":{\"reward\":3},"
                + "\"totalTypeShowCountMap\":{\"reward\":5},\"creationTime\":" + yesterday + "}");
        ShowCountStore store = ShowCountStore.getInstance();
        // Today's 3 is dropped because the record was made a day earlier, while the total of 5 is
        // kept.
        assertEquals(0, store.getTodayShowCount("reward"));
        assertEquals(5, store.getTotalShowCount("reward"));
        store.recordShow("reward");
        store.recordShow("reward");
        // Today's count goes 0 + 2 = 2, and the total goes 5 + 2 = 7.
        assertEquals(2, store.getTodayShowCount("reward"));
        assertEquals(7, store.getTotalShowCount("reward"));
    }
}
