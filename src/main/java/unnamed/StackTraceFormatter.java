/*
 * Turns a StackTraceElement array into text with one element per line, using each element's
 * toString, and returns null for a null or empty array.
 */
package unnamed;

public class StackTraceFormatter implements Converter2 {
    @Override
    public String convert(Object obj) {
        String str;
        // The cast throws ClassCastException when obj is not a StackTraceElement array.
        StackTraceElement[] stackTraceElementArr = (StackTraceElement[]) obj;
        StringBuilder sb = new StringBuilder(256);
        if (stackTraceElementArr == null || stackTraceElementArr.length == 0) {
            str = null;
        } else {
            // A single element gives its text alone, with no newline.
            if (stackTraceElementArr.length == 1) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("");
                sb2.append(stackTraceElementArr[0].toString());
                sb = sb2;
            } else {
                int length = stackTraceElementArr.length;
                for (int i = 0; i < length; i++) {
                    // With two or more elements, the text starts with a newline and has none at
                    // the end, so elements a and b give "\na\nb".
                    if (i == 0) {
                        sb.append("\n");
                    }
                    if (i != length - 1) {
                        sb.append("");
                        sb.append(stackTraceElementArr[i].toString());
                        sb.append("\n");
                    } else {
                        sb.append("");
                        sb.append(stackTraceElementArr[i].toString());
                    }
                }
            }
            str = sb.toString();
        }
        return str;
    }
}
