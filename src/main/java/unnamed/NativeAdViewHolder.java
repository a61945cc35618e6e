/*
 * Binds a native ad layout to the view roles BannerRender asks for, with each getter looking its
 * view up by id in rootView. The constructor styles an optional marquee view according to the
 * style number and hides it; setLoaded shows it again after the superclass has handled the loaded
 * state. The image, logo and description roles return null, so this layout supplies no views for
 * them, while the action and button roles resolve to the same id. initRender connects a new image
 * renderer to the banner container.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdViewHolder extends BannerRender {
    /**
     * Null when the layout has no marquee id; held as a View and cast to AdMarqueeView only where
     * it is styled.
     */
    private final View marqueeView;

    public NativeAdViewHolder(Context context, ViewGroup parent, int style) {
        super(context, parent);
        // rootView is read right after super(context, parent), so it must be ready by then.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // Style 2 sets two identical opaque colors, style 3 sets two three-color arrays
            // through setMultiColors, and any other style only sets the style value.
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{
                        0xFFFF9CB1, 0xFFFF9CB1
                });
            } else if (style == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{
                                0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41
                        },
                        new int[]{
                                0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC
                        });
            }
            // The marquee starts hidden; only setLoaded shows it again.
            ViewUtils2.hide(marqueeView);
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719119L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        // No image view is exposed; initRender sends images to the banner container instead.
        return null;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719119L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719119L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        // No logo view is exposed for this layout.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719119L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719119L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        // No description view is exposed; the title view is the only text shown besides the
        // button.
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Same id as getButtonView, so action and button are one widget; the @NonNull promise
        // holds only if the layout contains that id.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719119L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return view;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // The shake group may be absent from the layout, so callers must handle a null result.
        ViewGroup container = rootView.findViewById(R.id.fl_shake_group);
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719119L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return container;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.fl_ad_img);
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719119L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return container;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719119L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return view;
    }

    @Override
    public void initRender() {
        long startTime = System.currentTimeMillis();
        // Each call creates a new AdImageRenderer bound to the banner container found at that
        // moment.
        setImageRenderer(new AdImageRenderer(getBannerContainer()));
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719119L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719119L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return view;
    }

    @Override
    public void setLoaded(boolean loaded) {
        long startTime = System.currentTimeMillis();
        // super runs first, then the marquee is shown whatever loaded is, so passing false also
        // reveals it.
        super.setLoaded(loaded);
        ViewUtils2.show(marqueeView);
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719119L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // The layout resource whose ids every getter above looks up.
        int layoutRes = R.layout.yg_sdk_native_ad_style_10;
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719119L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return layoutRes;
    }
}
