package com.syvetor.drama.a.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
 * The ad page that CPOnSPage.start opens over the player cannot be left with the back key while its ad loads (it
 * closes through the ad's own ending; which position it loads comes in extras under hidden keys, so the load is not tested).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class CPOnSPageTest {

    @Test
    public void theBackKeyDoesNotCloseThePageWhileItsAdLoads() {
        // the app's start as MainApplication makes it, up to what this page reads (AppHelper's application)
        AppContext.appContext = RuntimeEnvironment.getApplication();
        ConfigHolder.getInstance().setConfig(new AppConfigProvider(RuntimeEnvironment.getApplication()));
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        CPOnSPage.Companion.start(player, "pause", null);
        Intent opened = shadowOf(player).getNextStartedActivity();
        assertEquals(CPOnSPage.class.getName(), opened.getComponent().getClassName());

        CPOnSPage page = Robolectric.buildActivity(CPOnSPage.class, opened).create().get(); // its ad load is posted
        page.onBackPressed(); // as the system calls it on the back key

        assertFalse(page.isFinishing());
    }
}
