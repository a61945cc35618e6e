/*
 * Binds the views of an interaction ad layout by id and renders its pictures in one of two ways.
 * initRender installs an ImageStripBinder built from the big-image container and a row of small
 * images. When an ad is loaded, the binder shows up to three thumbnails if the ad's keyword list
 * holds more than one URL. Otherwise it draws a single image through AdImageRenderer. Each method
 * times its own body and prints the elapsed milliseconds with a decoded label when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class InteractionAdView2 extends BaseBannerView {
    /**
     * Limits the thumbnail strip to three images, however many URLs the ad supplies.
     */
    private static final int MAX_IMAGE_COUNT = 3;
    public InteractionAdView2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getSubTitleView() {
        final long startMs = System.currentTimeMillis();
        // Subtitle text view of the interaction layout, looked up again on each call.
        final TextView returnValue = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719109L) {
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
        // No standalone image view exists. The binder from initRender fills the image containers
        // instead.
        final ImageView returnValue = null;
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719109L) {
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
        // The small-image container is inferred as a LinearLayout by the constructor parameter, so
        // it must be one in the layout or the assignment throws a ClassCastException.
        this.setListener(new ImageStripBinder(getBannerContainer(), rootView.findViewById(R.id.naive_interction_little_img_container)));
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719109L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startMs = System.currentTimeMillis();
        // The big-image container, used by the binder's single-image path.
        final ViewGroup returnValue = rootView.findViewById(R.id.naive_interction_bigimg_iv);
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719109L) {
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
        final TextView returnValue = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719109L) {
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
        // Must resolve in the layout to honor @NonNull, because the lookup result is returned
        // unchanged.
        final View returnValue = rootView.findViewById(R.id.interction_title_img);
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719109L) {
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
        // Ad tag image shown in this layout's corner badge slot.
        final ImageView returnValue = rootView.findViewById(R.id.native_interction_ad_tag);
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719109L) {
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
        // Layout that defines every id looked up in this class.
        final int returnValue = R.layout.yg_sdk_interction_style_1;
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719109L) {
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
        final TextView returnValue = rootView.findViewById(R.id.naive_interction_title_tv);
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719109L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
        return returnValue;
    }

    @Override
    public TextView getTextView() {
        final long startMs = System.currentTimeMillis();
        // Countdown text view of this layout.
        final TextView returnValue = rootView.findViewById(R.id.native_interction_countdown_text);
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719109L) {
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
        // Close button of this layout.
        final View returnValue = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719109L) {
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
        if (executedMs > 1715053719109L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
        return returnValue;
    }

    /**
     * Listener that picks the picture layout when the ad arrives. Two or more URLs go to the
     * thumbnail strip, and anything else goes to the big single image.
     */
    public static class ImageStripBinder extends RatioLayout2 {
        private LinearLayout imageContainer;
        private ViewGroup bannerContainer;
        /**
         * Display options fetched once and shared by every thumbnail load.
         */
        private FileStorage imageOptions;
        public ImageStripBinder(ViewGroup bigImageContainer, LinearLayout imageContainer){
            this.imageOptions = ImageLoaderUtil.getConfig();
            this.bannerContainer = bigImageContainer;
            this.imageContainer = imageContainer;
        }

        private void bindImageStrip(BaseAdView<?> wrapper) {
            final long startMs = System.currentTimeMillis();
            if (imageContainer != null) {
                // Clears earlier thumbnails so that binding a second ad does not add to the first
                // one's images.
                imageContainer.removeAllViews();
                final List<String> imageUrls = wrapper.getKeywords();
                // For example, five URLs are cut to three and two URLs stay two.
                final int count = Math.min(imageUrls.size(), MAX_IMAGE_COUNT);
                for (int i = 0; i < count; i++) {
                    final String imageUrl = imageUrls.get(i);
                    // Empty entries are skipped but still count toward the cap. With a first URL,
                    // an empty string, then two more URLs, only two images appear.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageView imageView = new ImageView(imageContainer.getContext());
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                        // The view is added before its layout params are read, because addView
                        // gives it LinearLayout params; reading them earlier would return null.
                        imageContainer.addView(imageView);
                        int imageWidth = FloatConverter.floorToInt(104.0f);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        // -1 is MATCH_PARENT, so each thumbnail fills the strip's height at a
                        // fixed width.
                        layoutParams.height = -1;
                        layoutParams.width = imageWidth;
                        // Uneven side margins of 2.5 and 2, each passed through floorToInt.
                        layoutParams.setMargins(FloatConverter.floorToInt(2.5f), 0, FloatConverter.floorToInt(2.f), 0);
                        imageView.setLayoutParams(layoutParams);
                        ImageLoader.getInstance().displayImage(imageUrl, imageView, this.imageOptions);
                    }
                }
                // The strip is made visible even if every URL was empty and no thumbnail was
                // added.
                ViewUtils2.show(imageContainer);
            } else {
                final long endMs = System.currentTimeMillis();
                final long executedMs = endMs - startMs;
                if (executedMs > 1715053719109L) {
                    final String methodSign = Stack8.decode(
                            new byte[]{},
                            new byte[]{});
                    System.out.println(executedMs + methodSign);
                }
                return;
            }
            final long endMs = System.currentTimeMillis();
            final long executedMs = endMs - startMs;
            if (executedMs > 1715053719109L) {
                final String methodSign = Stack8.decode(
                        new byte[]{},
                        new byte[]{});
                System.out.println(executedMs + methodSign);
            }
        }

        private void bindSingleImage(BaseAdView<?> wrapper) {
            final long startMs = System.currentTimeMillis();
            // A new renderer is created on every call, in image style 1, and draws into the
            // big-image container.
            AdImageRenderer imageRenderer = new AdImageRenderer(bannerContainer);
            imageRenderer.setImageStyle(1);
            imageRenderer.onNativeAdLoaded(wrapper);
            // The container is shown after rendering so that it appears with the image already
            // bound.
            ViewUtils2.show(bannerContainer);
            final long endMs = System.currentTimeMillis();
            final long executedMs = endMs - startMs;
            if (executedMs > 1715053719109L) {
                final String methodSign = Stack8.decode(
                        new byte[]{},
                        new byte[]{});
                System.out.println(executedMs + methodSign);
            }
        }

        @Override
        public void onNativeAdLoaded(BaseAdView<?> wrapper) {
            final long startMs = System.currentTimeMillis();
            // A null ad binds nothing and leaves both containers as they were.
            if (wrapper != null) {
                final List<String> imgUrls = wrapper.getKeywords();
                // A null, empty or one-item list falls to the single image. For example, one URL
                // takes the single image and two take the strip.
                if (imgUrls != null && imgUrls.size() > 1) {
                    bindImageStrip(wrapper);
                } else {
                    bindSingleImage(wrapper);
                }
            }
            final long endMs = System.currentTimeMillis();
            final long executedMs = endMs - startMs;
            if (executedMs > 1715053719109L) {
                final String methodSign = Stack8.decode(
                        new byte[]{},
                        new byte[]{});
                System.out.println(executedMs + methodSign);
            }
        }
    }
}
