/*
 * Maps the single-image news ad layout yg_sdk_native_ad_style_27 onto the slots of AbstractAdView.
 * Only four slots are bound: the description, the image container, the ad tag and the button view.
 * The description comes from the news_title text view. The title, icon, button and close slots
 * return null without a lookup. initRender hands the news_single_img container to a new
 * AdImageRenderer through setListener, so rootView must already hold this layout when initRender
 * runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView extends AbstractAdView {
    /**
     * Passes the context and parent straight to AbstractAdView.
     */
    public NewsSingleImageAdView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_27;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719127L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * The description slot is filled by the view with id news_title; the cast throws
     * ClassCastException if that view is not a TextView.
     */
    @Override
    public TextView getDesc() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.news_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719127L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * No title view is bound here, since news_title already serves the description slot.
     */
    @Override
    public TextView getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719127L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719127L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Container for the single image; initRender calls this too, so the renderer and other callers
     * get the same child of rootView.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719127L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Wraps the banner container in a new AdImageRenderer and registers it with setListener; if
     * rootView lacks news_single_img, the renderer is built around null.
     */
    @Override
    public void initRender() {
        long currentTimeMillis = System.currentTimeMillis();
        setListener(new AdImageRenderer(getBannerContainer()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719127L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getButton() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719127L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the whole rootView instead of a child, so anything acting on the button view acts on
     * the entire ad.
     */
    @Override
    @NonNull
    public View getBtnView() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = rootView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719127L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getAdTagIcon() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719127L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The layout binds no close button, so null is returned.
     */
    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719127L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
