/*
 * Supplies the child views of a native ad layout that has no separate banner area, for
 * AbstractAdView to use. The base class holds the shared rootView, and getLayoutId names the
 * layout whose views the accessors look up in it by resource id. Each accessor does its work and
 * then runs the same elapsed-time check, which prints only above a fixed threshold and never
 * changes what the method returns. The logo is the exception: there is no logo lookup, so it is
 * always null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeNoBannerAdView extends AbstractAdView {

    /**
     * Passes context and container straight to the base class without adding any state of its own.
     */
    public NativeNoBannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns rootView itself rather than a child view, so whatever the caller puts in the
        // banner container goes into the whole root of this layout.
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup rootView = this.rootView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719133L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null when no view in rootView's tree carries this id. That can
        // happen if rootView does not yet hold the layout from getLayoutId.
        ImageView view = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719133L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up again on every call rather than cached, so each call reflects rootView's
        // current contents.
        TextView view = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719133L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSubTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // The subtitle view also comes from rootView and is null if the layout has no view with
        // the sub_title id.
        TextView view = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719133L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        // No view is looked up here, so every caller of getLogoView must handle a null logo.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719133L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad tag is an ImageView taken from the same layout as the other views.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719133L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same button view is also returned by getClickableView, so both methods point at one
        // widget.
        TextView view = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719133L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickableView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reuses getButton, so the clickable area is the button alone, not the whole rootView.
        TextView view = getButton();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719133L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(BaseNativeAdWrapper<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        // All handling of the ad data is left to AbstractAdView; this override only adds the
        // timing check around that call.
        super.setNativeDate(data);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719133L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close button is returned as a plain View, so any view type in the layout can carry
        // the close_btn id.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719133L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id that the accessors above look up must exist in this layout resource.
        int layoutId = R.layout.yg_sdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719133L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initRender() {
        // Adds no render setup beyond the timing check, so rendering depends only on the views the
        // accessors return.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719133L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
