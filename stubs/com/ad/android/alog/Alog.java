// Stand-in for the native Alog logger (com.ad.android.alog), not served by any registry.
package com.ad.android.alog;

public class Alog {
}
