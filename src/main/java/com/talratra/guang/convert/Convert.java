package com.talratra.guang.convert;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the app's native cipher library (not in this tree). Request and response bodies pass through
 * unchanged ({@link #encode(String)} / {@link #decode(String)}); the signature fields a request carries are
 * SHA-256 digests of the request's JSON. The string cipher behind the code's hidden strings
 * ({@link #aEn1(String)} / {@link #aDe1(String)}) answers the empty string: it decodes nothing.
 */
public final class Convert {

    private Convert() {
    }

    /** Body encoding of a request. */
    public static String encode(String text) {
        // Null becomes an empty string so callers need no null check. Other text passes through
        // unchanged.
        return text == null ? "" : text;
    }

    /** Body decoding of a response. */
    public static String decode(String text) {
        return text == null ? "" : text;
    }

    /** Body encoding of a JSON request. */
    public static String illIIl(String text) {
        return encode(text);
    }

    /** Body decoding of a JSON response. */
    public static String li1llI1ll(String text) {
        return decode(text);
    }

    /** Signature of a request's fields. */
    public static String sign(JSONObject json) {
        return digest(json);
    }

    /**
     * Shares its name with encode(String) but returns a digest. The argument's static type picks
     * the overload, and a bare null literal will not compile.
     */
    public static String encode(JSONObject json) {
        return digest(json);
    }

    public static String encrypt(JSONObject json) {
        return digest(json);
    }

    public static String convertDefault(JSONObject json) {
        return digest(json);
    }

    public static String convertAlternate(JSONObject json) {
        return digest(json);
    }

    /** Hidden-string cipher: answers nothing. */
    public static String aEn1(String clearText) {
        return "";
    }

    /** Hidden-string cipher: decodes nothing. */
    public static String aDe1(String cipherText) {
        return "";
    }

    private static String digest(JSONObject json) {
        // A null object is hashed as empty text rather than failing.
        String text = json == null ? "" : json.toString();
        try {
            // Hashes the exact toString() text in UTF-8, so a change in key order or spacing
            // changes the result.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // The mask undoes sign extension: byte 0xAB is -85, and -85 >> 4 is -6, which &
                // 0xF gives 10 ('a'). The low nibble gives 'b'. 32 bytes make 64 hex characters.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
