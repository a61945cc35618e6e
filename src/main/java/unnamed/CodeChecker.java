/*
 * Derives small integer codes from the trailing characters of strings, including the device
 * identifier, and matches them against separator-delimited config lists. charCheckDigit turns one
 * character into 1..8, and computeCode turns the last three hex characters into a range number
 * from 1 to 100. buildCode joins the two codes, and findCodeTime inverts such a pair into a
 * timestamp followed by a hex suffix that reproduces both codes.
 */
package unnamed;

import android.text.TextUtils;

public class CodeChecker {

    public static final int INVALID_CODE = -1;

    /**
     * Reads the device identifier on every call; an empty identifier yields -1, so containsCode
     * then matches only a "-1" entry.
     */
    public static int currentCode() {
        String deviceId = DeviceParamsBuilder.getDeviceIdentifier(AppHelper.getApplication());
        if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 1) {
            return charCheckDigit(deviceId.charAt(deviceId.length() - 1));
        }
        return -1;
    }

    public static int computeCode(String timeStr) {
        try {
            // Only lowercase hex digits map to their hex value (for example, 'A' becomes 65 % 16 =
            // 1). Example: suffix "ac2" gives 10*256 + 12*16 + 2 = 2754, and 2754 / 41 + 1 = 68.
            // Three hex digits reach at most 4095, so the result stays within 1..100.
            if (!TextUtils.isEmpty(timeStr) && timeStr.length() >= 3) {
                char cHigh = timeStr.charAt(timeStr.length() - 3);
                char cMid = timeStr.charAt(timeStr.length() - 2);
                char cLow = timeStr.charAt(timeStr.length() - 1);
                int numeric = charHexValue(cHigh) * 256 + charHexValue(cMid) * 16 + charHexValue(cLow);
                return numeric / 41 + 1;
            }
        } catch (Exception ignored) {
        }
        return 1;
    }

    public static int lastCharCode(String str) {
        if (!TextUtils.isEmpty(str) && str.length() >= 1) {
            return charCheckDigit(str.charAt(str.length() - 1));
        }
        // An empty or null input gives 777, which lies outside the 1..8 range charCheckDigit
        // produces.
        return 777;
    }

    public static int charHexValue(char c) {
        int value = c;
        // Shifts 'a'..'f' to 10..15 so that, after % 16, digits and lowercase hex letters yield
        // their hex values.
        if (value >= 97) {
            value = value - 87;
        }
        try {
            return value % 16;
        } catch (Exception e) {
            return 1;
        }
    }

    public static String buildCode(String str) {
        int code1 = lastCharCode(str);
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        int code2 = computeCode(str);
        return "" + code1 + separator + code2;
    }

    public static boolean containsCode(String config) {
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        String code = String.valueOf(currentCode());
        try {
            String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
            // String.split treats the separator as a regular expression, and each piece must equal
            // the code exactly.
            String[] codes = config.split(separator);
            for (String c : codes) {
                if (code.equals(c)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static String findCodeTime(String encoded) {
        String result = "";
        try {
            String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
            String[] parts = encoded.split(separator);
            // Expects "check digit" + separator + "range number", as buildCode produces. A missing
            // part or a non-numeric part leaves the result empty.
            int target = Integer.parseInt(parts[0]);
            // Range n covers the 41 values whose computeCode is n. Example: "3" with range 68
            // scans 2747..2787; 2754 is hex "ac2", whose '2' gives 50 % 8 + 1 = 3, so the result
            // is the current millis plus "ac2".
            int rangeStart = (Integer.parseInt(parts[1]) - 1) * 41;
            int rangeEnd = rangeStart + 41 - 1;

            for (int t = rangeStart; t <= rangeEnd; t++) {
                String hexStr = Integer.toHexString(t);
                char last = hexStr.charAt(hexStr.length() - 1);
                int val = charCheckDigit(last);
                if (val == target) {
                    result = System.currentTimeMillis() + hexStr;
                    return result;
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public static int charCheckDigit(char c) {
        int value = c;
        if (value >= 97) {
            value = value - 87;
        }
        try {
            // Any char value is non-negative, so % 8 + 1 always falls in 1..8.
            return value % 8 + 1;
        } catch (Exception e) {
            return 1;
        }
    }
}
