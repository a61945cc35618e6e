/*
 * Changes a TextView's Paint to thicken glyphs with a stroke, to fake bold, or to add a
 * strike-through.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextPaintUtils {

    public static void applyThinOutline(TextView textView) {
        applyOutline(textView, 1);
    }

    public static void applyLightOutline(TextView textView) {
        applyOutline(textView, 2);
    }

    public static void applyMediumOutline(TextView textView) {
        applyOutline(textView, 3);
    }

    public static void applyHeavyOutline(TextView textView) {
        applyOutline(textView, 4);
    }

    public static void clearOutline(TextView textView) {
        applyOutline(textView, 0);
    }

    public static void applyOutline(TextView textView, int outline) {
        // Negative widths are clamped to 0; the style stays FILL_AND_STROKE even at 0, which is
        // how clearOutline leaves the paint.
        outline = outline < 0 ? 0 : outline;

        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(outline);
    }

    public static void clearFakeBold(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
    }

    public static void setFakeBold(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
    }

    public static void setStrikeThrough(TextView textView) {
        // setFlags replaces every paint flag with these two, so flags set earlier, such as fake
        // bold, are cleared.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

}
