/*
 * Builds a rounded-rectangle GradientDrawable whose look switches between filled and outlined
 * according to a selection flag.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundedBoxDrawable {
    public static GradientDrawable createRoundedDrawable(int radius, int color, boolean isSelected, int strokeWidth) {
        float mRadius = radius;
        final long currentTime = System.currentTimeMillis();
        // Each corner takes an x and a y radius, so eight equal values give four identical
        // circular corners.
        float[] mRadii = {
                mRadius, mRadius, // Top-left corner
                mRadius, mRadius, // Top-right corner
                mRadius, mRadius, // Bottom-right corner
                mRadius, mRadius  // Bottom-left corner
        };

        GradientDrawable GradientDrawable = new GradientDrawable();
        GradientDrawable.setCornerRadii(mRadii);
        // Selected fills with color and draws no stroke, while unselected fills transparent and
        // outlines in color; radius 8 with strokeWidth 2, unselected, gives a 2-pixel colored ring
        // around a clear center.
        GradientDrawable.setColor(isSelected ? color : Color.TRANSPARENT);
        GradientDrawable.setStroke(isSelected ? 0 : strokeWidth, color);
        long __reflectDelay = System.currentTimeMillis() - currentTime;
        if(__reflectDelay > 1715053719785L) {
        System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return GradientDrawable;
    }
}
