package unnamed;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A price place made without a matching group, as the loader chain logs it, can be described. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class LocationCacheTest {

    @Test
    public void aPlaceWithoutAGroupIsDescribed() {
        LocationCache.Place place = LocationCache.findOrCreate(1, "a source", 1, 2.5, "a key");

        assertNotNull(place.describe());
    }
}
