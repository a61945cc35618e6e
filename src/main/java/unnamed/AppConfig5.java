package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * Values read from a string map, partly parsed out of one delimited entry of that map.
 */
public class AppConfig5 {
    private String name, path, clientId, secret, endpoint, token, rawConfig;

    public AppConfig5(Map<String, String> aLocalValueMap, boolean stripSecret) {
        if (null == aLocalValueMap) {
            return;
        }

        // Parse and store the meta-data.
        for (String key : aLocalValueMap.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                clientId = aLocalValueMap.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                rawConfig = aLocalValueMap.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                secret = aLocalValueMap.get(key);
            }
        }

        if (null == rawConfig) {
            return;
        }

        String DELIMITER = StringDecoder.decode(new byte[]{19}, new byte[]{});
        String[] tags = rawConfig.split(DELIMITER);
        for (String str : tags) {
            if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                endpoint = stripAffixes(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str), stripSecret);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                token = stripAffixes(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str), stripSecret);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                path = stripAffixes(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str), stripSecret);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                name = stripAffixes(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str), stripSecret);
            }
        }
    }

    // When enabled, removes a leading marker and a trailing character from a non-empty value.
    private String stripAffixes(String str, boolean stripSecret) {

        final long startTime = System.currentTimeMillis();
        if (stripSecret) {
            if (!TextUtils.isEmpty(str)) {
                if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    str = str.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                }

                if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    str = str.substring(0, str.length() - 1);
                }
            }
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    private String removePrefix(String prefix, String str) {

        final long startTime = System.currentTimeMillis();
        final String result = str.substring(prefix.length(), str.length());
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getName() {

        final long startTime = System.currentTimeMillis();
        final String result = name;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPath() {

        final long startTime = System.currentTimeMillis();
        final String result = path;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getClientId() {

        final long startTime = System.currentTimeMillis();
        final String result = clientId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getRawConfig() {

        final long startTime = System.currentTimeMillis();
        final String result = rawConfig;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSecret() {

        final long startTime = System.currentTimeMillis();
        final String result = secret;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getEndpoint() {

        final long startTime = System.currentTimeMillis();
        final String result = endpoint;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getToken() {

        final long startTime = System.currentTimeMillis();
        final String result = token;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {

        final long startTime = System.currentTimeMillis();
        final StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(path);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(clientId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(secret);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(rawConfig);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String result = builder.toString();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
