package com.solberix.blbs.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * WeChat's answer to a sign-in comes back through WXEntryActivity: the real WeChat SDK reads the intent and hands the
 * answer to the page, which closes (nothing in the app takes the sign-in code further).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class WXEntryActivityTest {

    @Test
    public void aSignInAnswerIsTakenAndThePageCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        Bundle extras = new Bundle();
        // The response writes its own fields into the extras, where the SDK reads them back.
        resp.toBundle(extras);
        // The checksum is worked out from the content, SDK version and package given below. They
        // must match the extras, or the SDK would refuse the intent.
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", resp.getType())
                .putExtra("_mmessage_content", "auth")
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("auth", 1, "com.tencent.mm"));

        // setup takes the page through create, start and resume, so the answer is handled here.
        WXEntryActivity page = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();

        // A finishing page shows that the answer was taken.
        assertTrue(page.isFinishing());
    }
}
