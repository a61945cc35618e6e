package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A content load config copied through its builder keeps what it was built with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class LoadConfigTest {

    @Test
    public void anEnabledConfigStaysEnabledWhenRebuilt() {
        LoadConfig config = LoadConfig.newBuilder("pos").withEnabled(true).build();

        assertTrue(config.toBuilder().build().isEnabled());
    }
}
