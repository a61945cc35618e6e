/*
 * Wraps another NativeAdView so that its root container sits inside a NativeAdContainer. The
 * constructor takes the delegate's container out of its parent and puts a new NativeAdContainer in
 * the same slot with the same layout params. It then nests the original inside the new container,
 * filling it. getAdContainer returns that new container, and every other method forwards to the
 * delegate and returns its result unchanged. Each method times its body and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdViewWrapper implements NativeAdView {
    /**
     * The wrapped view, which serves every accessor except getAdContainer.
     */
    public final NativeAdView delegate;
    /**
     * Built once in the constructor and returned by getAdContainer in place of the delegate's own
     * container.
     */
    public final NativeAdContainer adContainer;


    public NativeAdViewWrapper(NativeAdView delegate) {
        this.delegate = delegate;


        // The delegate must return a non-null container here, or the next line throws
        // NullPointerException. Its context is reused for the new container.
        ViewGroup originalContainer = delegate.getAdContainer();
        this.adContainer = new NativeAdContainer(originalContainer.getContext());


        // Only a container that already has a parent is swapped. Without a parent, the new
        // container is left unattached and whoever uses it must add it to a layout.
        if (originalContainer.getParent() != null) {
            ViewGroup parentContainer = (ViewGroup) originalContainer.getParent();
            // The index is read before removal so the wrapper takes the same position among its
            // siblings. For example, a container at index 2 of four children is replaced by the
            // wrapper at index 2.
            int index = parentContainer.indexOfChild(originalContainer);
            parentContainer.removeView(originalContainer);
            // The wrapper takes over the original's layout params, keeping its size and margins in
            // the parent. These params must be read before the next line replaces them.
            parentContainer.addView(adContainer, index, originalContainer.getLayoutParams());
            // The original now fills the wrapper in both dimensions, because its old params went
            // to the wrapper.
            originalContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }


        // Runs in both branches. By this point the original has no parent, either because it was
        // removed above or because it never had one, so addView does not reject it as an
        // already-attached child.
        adContainer.addView(originalContainer);
    }

    @Override
    public TextView getTitleView() {
        long it = System.currentTimeMillis();
        TextView view = this.delegate.getTitleView();
        long vt = System.currentTimeMillis() - it;
        // Measures only the delegate call and prints it past the threshold. The same check follows
        // each forwarding method below.
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getIconView() {
        long it = System.currentTimeMillis();
        ImageView view = this.delegate.getIconView();
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long it = System.currentTimeMillis();
        ViewGroup bannerContainer = this.delegate.getBannerContainer();
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long it = System.currentTimeMillis();
        Context context = this.delegate.getContext();
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return context;
    }

    @Override
    public void setVideoMuted(boolean muted) {
        long it = System.currentTimeMillis();
        this.delegate.setVideoMuted(muted);
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public TextView getDescriptionView() {
        long it = System.currentTimeMillis();
        TextView view = this.delegate.getDescriptionView();
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void setEnabledState(boolean enabled) {
        long it = System.currentTimeMillis();
        this.delegate.setEnabledState(enabled);
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @NonNull
    @Override
    public View getClickableView() {
        long it = System.currentTimeMillis();
        View view = this.delegate.getClickableView();
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * An unchecked cast to whatever ViewGroup subtype the caller asks for. It works only when that
     * type is NativeAdContainer or one of its supertypes, and otherwise a ClassCastException
     * surfaces at the call site.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long it = System.currentTimeMillis();
        NativeAdContainer container = this.adContainer;
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return (T) container;
    }

    @Override
    public ImageView getLogoView() {
        long it = System.currentTimeMillis();
        ImageView view = this.delegate.getLogoView();
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getAdType() {
        long it = System.currentTimeMillis();
        int adType = this.delegate.getAdType();
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adType;
    }

    @Override
    public TextView getSubtitleView() {
        long it = System.currentTimeMillis();
        TextView view = this.delegate.getSubtitleView();
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public View getCoverView() {
        long it = System.currentTimeMillis();
        View view = this.delegate.getCoverView();
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void setVisible(boolean visible) {
        long it = System.currentTimeMillis();
        this.delegate.setVisible(visible);
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public ImageView getCloseView() {
        long it = System.currentTimeMillis();
        // The delegate's close view is cast to ImageView, so a delegate returning another View
        // type makes this throw ClassCastException.
        ImageView view = (ImageView) this.delegate.getCloseView();
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void setNativeDate(BaseNativeAdWrapper<?> nativeData) {
        long it = System.currentTimeMillis();
        // Only the delegate receives the data, and the wrapper's own container is left as it is.
        this.delegate.setNativeDate(nativeData);
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718506L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
