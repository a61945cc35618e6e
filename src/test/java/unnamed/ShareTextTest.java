package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sharing a text, as the news page's share button asks, opens the share chooser from the app context. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class ShareTextTest {

    @Test
    public void sharingATextOpensTheChooser() {
        ConfigHolder.getInstance().setConfig(new AppConfigProvider(RuntimeEnvironment.getApplication())); // as MainApplication does

        AppHelper.shareText("an article", "a title");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
    }
}
