package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.syvetor.drama.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Leaving the member purchase page: the stay dialog shows the price, and its buttons pay or leave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DramaInnerBuyStayDialogTest {

    @Test
    public void theStayDialogShowsThePriceAndPaysOrLeaves() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        List<String> calls = new ArrayList<>();
        DramaInnerBuyStayDialog dialog = new DramaInnerBuyStayDialog(activity);
        dialog.setOnPayCallback(() -> calls.add("pay"));
        dialog.setOnLeaveCallback(() -> calls.add("leave"));
        dialog.setOpenNowPrice("19.9");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("19.9", ((TextView) dialog.findViewById(R.id.open_now_price_tv)).getText().toString());
        dialog.findViewById(R.id.sure_tv).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals(List.of("pay", "leave"), calls);
    }
}
