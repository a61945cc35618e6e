package com.talratra.guang.pack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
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
 * When the server's answer marks the app unusable or the account logged out, the display check
 * (AdDisplayManager.waitForAd) opens the notice or the logout tip and tells its caller a page is shown; the page's
 * button closes every page of the app (the logout tip also drops the web session's cookies).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class NoticePagesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Boolean> shown = new ArrayList<>();
    private Activity page;

    @Before
    public void startTheApp() throws Exception {
        SdkCore.init(app, null);
        Utils.init(app); // what utilcode's own provider does at the app's start
        Field instance = AdDisplayManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // a fresh manager for this test's app
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void anUnusableAnswerOpensTheNoticeWhoseButtonClosesTheApp() {
        ContentInfo answer = new ContentInfo();
        answer.statusCode = 200;
        answer.isVisible = true;

        Activity notice = pressTheButtonOfThePageOpenedFor(answer, AppUnusableNoticeActivity.class);

        assertTrue(notice.isFinishing());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLoggedOutAnswerOpensTheTipWhoseButtonDropsCookiesAndClosesTheApp() {
        CookieManager.getInstance().setCookie("https://example.com", "session=1");
        assertNotNull(CookieManager.getInstance().getCookie("https://example.com"));
        ContentInfo answer = new ContentInfo();
        answer.statusCode = 200;
        answer.isFavorite = true;

        Activity tip = pressTheButtonOfThePageOpenedFor(answer, LogoutTipActivity.class);

        assertNull(CookieManager.getInstance().getCookie("https://example.com"));
        assertTrue(tip.isFinishing());
        assertTrue(page.isFinishing());
    }

    private Activity pressTheButtonOfThePageOpenedFor(ContentInfo answer, Class<? extends Activity> expected) {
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
        assertEquals(expected.getName(), opened.getComponent().getClassName());
        assertEquals(List.of(true), shown);

        Activity opening = Robolectric.buildActivity(expected, opened).setup().get();
        ((ViewGroup) opening.findViewById(android.R.id.content)).getChildAt(0).performClick(); // its one button
        return opening;
    }
}
