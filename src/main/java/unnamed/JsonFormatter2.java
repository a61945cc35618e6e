/*
 * Pretty-prints JSON text in a single character scan that inserts newlines and tab indentation,
 * and reads an optional string from a JSONObject. formatJson tracks the nesting level and whether
 * the scan is inside a quoted string, and calls appendIndent to write one tab per level after each
 * line break. The input is not parsed or checked, so malformed text is reformatted as it stands.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

//格式化代码
public class JsonFormatter2 {

    /**
     * 格式化json字符串
     *
     * @param json 没有格式化的json字符串
     * @return 格式化好的json字符串
     */
    public static String formatJson(String json) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Null and empty input both give an empty string.
            if (json == null || "".equals(json))
                return "";
            StringBuilder res = new StringBuilder();
            // prevChar holds the previous character so that a quote or comma following a backslash
            // can be treated as escaped.
            int level = 0, prevChar = 0;
            boolean afterQuotes = false;
            for (int i = 0; i < json.length(); i++) {
                char currentChar = json.charAt(i);
                if ('\"' == currentChar) {
                    // A quote after a backslash does not toggle the in-string flag; in "a\"b" the
                    // middle quote leaves afterQuotes true until the final quote.
                    if ('\\' != prevChar) {
                        afterQuotes = !afterQuotes;
                    }
                    res.append(currentChar);
                } else if ('[' == currentChar || '{' == currentChar) {
                    res.append(currentChar);
                    if (!afterQuotes) {
                        res.append('\n');
                        level += 1;
                        appendIndent(res, level);
                    }
                } else if (']' == currentChar || '}' == currentChar) {
                    // The newline and the reduced indent are written before the bracket, so it
                    // lines up with its opener.
                    if (!afterQuotes) {
                        res.append('\n');
                        level -= 1;
                        appendIndent(res, level);
                    }
                    res.append(currentChar);
                } else if (',' == currentChar) {
                    res.append(currentChar);
                    // Commas inside strings stay inline; outside them, the next element starts on
                    // a new line at the current level.
                    if ('\\' != prevChar && !afterQuotes) {
                        res.append('\n');
                        appendIndent(res, level);
                    }
                } else
                    res.append(currentChar);
                prevChar = currentChar;
            }
            return res.toString();
        } catch (Exception ignored) {

        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053719313L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Reached only when the scan threw and the exception was swallowed.
        return "";
    }

    /**
     * Returns the string only when the key exists and is not JSON null, and otherwise returns
     * null; errors from getString propagate to the caller.
     */
    public static String getNonNullString(JSONObject passOnObj, String key) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (passOnObj.has(key) && !passOnObj.isNull(key)) {
                return passOnObj.getString(key);
            }
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053719313L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * 添加缩进
     */
    private static void appendIndent(StringBuilder sb, int level) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A level of zero or below appends nothing, so extra closing brackets only lose
            // indentation.
            for (int i = 0; i < level; i++) {
                sb.append('\t');
            }
        } catch (Exception ignored) {
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053719313L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
