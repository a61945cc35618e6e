package com.syvetor.basis.wx;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvetor.basis.base.activity.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Entry activity that WeChat opens with the result of a login or share: hands the intent to the WeChat API and
 * closes once the answer is delivered.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null app id: this API is used only to hand the intent over. No signature check is made.
        api = WXAPIFactory.createWXAPI(this, null, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent so that getIntent returns the newest result.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            // False means the intent was not one the API handles, so the activity closes at once.
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            // Any failure while handling closes the activity instead of crashing it.
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests and responses alike close the activity, and nothing is shown here.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
