/*
 * Supplies an AbstractAdView whose whole rootView is the click target. Only the close button, the
 * description text and the banner container are looked up by ID. The title, tag, logo, image and
 * action button getters all return null. initRender, as in the marquee style, wraps the banner
 * container in an AdImageRenderer and registers it through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class VideoHomeListAdView extends AbstractAdView {

    /**
     * Adds no setup of its own; any inflation or binding comes from the AbstractAdView
     * constructor.
     */
    public VideoHomeListAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this style. The getters below search rootView for close_btn, title
        // and image_container, so those IDs decide which parts appear.
        int layoutResId = R.layout.yg_sdk_video_home_list_ad_item;
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719132L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Returns rootView itself rather than a child, so the click view covers the whole ad. In
        // the marquee style, only tv_ad_btn is the click view.
        View view = this.rootView;
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719132L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719132L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The text under the ID title is returned as the description view, while getTitleView
        // returns null, so this text serves only as the description.
        TextView view = rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719132L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719132L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // No title view in this style; the text with ID title is exposed through
        // getDescriptionView instead.
        return null;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719132L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // Tag, logo and image views are absent too; only the banner container carries images.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719132L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719132L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719132L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // No separate action button; the click view comes from rootView through getClickView.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Images go into image_container, and initRender passes this same lookup to
        // AdImageRenderer.
        ViewGroup viewGroup = rootView.findViewById(R.id.image_container);
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719132L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void initRender() {
        long startTime = System.currentTimeMillis();
        // Looks up the banner container again when called, so the renderer receives whatever the
        // image_container lookup returns at this moment, including null if the ID is missing.
        setListener(new AdImageRenderer(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long consumeTimeMilliSeconds = endTime - startTime;
        if (consumeTimeMilliSeconds > 1715053719132L) {
            System.out.println(consumeTimeMilliSeconds + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }
}
