// Stand-in for the Umeng crash SDK (com.umeng.umcrash): the served com.umeng.umsdk:apm needs its native crash library, which does not load on the JVM. Nothing is sent.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
