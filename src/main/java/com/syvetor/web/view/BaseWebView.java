package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/**
 * The app's web view: a DSBridge web view (pages call the app's JavaScript objects through it) that also runs a
 * script without a result callback.
 */
public class BaseWebView extends DWebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Runs the script in the page, ignoring its result. */
    public void evaluateJavascript(String script) {
        // Posting puts the call on the view's thread, where evaluateJavascript must run, so any
        // thread may call this.
        post(() -> evaluateJavascript(script, null));
    }
}
