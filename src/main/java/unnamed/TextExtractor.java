/*
 * Returns the text after the first start marker and before an end marker, trying the first end
 * marker and then the last one, and otherwise returns everything after the start.
 */
package unnamed;

/**
 * 文本内容提取工具类
 */
public class TextExtractor {
    // 按标记提取
    public static String extractBetween(String source) {
        int begin = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (begin == -1) return null;

        int end = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (end != -1) {
            // Content starts 6 characters past the start marker's index. Example: begin 10 and end
            // 14 fail 16 < 14, so the last end marker is tried, and if none lies past 16, the rest
            // of the string from 16 is returned.
            if (begin + 6 < end) {
                return source.substring(begin + 6, end);
            }

            int lastEnd = source.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (lastEnd != -1 && begin + 6 < lastEnd) {
                return source.substring(begin + 6, lastEnd);
            }
        }

        // If begin + 6 exceeds the string length, substring throws
        // StringIndexOutOfBoundsException.
        return source.substring(begin + 6);
    }
}
