package com.solberix.blbs.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadTask;

/**
 * WeChat's answer to a payment comes back through WXPayEntryActivity: the real WeChat SDK reads the intent, the page
 * turns the answer into a pay result code (WechatPayUtils), posts it on the event bus and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class WXPayEntryActivityTest {

    /**
     * Filled by onPayResult as the bus delivers.
     */
    private final List<DownloadTask> posted = new ArrayList<>();

    @Subscribe
    public void onPayResult(DownloadTask result) {
        posted.add(result);
    }

    @After
    public void unregister() {
        // Unregistered after each test, so the default bus keeps no old subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aCancelledPayIsPostedAsCodeOneAndThePageCloses() {
        // WeChat's cancel code comes through as pay status 1.
        WXPayEntryActivity page = open(BaseResp.ErrCode.ERR_USER_CANCEL, null);

        assertEquals(1, posted.size());
        assertEquals(1, posted.get(0).status);
        assertTrue(page.isFinishing());
    }

    @Test
    public void anotherPayErrorIsPostedAsCodeThreeWithWeChatsMessage() {
        // ERR_UNSUPPORT comes through as status 3, with errStr carried in fileName.
        open(BaseResp.ErrCode.ERR_UNSUPPORT, "unsupported");

        assertEquals(3, posted.get(0).status);
        assertEquals("unsupported", posted.get(0).fileName);
    }

    /** Opens the page as WeChat does, with a pay answer in the SDK's own message form. */
    private WXPayEntryActivity open(int errCode, String errStr) {
        // Registered before the page opens, because the result is posted during setup.
        EventBus.getDefault().register(this);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The checksum is worked out from the content, SDK version and package given below, so all
        // three must match.
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", resp.getType())
                .putExtra("_mmessage_content", "pay")
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("pay", 1, "com.tencent.mm"));
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }
}
