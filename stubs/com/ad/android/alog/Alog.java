// Stand-in for the native Alog logger (com.ad.android.alog), not served by any registry: writes go to android.util.Log.
package com.ad.android.alog;

import android.util.Log;

public class Alog {
    private volatile long lastWriteMillis;

    /** Writes one line; level counts from 0 = VERBOSE. */
    public void lIii1i(int level, String tag, String msg, long threadId, long timeMillis) {
        lastWriteMillis = timeMillis;
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level + Log.VERBOSE)), tag == null ? "Alog" : tag, msg == null ? "" : msg);
    }

    /** Flush: nothing is buffered. */
    public void li1llI1ll() {
    }

    public long getTime() {
        return lastWriteMillis;
    }
}
