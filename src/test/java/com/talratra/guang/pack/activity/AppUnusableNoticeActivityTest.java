package com.talratra.guang.pack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AdDisplayManager;
import unnamed.ContentInfo;
import unnamed.SdkCore;
import unnamed.StateListener;

/**
 * When the server's answer marks the app unusable, the display check (AdDisplayManager.waitForAd) opens this
 * notice and tells its caller a page is shown; the notice's button closes every page of the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class AppUnusableNoticeActivityTest {

    @Test
    public void anUnusableAnswerOpensTheNoticeWhoseButtonClosesTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkCore.init(app, null);
        Utils.init(app); // what utilcode's own provider does at the app's start
        Field instance = AdDisplayManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // a fresh manager for this test's app
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> shown = new ArrayList<>();
        ContentInfo answer = new ContentInfo();
        answer.statusCode = 200;
        answer.isVisible = true;

        AdDisplayManager.getInstance().handleResponse(answer);
        AdDisplayManager.getInstance().waitForAd(new StateListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                shown.add(isVisible);
            }

            @Override
            public void onDismiss() {
            }
        });
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AppUnusableNoticeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(List.of(true), shown);

        Activity notice = Robolectric.buildActivity(AppUnusableNoticeActivity.class, opened).setup().get();
        ((ViewGroup) notice.findViewById(android.R.id.content)).getChildAt(0).performClick(); // its one button
        assertTrue(notice.isFinishing());
        assertTrue(page.isFinishing());
    }
}
