/*
 * Parses a map of server-supplied string extras into a fixed set of ad settings. The constructor
 * first copies three matching map entries into sourceName, extras and label. It then splits extras
 * into segments, and for each segment that starts with a known prefix it stores the rest in one of
 * the four ad fields, optionally stripping a leading and trailing marker through trimIfNeeded.
 * Fields with no matching entry or segment stay null, and the getters return them as stored.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AdConfig6 {

    private String sourceName;
    private String extras;
    private String label;

    private String adUnit;
    private String adType;
    private String adPosition;
    private String adFormat;

    /**
     * processValues is only passed to trimIfNeeded for the four segment fields; it does not change
     * how sourceName, extras or label are read.
     */
    public AdConfig6(Map<String, String> serverExtras, boolean processValues) {
        // A null map leaves every field null, and construction still succeeds.
        if (serverExtras == null) return;
        for (String key : serverExtras.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sourceName = serverExtras.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                extras = serverExtras.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                label = serverExtras.get(key);
            }
        }

        // Without an extras entry there is nothing to split, so the four segment fields stay null.
        if (extras == null) return;
        // String.split takes a regular expression and drops trailing empty segments; when two
        // segments share a prefix, the later one overwrites the field.
        String[] units = extras.split(StringDecoder.decode(new byte[]{19}, new byte[]{}));
        for (String unit : units) {
            // Because of the else-if chain, a segment fills at most one field, and the first
            // prefix it starts with wins.
            if (unit.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                adUnit = trimIfNeeded(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), unit), processValues);
            } else if (unit.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                adType = trimIfNeeded(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), unit), processValues);
            } else if (unit.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                adPosition = trimIfNeeded(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), unit), processValues);
            } else if (unit.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                adFormat = trimIfNeeded(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), unit), processValues);
            }
        }
    }

    /**
     * Precondition: str starts with prefix, which the constructor's startsWith checks guarantee;
     * for a 3-character prefix and a 10-character segment it returns characters 3 to 9.
     */
    private String removePrefix(String prefix, String str) {
        return str.substring(prefix.length(), str.length());
    }

    /**
     * Returns str unchanged when condition is false or str is null or empty; otherwise
     * replaceFirst, which treats its first argument as a regular expression, removes the first
     * match, and a matching end marker removes exactly the last character.
     */
    private String trimIfNeeded(String str, boolean condition) {
        if (condition && !TextUtils.isEmpty(str)) {
            if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                str = str.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    public String getAdFormat() { return adFormat; }
    public String getAdPosition() { return adPosition; }
    public String getSourceName() { return sourceName; }
    public String getExtras() { return extras; }
    public String getLabel() { return label; }
    public String getAdUnit() { return adUnit; }
    public String getAdType() { return adType; }

    @Override
    public String toString() {
        // String concatenation renders any unset field as the text null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + label +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + extras + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
