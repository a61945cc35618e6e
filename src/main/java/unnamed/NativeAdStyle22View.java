/*
 * Maps a minimal native ad layout onto the AbstractAdView getters. Only the icon and the close
 * button are real child views, looked up in rootView on each call. The whole root serves as both
 * the banner container and the click view. The title, subtitle, poster, default button and tag
 * getters all return null, and initRender does nothing, so callers of this base must handle those
 * nulls.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle22View extends AbstractAdView {


    public NativeAdStyle22View(Context context, ViewGroup rootView) {
        // No extra setup is done, because every view comes from rootView on demand.
        super(context, rootView);

    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_22;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getDefaultTitleView() {
        // This layout has no title view, so callers get null.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The icon is looked up on each call and is null if iv_ad_icon is missing from the layout.
        ImageView imageView = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getPosterView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the root itself rather than a child container.
        ViewGroup viewGroup = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * This layout has no default button, so callers get null.
     */
    @Override
    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initRender() {
        // Overridden to do nothing, so this style adds no render step of its own.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The local variable shadows the field, and the whole root is returned, so @NonNull holds
        // only while rootView is set.
        ViewGroup rootView = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ImageView getTagView() {
        // This layout has no tag view, so callers get null.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
