package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/**
 * Error answered by the app's own server (or mapped from a transport failure), with its code and message.
 */
public class YGServerError extends VolleyError {

    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the server's message instead of the VolleyError's own. It is null until setMessage
     * is called.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
