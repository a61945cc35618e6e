package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The play page's saved place in an episode, which it seeks back to when the drama opens again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppStatStoreTest {

    @Test
    public void aSavedPlaceIsReadBackForTheSameEpisode() {
        DramaItem item = new DramaItem(); // a Pangle drama, as the play page holds it
        item.gzdpDrama = new DramaInfo();
        item.gzdpDrama.dramaId = "1001";
        item.gzdpDrama.currentEpisode = 3;

        AppStatStore.INSTANCE.saveCachedTimestamp(item, 42000L);

        assertEquals(42000L, AppStatStore.INSTANCE.getCachedTimestamp(item));
    }
}
