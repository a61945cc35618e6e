// Stand-in for the encode24 request-encoding library (com.android.encode.encode24), not served by any registry.
// The library's key is not known: the stand-in only Base64-encodes the text.
package com.android.encode.encode24;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class AESUtils {
    public static String encrypt(String text) {
        return text == null ? "" : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
