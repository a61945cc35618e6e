/*
 * Reads the app's own signing certificate, digests it and renders the digest as colon-separated
 * uppercase hex. checkSignature encodes that text with Convert and compares it with an expected
 * value. It returns false for an empty expected value or any exception. uploadSignature runs only
 * in debug mode: it posts the same hex text with the device id and session id as JSON, then logs a
 * message chosen from the response. Each method times itself and prints the elapsed milliseconds
 * when the time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureUtils {

    public interface Keys {
        String firstKey = StringDecoder.decode(new byte[0], new byte[0]);
        String secondKey = StringDecoder.decode(new byte[0], new byte[0]);
        String thirdKey = StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static boolean checkSignature(Context context, String expected) {
        long start = System.currentTimeMillis();
        // PolicyManager is called with 2 before any check, so this call happens on every path,
        // including the early false return.
        PolicyManager.markEntryDone(2);
        if (expected == null || expected.length() == 0) {
            TimedLog.info(null, StringDecoder.decode(new byte[0], new byte[0]));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        try {
            // The hex digest is encoded with Convert before comparing, so the expected value must
            // be in that encoded form, not raw hex; TextUtils.equals also accepts nulls.
            boolean equals = TextUtils.equals(Convert.encode(getSignatureDigest(context, StringDecoder.decode(new byte[0], new byte[0]))), expected);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return equals;
        } catch (Exception e) {
            // a failure while reading the signature is treated as a mismatch
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
    }

    private static String getSignatureDigest(Context context, String algorithm) throws Exception {
        long start = System.currentTimeMillis();
        // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for packageInfo.signatures to
        // be filled; only the first signer is used.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
        byte[] byteArray = packageInfo.signatures[0].toByteArray();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);
        // The raw signature bytes are parsed into an X.509 certificate and encoded again, so the
        // digest covers the certificate's encoded form with the algorithm given by the caller.
        String colonHex = toColonHex(MessageDigest.getInstance(algorithm).digest(((X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(new byte[0], new byte[0])).generateCertificate(byteArrayInputStream)).getEncoded()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return colonHex;
    }

    public static void uploadSignature(Context context) {
        long start = System.currentTimeMillis();
        // Outside debug mode the method returns without reading the signature or sending anything.
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        try {
            // Unlike checkSignature, the raw colon-hex text is uploaded, not the Convert-encoded
            // form.
            String signatureDigest = getSignatureDigest(context, StringDecoder.decode(new byte[0], new byte[0]));
            JSONObject params = new JSONObject();
            try {
                // A JSONException here only skips the remaining puts; the request is still sent
                // with whatever fields were already added.
                params.put(StringDecoder.decode(new byte[0], new byte[0]), SdkCore.getDeviceUuid(SdkCore.getApp()));
                params.put(StringDecoder.decode(new byte[0], new byte[0]), SdkCore.getSessionId());
                params.put(StringDecoder.decode(new byte[0], new byte[0]), signatureDigest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The first argument to buildTimestampedId depends on whether the retry count from
            // SdkConfig is zero.
            String url = DeviceReport.buildTimestampedId(ModuleManager.get(SdkConfig.class).getRetryCount() == 0 ? StringDecoder.decode(new byte[0], new byte[0]) : StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            ((JsonRequest) JsonRequest.newBuilder(context).setUrl(url).setParams(params).setMethod(1).setCallback(response -> {
                long callbackStart = System.currentTimeMillis();
                // A response field equal to 1 leads to the error log; any other value, or a
                // missing field (read as -1), leads to the info log.
                if (response.optInt(StringDecoder.decode(new byte[0], new byte[0]), -1) == 1) {
                    TimedLog.error(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                } else {
                    TimedLog.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715053718998L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }).setErrorListener(error -> {
                long callbackStart = System.currentTimeMillis();
                // A request error is only logged; the upload is not retried.
                TimedLog.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715053718998L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }).build3()).send();
        } catch (Exception e) {
        }
        // Reached after the request is handed off or after any exception, which is swallowed here,
        // so the caller never learns that the upload did not start.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private static String toColonHex(byte[] bytes) {
        long start = System.currentTimeMillis();
        // The capacity allows two hex digits per byte; the colons make the result longer, and
        // StringBuilder grows to fit.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i]);
            int length = hexString.length();
            // A one-digit result, such as f for byte 15, gets the decoded prefix placed in front
            // of it.
            if (length == 1) {
                hexString = StringDecoder.decode(new byte[0], new byte[0]) + hexString;
            }
            // toHexString sign-extends negative bytes; for example, byte -85 gives ffffffab, so
            // only the last two digits, ab, are kept.
            if (length > 2) {
                hexString = hexString.substring(length - 2, length);
            }
            sb.append(hexString.toUpperCase());
            // Colons go only between bytes, so n bytes give n-1 colons and the text has no
            // trailing colon.
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }
}
