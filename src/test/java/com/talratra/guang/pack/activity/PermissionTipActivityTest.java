package com.talratra.guang.pack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PermissionTipManager;
import unnamed.SdkCore;

/**
 * The permission tip (PermissionTipManager, as the permission helper drives it): a scheduled tip opens this screen
 * half a second later and stays until the tip is cancelled, which closes it; a tip cancelled before then never opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class PermissionTipActivityTest {

    @Test
    public void aScheduledTipOpensAfterItsDelayAndClosesWhenCancelled() {
        Application app = RuntimeEnvironment.getApplication();
        SdkCore.init(app, null);
        PermissionTipManager tips = new PermissionTipManager();

        tips.scheduleTip("why");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), opened.getComponent().getClassName());

        Activity tip = Robolectric.buildActivity(PermissionTipActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tip.isFinishing());
        tips.cancelTip();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.isFinishing());
    }

    @Test
    public void aTipCancelledBeforeItsDelayNeverOpens() {
        Application app = RuntimeEnvironment.getApplication();
        SdkCore.init(app, null);
        PermissionTipManager tips = new PermissionTipManager();

        tips.scheduleTip("why");
        tips.cancelTip();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
