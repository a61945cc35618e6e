package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.widget.Button;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Tells the user the account has been logged out; its one button closes the app.
 * {@link #logoutOperating(Activity)} drops what a signed-in session leaves behind.
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Drops the web session (cookies) of the signed-in user. */
    public static void logoutOperating(Activity activity) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            // A null callback means there is no completion report. flush asks the store to write
            // its state to disk.
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } catch (Throwable ignored) {
            // no WebView on this device
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button close = new Button(this);
        close.setText(android.R.string.ok);
        close.setOnClickListener(v -> {
            // Cookies are cleared before the app closes, so the old web session is gone on the
            // next launch.
            logoutOperating(this);
            ActivityUtils.finishAllActivities();
        });
        setContentView(close);
    }
}
