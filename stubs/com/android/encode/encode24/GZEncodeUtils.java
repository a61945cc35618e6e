// Stand-in for the encode24 request-encoding library (com.android.encode.encode24), not served by any registry.
package com.android.encode.encode24;

public class GZEncodeUtils {
}
