/*
 * Static helpers for styling TextView text: one wraps keyword matches in markup built around
 * highlightTag and renders it as HTML, the other paints the text with a vertical gradient.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.widget.TextView;

public class TextStyleUtils {

    public static String highlightTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 高亮关键字
     */
    public static void highlightMatches(String keyword, String totalString, TextView textView) {
        // replaceAll treats keyword as a regular expression and the inserted text as a replacement
        // pattern. Characters like '.', '(' or '$' therefore act as syntax, and each match is
        // replaced by keyword itself.
        totalString = totalString.replaceAll(keyword, StringDecoder.decode(new byte[]{}, new byte[]{}) + highlightTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyword + StringDecoder.decode(new byte[]{}, new byte[]{}));
        textView.setText(Html.fromHtml(totalString));
    }

    /**
     * 渐变文字
     */
    public static void applyGradient(TextView textView, String starColor, String endColor) {
        // Runs from y 0 to one text size in pixels, and CLAMP keeps the end color beyond it.
        // parseColor throws on a string it cannot parse.
        LinearGradient shader = new LinearGradient(0f, 0f, 0f, textView.getPaint().getTextSize(),
                Color.parseColor(starColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
        // Forces a redraw so the new shader shows.
        textView.invalidate();
    }
}
