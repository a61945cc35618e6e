package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.syvetor.drama.R;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The close bar that the new-user flow lays over an ad or SDK page: in its countdown style it can be closed only
 * after three seconds, and closing finishes that page and hands back to the flow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DramaCloseDialogViewTest {

    @Test
    public void theCountdownBarClosesTheTopPageOnlyAfterItsCountdown() {
        Utils.init(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity adPage = controller.get();
        adPage.setContentView(new FrameLayout(adPage));
        controller.start().resume().visible();
        DramaCloseDialogView bar = new DramaCloseDialogView(new ContextThemeWrapper(adPage, R.style.AppTheme), 1);
        AtomicInteger closed = new AtomicInteger();

        bar.setCloseListener(closed::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        View close = bar.findViewById(R.id.iv_close);
        assertNotNull(bar.getParent());
        assertFalse(close.isClickable());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(close.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(close.isClickable());
        close.performClick();
        assertTrue(adPage.isFinishing());
        assertEquals(1, closed.get());
    }
}
