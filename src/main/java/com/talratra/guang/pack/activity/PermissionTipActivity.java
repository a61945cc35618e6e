package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * Shows, over the page, why the permission being asked for is needed (the message the tip manager
 * puts in the intent), until the tip manager posts a {@link DismissEvent}.
 */
public class PermissionTipActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setContentView(message);
        // Registered in onCreate and unregistered in onDestroy, so each page instance is
        // subscribed only while it lives.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissEvent(DismissEvent event) {
        // Clears the sticky copy of the event once it has been handled.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event reaches a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Posted (sticky) when the permission tip should go away. */
    public static class DismissEvent {
    }
}
