package com.syvetor.basis.componentprovider.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ConfigBundle;
import unnamed.LoadCallback;

/**
 * The account service's WeChat sign-in (authorize, as the home page and UserCenter call it) asks WeChat through
 * Umeng (WeChatAuthHelper) and hands Umeng's answer back: the stand-in has nobody signed in, so it ends in an error,
 * not in a cancel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class WeChatSignInTest {

    @Test
    public void theSignInAsksWeChatThroughUmengAndHandsItsAnswerBack() {
        List<String> answers = new ArrayList<>();
        ComponentManager.Companion.getInstance().getAccountService().authorize(RuntimeEnvironment.getApplication(), new LoadCallback() {
            @Override
            public void onSuccess(ConfigBundle bundle) {
                answers.add("success");
            }

            @Override
            public void onCancel() {
                answers.add("cancel");
            }

            @Override
            public void onError(String message) {
                answers.add("error");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("error"), answers);
    }
}
