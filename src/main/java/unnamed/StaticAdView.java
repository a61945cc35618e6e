/*
 * Supplies the views of a native ad layout to AbstractAdView. Most getters look their view up by
 * id under rootView on each call, with no caching. The action button and the click view use the
 * same id, so one view fills both roles, and the logo getter always returns null. bindBanner gives
 * the image container to a new AdImageRenderer through setListener. Every override wraps its work
 * in the same elapsed-time check, which prints only past a fixed threshold.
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

public    class StaticAdView extends  AbstractAdView {
    /**
     * Only forwards to AbstractAdView; all view lookups happen later, in the getters.
     */
    public StaticAdView(@NonNull Context context, @NonNull ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getTitleView() {
        // 耗时检查，阈值极大，实际不会打印
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null when the id is not in the tree under rootView, and that null
        // is passed straight to the caller.
        TextView title = rootView.findViewById(R.id.tv_ad_title);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719130L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView icon = rootView.findViewById(R.id.iv_ad_icon);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719130L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    @Override
    public void bindBanner( ) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call builds a new AdImageRenderer around the container that getBannerContainer
        // returns, i.e. the fl_ad_img view.
        setListener(new AdImageRenderer(getBannerContainer()));
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719130L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer()   {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.fl_ad_img);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719130L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // getClickView looks up this same id, so the action button is also the click target.
        TextView button = rootView.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719130L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Nullable
    @Override
    public ViewGroup  getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup shakeGroup = rootView.findViewById(R.id.fl_shake_group);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719130L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeGroup;
    }

    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Resolves to the button rather than the whole ad view.
        View clickView = rootView.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719130L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }


    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up on each call, like every view here.
        ImageView adTag = rootView.findViewById(R.id.iv_tag);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719130L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The layout resource handed to the base class for this ad style.
        int layoutId = R.layout.yg_sdk_native_ad_style_5;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719130L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getIconNameView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike the layout of the other ad view, this layout provides an icon-name view.
        TextView iconName = rootView.findViewById(R.id.tv_ad_icon_name);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719130L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconName;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up on each call; null if the layout lacks close_btn.
        View closeButton = rootView.findViewById(R.id.close_btn);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719130L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }


    /**
     * No logo view in this layout; this always returns null.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715053719130L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
