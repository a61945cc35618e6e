/*
 * Binds the views of a single-image native ad layout by looking up ids in rootView. Several slots
 * return null because this layout provides no view for them. The subtitle slot reads the layout's
 * title view, and the title-image slot reuses the CTA button. initRender installs an
 * AdImageRenderer on the banner container. Each method times its own body and prints the elapsed
 * milliseconds with a decoded label only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class DefaultAdView extends AbstractAdView implements TextItemView {
    /**
     * rootView is assumed to be inflated from getLayoutResId, because every lookup below searches
     * it.
     */
    public DefaultAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }


    @Override
    public TextView getSubTitleView() {
        final long startMs = System.currentTimeMillis();
        // The layout's title id fills the subtitle slot, while getTitleView returns null.
        final TextView returnValue = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        // The timing check prints only when the elapsed time is above this constant. The same
        // pattern recurs in the methods below.
        if (executedMs > 1715053719124L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
        return returnValue;
    }

    @Override
    public ImageView getImageView() {
        final long startMs = System.currentTimeMillis();
        // There is no separate image view. Pictures are drawn into the banner container by the
        // renderer set in initRender.
        final ImageView returnValue = null;
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719124L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
        return returnValue;
    }

    @Override
    public void initRender() {
        final long startMs = System.currentTimeMillis();
        // The renderer is bound to the container found by getBannerContainer, so news_single_img
        // must exist in the inflated layout.
        setListener(new AdImageRenderer(getBannerContainer()));
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719124L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startMs = System.currentTimeMillis();
        // This container is also where initRender's renderer draws the ad image.
        final ViewGroup returnValue = rootView.findViewById(R.id.news_single_img);
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719124L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
        return returnValue;
    }

    @Override
    public TextView getCtaButton() {
        final long startMs = System.currentTimeMillis();
        final TextView returnValue = rootView.findViewById(R.id.default_btn);
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719124L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
        return returnValue;
    }

    @NonNull
    @Override
    public View getTitleImage() {
        final long startMs = System.currentTimeMillis();
        // Returns the same view as getCtaButton, so the @NonNull promise depends on default_btn
        // existing in the layout.
        final View returnValue = getCtaButton();
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719124L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
        return returnValue;
    }

    @Override
    public ImageView getAdTagView() {
        final long startMs = System.currentTimeMillis();
        // This layout has no ad tag, so callers get null and must handle it.
        final ImageView returnValue = null;
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719124L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
        return returnValue;
    }

    @Override
    public int getLayoutResId() {
        final long startMs = System.currentTimeMillis();
        // Layout whose ids the lookups in this class expect.
        final int returnValue = R.layout.yg_sdk_native_ad_style_21;
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719124L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
        return returnValue;
    }

    @Override
    public TextView getTitleView() {
        final long startMs = System.currentTimeMillis();
        // Null here is intentional, because the title text is served through getSubTitleView.
        final TextView returnValue = null;
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719124L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
        return returnValue;
    }

    @Override
    public View getCloseButton() {
        final long startMs = System.currentTimeMillis();
        // This layout has no close button, so callers get null and must handle it.
        final View returnValue = null;
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719124L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
        return returnValue;
    }

    @Override
    public ImageView getPrivacyIcon() {
        final long startMs = System.currentTimeMillis();
        // This layout has no privacy icon, so callers get null and must handle it.
        final ImageView returnValue = null;
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719124L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
        return returnValue;
    }

    /** The layout has no countdown text, so {@link AdViewFactory}'s countdown position has nothing to show. */
    @Override
    public TextView getTextView() {
        return null;
    }

    /**
     * Ignores the position, since this layout has no countdown or position-dependent view.
     */
    @Override
    public void setPosition(int position) {
    }
}
