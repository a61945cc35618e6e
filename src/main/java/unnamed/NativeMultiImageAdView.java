/*
 * Renders a native ad with a title, a news line and a row of images on top of BannerRender.
 * setNativeDate lets the superclass bind the common fields first, then fills the
 * multiple_img_container row from the ad's keyword list, using each entry as an image URL.
 * loadImages fills at most as many ImageView children as the row holds, and it hides the row when
 * the list is null or empty. No banner container, bottom button, logo or ad tag is supplied, and
 * the whole rootView is the click target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NativeMultiImageAdView extends BannerRender {

    public NativeMultiImageAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Every child of the container must be an ImageView, because each one is cast without a check.
     */
    private void loadImages(LinearLayout container, List<String> urls) {
        long startTime = System.currentTimeMillis();
        // With no URLs the whole row is hidden and none of its children is touched.
        if (urls == null || urls.isEmpty()) {
            ViewUtils2.hide(container);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715053719130L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Caps the loop at the smaller count. For example, 5 URLs and 3 child views load 3 images,
        // while 2 URLs and 3 child views load 2 and leave the third child as it was.
        int urlSize = Math.min(urls.size(), container.getChildCount());
        for (int i = 0; i < urlSize; i++) {
            ImageView img = (ImageView) container.getChildAt(i);
            if (i < container.getChildCount()) {
                ViewUtils2.show(img);
                // Each image is loaded through the shared ImageLoader with the common
                // ImageLoaderUtil config.
                ImageLoader.getInstance().displayImage(urls.get(i), img, ImageLoaderUtil.getConfig());
            } else {
                img.setVisibility(View.INVISIBLE);
            }
        }
        // Shown after the loop, so a row hidden by an earlier empty list becomes visible again.
        ViewUtils2.show(container);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719130L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        // The subtitle slot is bound to the news_title view, while getTitle uses news_info.
        TextView result = rootView.findViewById(R.id.news_title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719129L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitle() {
        long startTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.news_info);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719129L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719129L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this style has no banner container.
        return null;
    }

    @Override
    public TextView getBottomButton() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719129L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this style has no bottom button.
        return null;
    }

    @Override
    public ImageView getLogo() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719129L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public @NonNull View getClickView() {
        long startTime = System.currentTimeMillis();
        // The whole root view takes clicks, since this style has no button to use instead.
        ViewGroup result = rootView;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719129L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719129L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The id lookups in this class, including the image row, expect their views to be in this
        // layout.
        int result = R.layout.yg_sdk_native_ad_style_4;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719129L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeDate(BaseAdView<?> adData) {
        long startTime = System.currentTimeMillis();
        // The superclass binds the common fields first; the image row is filled afterwards.
        super.setNativeDate(adData);
        LinearLayout multipleImgContainer = rootView.findViewById(R.id.multiple_img_container);
        // Layouts without the image row skip image loading instead of failing.
        if (multipleImgContainer != null) {
            // The keyword list is used as the list of image URLs.
            loadImages(multipleImgContainer, adData.getKeywords());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719129L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719129L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
