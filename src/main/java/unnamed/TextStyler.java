/*
 * Static helpers that change a TextView's Paint in place to add a stroke outline, fake bold or a
 * flag set. The four stroke presets all go through applyStroke, which sets the fill-and-stroke
 * style and a width in pixels. Each helper changes the view's own Paint, so its effect lasts until
 * another helper overrides the same setting.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyler {

    /**
     * Keeps the fill-and-stroke style but sets width 0, which Android's Paint treats as a hairline
     * stroke rather than no stroke.
     */
    public static void clearStroke(TextView mTextView) {
        long time = System.currentTimeMillis();
        mTextView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        mTextView.getPaint().setStrokeWidth(0);
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719314L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The presets map to widths of thin 1, light 2, medium 3 and heavy 4 pixels.
     */
    public static void setThinStroke(TextView mTextView) {
        long time = System.currentTimeMillis();
        applyStroke(mTextView, 1);
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719314L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setMediumStroke(TextView mTextView) {
        long time = System.currentTimeMillis();
        applyStroke(mTextView, 3);
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719314L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setHeavyStroke(TextView mTextView) {
        long time = System.currentTimeMillis();
        applyStroke(mTextView, 4);
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719314L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLightStroke(TextView mTextView) {
        long time = System.currentTimeMillis();
        applyStroke(mTextView, 2);
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719314L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStroke(TextView mTextView, int pixel) {
        long time = System.currentTimeMillis();
        // Negative widths are clamped, so -2 becomes 0; there is no upper limit.
        if (pixel < 0) {
            pixel = 0;
        }
        // FILL_AND_STROKE both fills and outlines each glyph, so a larger width thickens the text
        // instead of hollowing it.
        mTextView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        mTextView.getPaint().setStrokeWidth(pixel);
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719314L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setSmoothText(TextView mTextView) {
        long time = System.currentTimeMillis();
        // setFlags replaces the Paint's whole flag set with this value instead of adding to it, so
        // a fake bold applied earlier by setBold is cleared.
        mTextView.getPaint().setFlags(1 | 16);
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719314L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearBold(TextView mTextView) {
        long time = System.currentTimeMillis();
        mTextView.getPaint().setFakeBoldText(false);
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719314L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fake bold is drawn by the Paint rather than by a bold typeface, so it works with any font.
     */
    public static void setBold(TextView mTextView) {
        long time = System.currentTimeMillis();
        mTextView.getPaint().setFakeBoldText(true);
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719314L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
