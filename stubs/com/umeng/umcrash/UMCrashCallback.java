// Stand-in for the Umeng crash SDK (com.umeng.umcrash), not served by any registry. Nothing is sent.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
