package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.syvetor.drama.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The toast that the new-user flow lays over the top page: one at a time, gone after its time and fade. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DramaToastDialogViewTest {

    private Activity page;
    private ViewGroup content;

    @Before
    public void showTopPage() {
        Utils.init(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        page = controller.get();
        page.setContentView(new FrameLayout(page));
        controller.start().resume().visible();
        content = page.findViewById(android.R.id.content);
    }

    @Test
    public void aToastShowsItsTextReplacesTheLastAndGoesAfterItsTime() {
        ContextThemeWrapper themed = new ContextThemeWrapper(page, R.style.AppTheme);

        DramaToastDialogView first = new DramaToastDialogView(themed);
        first.show("first", 1000, 500);
        shadowOf(Looper.getMainLooper()).idle();
        DramaToastDialogView second = new DramaToastDialogView(themed);
        second.show("second", 1000, 500);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(first.getParent());
        assertSame(content, second.getParent());
        assertEquals("second", ((TextView) second.findViewById(R.id.toast_text)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertSame(content, second.getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertNull(second.getParent());
    }

    @Test
    public void aToastShownAgainAfterItWentIsSeenAgain() {
        DramaToastDialogView toast = new DramaToastDialogView(new ContextThemeWrapper(page, R.style.AppTheme));

        toast.show("first", 1000, 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertNull(toast.getParent());
        toast.show("again", 1000, 500);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(content, toast.getParent());
        assertEquals(View.VISIBLE, toast.getVisibility());
        assertEquals(1f, toast.getAlpha(), 0f);
    }
}
