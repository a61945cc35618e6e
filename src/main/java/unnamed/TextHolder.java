/*
 * Holds one immutable string. getRawText and getText both return it unchanged, and toString joins
 * it with decoded text and Object's default string.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextHolder {

    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getRawText() {
        long startTime = System.currentTimeMillis();
        String result = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Object's toString gives the class name plus a hex hash code, so two holders with equal
        // text still print differently.
        String parent = super.toString();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + text
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + parent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getText() {
        long startTime = System.currentTimeMillis();
        String result = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
