/*
 * Passes the input straight to TextTransform.transform and returns its result. The call is timed,
 * and the elapsed milliseconds are printed only above a fixed threshold.
 */
package unnamed;

public class TextTransformUtil {
    public static String transform(String input) {
        long _enter = System.currentTimeMillis();
        String output = TextTransform.transform(input);
        long _leave = System.currentTimeMillis();
        long _duration = _leave - _enter;
        if (_duration > 1715053718277L)
            System.out.println("" + _duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return output;

    }
}
