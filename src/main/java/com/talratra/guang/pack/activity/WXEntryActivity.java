package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AdListener3;
import unnamed.ModuleManager;
import unnamed.WechatPayUtils;

/**
 * Where WeChat hands back after a payment: the answer is turned into a pay result, posted, and handed to the
 * WeChat pay module that waits for it, and the page closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // When the intent is not one WeChat handles, no response will arrive, so the page closes
        // itself.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The result is posted first, then handed to the pay module if one is registered. Both
        // receive the same code.
        Pair<Integer, String> result = WechatPayUtils.buildPayResult(resp);
        WechatPayUtils.postPayResult(result.first, result.second);
        AdListener3 payModule = ModuleManager.get(AdListener3.class);
        if (payModule != null) {
            payModule.onResponse(result.first, resp);
        }
        // Closes after every response so the page never lingers on screen.
        finish();
    }
}
