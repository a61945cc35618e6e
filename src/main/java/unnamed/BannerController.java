/*
 * Picks one of two banner view implementations from the holder's style type and adapts a
 * caller-supplied BannerViewHolder to them. The constructor stores the holder before it builds the
 * banner, because both inner banner classes read it in their own constructors and in every view
 * getter. Each banner points the holder at its own rootView when it is built and again in
 * initRender. initRender then wraps the holder's container in an AdvancedBannerRender and
 * registers it as the listener. getBanner returns the chosen view as a NativeAdRender.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.syhsdk.router.render.AdvancedBannerRender;

public class BannerController {
    /**
     * Shared by both inner banner classes, which pass every view lookup on to it.
     */
    private final BannerViewHolder holder;
    private final NativeAdRender banner;

    public BannerController(Context context, ViewGroup bannerContainer, BannerViewHolder holder) {
        // Must be set before the banner is built on the next line, since the inner constructors
        // call holder.setBannerContainer.
        this.holder = holder;
        // STYLE_COMPACT selects BannerTypeOne. Any other value selects BannerTypeTwo, including
        // the STYLE_DEFAULT that getStyleType returns unless a subclass overrides it.
        if (holder.getStyleType() == BannerViewHolder.STYLE_COMPACT)
            this.banner = new BannerTypeOne(context, bannerContainer);
        else
            this.banner = new BannerTypeTwo(context, bannerContainer);
    }

    public NativeAdRender getBanner() {
        return banner;
    }

    public class BannerTypeOne extends BaseBannerView {

        public BannerTypeOne(Context context, ViewGroup bannerContainer) {
            super(context, bannerContainer);
            // Points the holder at the rootView from the BaseBannerView base, so the holder's
            // container is set as soon as the banner exists.
            holder.setBannerContainer(rootView);
        }

        @Override
        public TextView getDescriptionText() {
            return holder.getDescriptionText();
        }

        @Override
        public ImageView getImageView() {
            return holder.getIconImage();
        }

        @Override
        public void initRender() {
            // Repeats the constructor's assignment before the next line reads getBannerContainer.
            // A holder whose getBannerContainer returns the field set here therefore hands
            // rootView to AdvancedBannerRender.
            holder.setBannerContainer(rootView);
            AdvancedBannerRender advancedBannerRender = new AdvancedBannerRender(getBannerContainer());
            setListener(advancedBannerRender);
        }

        @Override
        public ViewGroup getBannerContainer() {
            return holder.getBannerContainer();
        }

        @Override
        public TextView getTitleText() {
            return holder.getTitleText();
        }

        @Override
        public TextView getTextView() {
            // This style has no separate text view, so callers receive null.
            return null;
        }

        @NonNull
        @Override
        public View getContentView() {
            return holder.getContentView();
        }

        @Override
        public ImageView getLogoImage() {
            return holder.getLogoImage();
        }

        @Override
        public int getLayoutRes() {
            return holder.getLayoutRes();
        }

        @Override
        public View getRootView2() {
            return holder.getRootView();
        }

        @Override
        public ImageView getCloseImage() {
            return holder.getCloseImage();
        }

        @Override
        public TextView getActionText() {
            return holder.getActionText();
        }
    }

    public class BannerTypeTwo extends AbstractAdView {
        public BannerTypeTwo(Context context, ViewGroup bannerContainer) {
            super(context, bannerContainer);
            // Same container hand-off as BannerTypeOne, here on top of the AbstractAdView base.
            holder.setBannerContainer(rootView);
        }

        @Override
        public TextView getDescriptionText() {
            return holder.getDescriptionText();
        }

        @Override
        public ImageView getImageView() {
            return holder.getIconImage();
        }

        @Override
        public void initRender() {
            holder.setBannerContainer(rootView);
            AdvancedBannerRender advancedBannerRender = new AdvancedBannerRender(getBannerContainer());
            setListener(advancedBannerRender);
        }

        @Override
        public ViewGroup getBannerContainer() {
            return holder.getBannerContainer();
        }

        @Override
        public TextView getTitleText() {
            return holder.getTitleText();
        }

        @Override
        public TextView getActionText() {
            return holder.getActionText();
        }

        @Override
        public ImageView getLogoImage() {
            return holder.getLogoImage();
        }

        @Override
        public int getLayoutRes() {
            return holder.getLayoutRes();
        }

        @NonNull
        @Override
        public View getContentView() {
            return holder.getContentView();
        }

        @Override
        public ImageView getCloseImage() {
            return holder.getCloseImage();
        }

        @Override
        public View getRootView3() {
            return holder.getRootView();
        }

    }
}
