package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The GDT adapter asks for its missing permissions on the first resume only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class GdtPermissionRequestTest {

    @Test
    public void aDeniedRequestIsNotAskedAgainOnTheNextResume() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity page = shadowOf(activity);
        GdtSdkAdapter adapter = new GdtSdkAdapter();

        adapter.onActivityResumed(activity);
        ShadowActivity.PermissionsRequest first = page.getLastRequestedPermission();
        assertEquals(1024, first.requestCode);
        adapter.onActivityResumed(activity);

        assertSame(first, page.getLastRequestedPermission());
    }
}
