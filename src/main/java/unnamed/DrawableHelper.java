/*
 * Provides two static helpers: one appends a suffix to text that contains a marker but neither of
 * two known suffixes, and one loads a drawable resource with its bounds set to its intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableHelper {

    /**
     * Text is returned unchanged when the marker is absent or either suffix is already present; a
     * null text throws from contains.
     */
    public static String appendSuffixIfNeeded(String text) {
        boolean hasMarker = text.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasMarker) {
            boolean hasFirstSuffix = text.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSecondSuffix = text.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSuffix = hasFirstSuffix || hasSecondSuffix;
            if (!hasSuffix) {
                text += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        return text;
    }

    public static Drawable loadDrawable(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // A drawable's bounds start empty, so without this step it draws nothing; an intrinsic
        // size of 48 by 24 gives bounds from 0,0 to 48,24.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
