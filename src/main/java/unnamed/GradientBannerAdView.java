/*
 * Supplies a banner ad layout to AbstractAdView, finding each part by id inside rootView and
 * styling the button as it is fetched. setGradientColors and setButtonTextColor only store values,
 * and getButtonView reads them on every call, so they must run before the button is fetched to
 * take effect. initRender wraps the banner container in an AdImageRenderer with image style 2 and
 * registers it as the listener. Each method also times itself and prints the elapsed milliseconds
 * only when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class GradientBannerAdView extends AbstractAdView {

    /**
     * Zero means leave the button's text color alone, so a fully transparent color (value 0) can
     * never be applied.
     */
    private int mButtonTextColor;
    /**
     * Default two-stop gradient; GradientDrawable needs at least two colors, and setGradientColors
     * keeps this array at length two or more.
     */
    private int[] gradientColors = {-703155, -3656204};

    public GradientBannerAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
        // Color.parseColor throws IllegalArgumentException for text it cannot read, so
        // construction fails if the decoded string is not a color.
        mButtonTextColor = Color.parseColor(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public int getLayoutId() {
        long yx = System.currentTimeMillis();
        int dx = R.layout.yg_sdk_video_draw_style_layout;
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719135L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @ImageStyle
    public int getImageStyle() {
        long lX = System.currentTimeMillis();
        long lY = System.currentTimeMillis();
        if (lY - lX > 1715053719135L) System.out.println(lY - lX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Fixed style value, handed to AdImageRenderer.setImageStyle in initRender.
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long yx = System.currentTimeMillis();
        // findViewById returns null when rootView lacks the id, and the cast passes that null
        // through, so callers must handle null.
        TextView dx = ((TextView)(rootView.findViewById(R.id.ad_title)));
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719135L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @Override
    public TextView getDescView() {
        long yx = System.currentTimeMillis();
        TextView dx = ((TextView)(rootView.findViewById(R.id.ad_des)));
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719135L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @Override
    public ImageView getImageView() {
        long yx = System.currentTimeMillis();
        ImageView dx = ((ImageView)(rootView.findViewById(R.id.ad_icon)));
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719135L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @Override
    public TextView getButtonView() {
        long yx = System.currentTimeMillis();
        TextView dx = ((TextView)(rootView.findViewById(R.id.ad_btn)));
        // A fresh GradientDrawable is built on each call, running bottom-left to top-right with
        // 22dp corners converted to pixels by DensityUtils, so repeated calls replace the
        // background rather than stack it.
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            gradientDrawable.setCornerRadius(DensityUtils.dpToPx(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            dx.setBackground(gradientDrawable);
        }
        // Skipped when the stored color is 0, leaving whatever text color the view already has.
        if (mButtonTextColor != 0) {
            dx.setTextColor(mButtonTextColor);
        }
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719135L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @Override
    public View getExtraView() {
        long yx = System.currentTimeMillis();
        // This style has no extra view, so callers get null.
        View dx = null;
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719135L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long yx = System.currentTimeMillis();
        ViewGroup dx = ((ViewGroup)(rootView.findViewById(R.id.ad_view_container)));
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719135L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @NonNull
    @Override
    public View getClickView() {
        long yx = System.currentTimeMillis();
        // The click target is its own click_view id, separate from the button and the banner
        // container.
        View dx = ((View)(rootView.findViewById(R.id.click_view)));
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719135L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @Override
    public ImageView getTagView() {
        long yx = System.currentTimeMillis();
        ImageView dx = ((ImageView)(rootView.findViewById(R.id.ad_tag)));
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719135L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    @Override
    public ImageView getLogoView() {
        long yx = System.currentTimeMillis();
        // This style shows no logo view, so callers get null.
        ImageView dx = null;
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719135L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return dx;
    }

    /**
     * Only stores the value; it reaches the screen the next time getButtonView runs, and passing 0
     * turns the text color override off.
     */
    public void setButtonTextColor(int colorMapKey) {
        long lX = System.currentTimeMillis();
        this.mButtonTextColor = colorMapKey;
        long lY = System.currentTimeMillis();
        if (lY - lX > 1715053719135L) System.out.println(lY - lX + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setGradientColors(int[] gradientColors) {
        long lX = System.currentTimeMillis();
        // Two or more colors are kept by reference, so later changes to the caller's array alter
        // the gradient; one color c becomes {c, c}, a flat fill; null or empty input leaves the
        // current colors in place.
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }
        long lY = System.currentTimeMillis();
        if (lY - lX > 1715053719135L) System.out.println(lY - lX + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void initRender() {
        long yx = System.currentTimeMillis();
        // The renderer wraps the container found by id, and its style is set before setListener so
        // the registered renderer already carries style 2.
        AdImageRenderer adImageRenderer =
                new AdImageRenderer(getBannerContainer());
        adImageRenderer.setImageStyle(getImageStyle());
        setListener(adImageRenderer);
        long yy = System.currentTimeMillis();
        if (yy - yx > 1715053719135L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
