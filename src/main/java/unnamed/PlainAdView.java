/*
 * Maps each slot of the abstract ad view onto a child of one fixed layout, the resource that
 * getLayoutId returns. Each getter searches the inherited rootView by id on every call instead of
 * caching the result, so a slot whose id is missing from the layout comes back null. getActionView
 * delegates to getActionButton, which makes the action area and the button the same TextView.
 * initRender wraps getBannerContainer's view in an AdImageRenderer and registers it through
 * setListener, so rendering depends on that container being present.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class PlainAdView extends AbstractAdView {

    public PlainAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * The NonNull promise holds only while the layout contains default_btn, because findViewById
     * returns null for an id it cannot find.
     */
    @NonNull
    @Override
    public View getActionView() {
        long startTime_21 = System.currentTimeMillis();
		TextView defaultButton = getActionButton();
        long elapsedTime_21 = System.currentTimeMillis() - startTime_21;
        if (elapsedTime_21 > 1715053719123L) {
            System.out.println(elapsedTime_21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultButton;
    }

    /**
     * This is the lookup that getActionView reuses. Calling it again returns the same view object
     * as long as rootView's content is unchanged.
     */
    @Override
    public TextView getActionButton() {
        long startTime_22 = System.currentTimeMillis();
        TextView defaultBtn = (TextView) rootView.findViewById(R.id.default_btn);
        long elapsedTime_22 = System.currentTimeMillis() - startTime_22;
        if (elapsedTime_22 > 1715053719123L) {
            System.out.println(elapsedTime_22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultBtn;
    }

    @Override
    public View getCloseButton() {
        long startTime_23 = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long elapsedTime_23 = System.currentTimeMillis() - startTime_23;
        if (elapsedTime_23 > 1715053719123L) {
            System.out.println(elapsedTime_23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    /**
     * This container is also the one handed to AdImageRenderer in initRender.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime_24 = System.currentTimeMillis();
        ViewGroup advancedViewContainer = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsedTime_24 = System.currentTimeMillis() - startTime_24;
        if (elapsedTime_24 > 1715053719123L) {
            System.out.println(elapsedTime_24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advancedViewContainer;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime_25 = System.currentTimeMillis();
        ImageView adTag = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsedTime_25 = System.currentTimeMillis() - startTime_25;
        if (elapsedTime_25 > 1715053719123L) {
            System.out.println(elapsedTime_25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public TextView getTitleView() {
        long startTime_26 = System.currentTimeMillis();
        TextView defaultAdTitle = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsedTime_26 = System.currentTimeMillis() - startTime_26;
        if (elapsedTime_26 > 1715053719123L) {
            System.out.println(elapsedTime_26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultAdTitle;
    }

    /**
     * The description slot is bound to discount_tag, not ad_subtitle. ad_subtitle backs
     * getSubtitleView instead.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime_28 = System.currentTimeMillis();
        TextView subtitleView = (TextView) rootView.findViewById(R.id.discount_tag);
        long elapsedTime_28 = System.currentTimeMillis() - startTime_28;
        if (elapsedTime_28 > 1715053719123L) {
            System.out.println(elapsedTime_28 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitleView;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime_29 = System.currentTimeMillis();
        TextView subtitle = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long elapsedTime_29 = System.currentTimeMillis() - startTime_29;
        if (elapsedTime_29 > 1715053719123L) {
            System.out.println(elapsedTime_29 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    /**
     * The image slot is the small ad_icon view.
     */
    @Override
    public ImageView getImageView() {
        long startTime_210 = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_icon);
        long elapsedTime_210 = System.currentTimeMillis() - startTime_210;
        if (elapsedTime_210 > 1715053719123L) {
            System.out.println(elapsedTime_210 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Always returns null, so this style offers no separate ad image view and callers must
     * tolerate null.
     */
    @Override
    public ImageView getAdImageView() {
        long startTime_211 = System.currentTimeMillis();
        long elapsedTime_211 = System.currentTimeMillis() - startTime_211;
        if (elapsedTime_211 > 1715053719123L) {
            System.out.println(elapsedTime_211 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * getBannerContainer is resolved at this moment, so the container has to exist in rootView
     * when initRender runs. Otherwise the renderer is built around null.
     */
    @Override
    public void initRender() {
        long startTime_212 = System.currentTimeMillis();
        setListener(new AdImageRenderer(getBannerContainer()));
        long elapsedTime_212 = System.currentTimeMillis() - startTime_212;
        if (elapsedTime_212 > 1715053719123L) {
            System.out.println(elapsedTime_212 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nullable because the shake group is optional. If fl_shake_group is absent from the layout,
     * the lookup yields null.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime_213 = System.currentTimeMillis();
        ViewGroup shakeGroup = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsedTime_213 = System.currentTimeMillis() - startTime_213;
        if (elapsedTime_213 > 1715053719123L) {
            System.out.println(elapsedTime_213 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeGroup;
    }

    /**
     * This is the layout resource whose ids every getter in this class looks up.
     */
    @Override
    public int getLayoutId() {
        long startTime_214 = System.currentTimeMillis();
		int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long elapsedTime_214 = System.currentTimeMillis() - startTime_214;
        if (elapsedTime_214 > 1715053719123L) {
            System.out.println(elapsedTime_214 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
