/*
 * Merges a map of parameters into a URL's query string. A key that is already present with a
 * non-empty value is rewritten in place by a regular-expression replace, and every other key is
 * appended through Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {

    /**
     * 替换url中的params中的参数
     */
    private static String replaceQueryValue(String url, String key, String value) {
        long startTime = System.currentTimeMillis();
        // A null or empty url or key returns the url unchanged.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            // The key goes into a regular expression and the value into a replacement string, so
            // characters such as '.', '$' or a backslash keep their regex meaning.
            url = url.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}), key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        long threshold = 1715053719001L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * 合并参数，将params的参数合并到url的参数中(已存在则替换，不存在则添加)
     */
    public static String mergeParams(String url, Map<String, String> params) {
        long startTime = System.currentTimeMillis();
        // params must not be null, because its entries are iterated directly.
        Uri parse = Uri.parse(url);
        Map<String, String> toAddMap = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String existingValue = parse.getQueryParameter(key);
            // A missing key is queued for appending. For url "a?x=1" with params {x:2, y:3}, x is
            // replaced and y is appended. A key that is present but empty, as in "x=", also counts
            // as missing, so it is appended a second time.
            if (TextUtils.isEmpty(existingValue)) {
                toAddMap.put(key, entry.getValue());
            } else {
                url = replaceQueryValue(url, key, entry.getValue());
            }
        }
        if (toAddMap.size() > 0) {
            // The URL is parsed again because the replacements above may have changed it. The
            // HashMap gives no fixed order for the appended keys.
            Uri parseNew = Uri.parse(url);
            Uri.Builder builder = parseNew.buildUpon();
            for (Map.Entry<String, String> entry : toAddMap.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        long threshold = 1715053719001L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

}
