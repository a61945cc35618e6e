package com.syvetor.drama.notification;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppConfigProvider;
import unnamed.AppContext;
import unnamed.ConfigHolder;

/**
 * The notification's click page is a trampoline: it never stays on screen. (Its route to the player and the
 * receiver's refresh stop at their hidden action names, so they are not tested.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class NotificationPolytechnicActivityTest {

    @Test
    public void thePageClosesAtOnce() {
        // the app's start as MainApplication makes it, up to what this page reads (AppHelper's application)
        AppContext.appContext = RuntimeEnvironment.getApplication();
        ConfigHolder.getInstance().setConfig(new AppConfigProvider(RuntimeEnvironment.getApplication()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationPolytechnicActivity.class);

        NotificationPolytechnicActivity page = Robolectric.buildActivity(NotificationPolytechnicActivity.class, intent)
                .setup().get();

        assertTrue(page.isFinishing());
    }
}
