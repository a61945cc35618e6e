/*
 * Supplies the views of one native ad layout to its base class: getLayoutId names the layout, and
 * each getter finds a fixed id inside rootView, getting null when that id is absent. The action
 * button and the action view resolve to the same id, there is no logo view, and inflateBanner
 * attaches an image renderer to the banner container that another getter finds.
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

public class CarouselAdView extends AbstractAdView {

    public CarouselAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long a = System.currentTimeMillis();
        // Depends on rootView already holding the inflated layout; a lookup made before that
        // cannot find the view.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long b = System.currentTimeMillis() -a;
        if (b> 1715053719131L) System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    @Override
    public ImageView getIconView() {
        long a = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_ad_icon);
        long b = System.currentTimeMillis() -a;
        if (b> 1715053719131L) System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() -a;
        if (b> 1715053719131L) System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        // Returning null tells callers this style has no logo, so any code using the logo slot has
        // to check for null.
        return null;
    }

    @Override
    public void inflateBanner() {
        long a = System.currentTimeMillis();
        // The container is looked up before the renderer is built, so the banner slot must exist
        // by the time inflateBanner runs, or the renderer gets a null container.
        setListener(new AdImageRenderer(getBannerContainer()));
        long b = System.currentTimeMillis() -a;
        if (b> 1715053719131L) System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long b = System.currentTimeMillis() -a;
        if (b> 1715053719131L) System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return group;
    }

    @Override
    public TextView getActionButton() {
        long a = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long b = System.currentTimeMillis() -a;
        if (b> 1715053719131L) System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long a = System.currentTimeMillis();
        // Marked nullable, unlike getActionView, so callers are expected to cope with a layout
        // that has no shake group.
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long b = System.currentTimeMillis() -a;
        if (b> 1715053719131L) System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return group;
    }

    @NonNull
    @Override
    public View getActionView() {
        long a = System.currentTimeMillis();
        // Returns the same TextView that getActionButton gives, typed as a plain View; the NonNull
        // promise holds only while the layout keeps tv_ad_btn.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long b = System.currentTimeMillis() -a;
        if (b> 1715053719131L) System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    @Override
    public ImageView getTagView() {
        long a = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long b = System.currentTimeMillis() -a;
        if (b> 1715053719131L) System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutId() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() -a;
        if (b> 1715053719131L) System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        // Every id the getters look up belongs to this layout; switching layouts means the new one
        // needs the same ids, or those getters return null.
        return R.layout.yg_sdk_native_ad_style_7;
    }

    @Override
    public TextView getIconNameView() {
        long a = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_icon_name);
        long b = System.currentTimeMillis() -a;
        if (b> 1715053719131L) System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    @Override
    public View getCloseButton() {
        long a = System.currentTimeMillis();
        // Typed as a generic View, so the close control can be any widget in the layout as long as
        // the id stays.
        View view = rootView.findViewById(R.id.close_btn);
        long b = System.currentTimeMillis() -a;
        if (b> 1715053719131L) System.out.println(b+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }
}
