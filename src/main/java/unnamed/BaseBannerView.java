/*
 * A banner ad view that links an optional text view to a countdown handler and, when rendering
 * starts, builds an AdImageRenderer over the banner container and registers it with setListener.
 * The constructor calls the superclass first and then initTextView. setPosition later forwards
 * positions to whatever callback initTextView or setTextCallback stored. Every method except the
 * constructor times its own body and prints the elapsed milliseconds with a decoded suffix, but
 * only when that time exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * 横幅广告展示view
 *
 */

public abstract class BaseBannerView extends BannerRenderer implements TextItemView {
    /**
     * Receives positions from setPosition. It stays null until initTextView finds a text view or
     * setTextCallback is called, and while null, positions are dropped.
     */
    private IntResultListener textCallback;

    public BaseBannerView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        // Called during construction, so an overriding getTextView runs before the subclass's own
        // field initialisers. If it returns null, textCallback stays unset.
        initTextView();
    }

    @Override
    public void initRender() {
        long startTime = System.currentTimeMillis();
        AdImageRenderer renderer;
        AdImageRenderer baseImageRenderer = new AdImageRenderer(getBannerContainer());
        renderer = baseImageRenderer;
        // Zero means no explicit style: setImageStyle is skipped and the renderer keeps its own
        // default. Subclasses override getImageStyle to return another value.
        @ImageStyle int style = getImageStyle();
        if (style != 0) {
            renderer.setImageStyle(style);
        }
        // The style is applied before the renderer is handed to setListener, so it is already in
        // place when the base class receives it.
        setListener(renderer);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        // The print happens only when the elapsed milliseconds exceed this constant.
        if (1715053719105L < cost) {
            System.out.println(cost +
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
    }

    /**
     * The default result 0 tells initRender to leave the renderer's style alone.
     */
    public @ImageStyle
    int getImageStyle() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (1715053719105L < cost) {
            System.out.println(cost +
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
        return 0;
    }

    public void initTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView;
        // Wraps the text view in a CountdownTextView and stores it as textCallback, so later
        // setPosition calls update it.
        if ((textView = getTextView()) != null) {
            setTextCallback(new CountdownTextView(textView));
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (1715053719105L < cost) {
            System.out.println(cost +
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
    }

    public void setTextCallback(IntResultListener textCallback) {
        long startTime = System.currentTimeMillis();
        this.textCallback = textCallback;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (1715053719105L < cost) {
            System.out.println(cost +
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
    }

    @Override
    public void setPosition(int position) {
        long startTime = System.currentTimeMillis();
        // Null when no text view was found or none was set; the position is then ignored.
        if (textCallback != null) {
            textCallback.onResult(position);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (1715053719105L < cost) {
            System.out.println(cost +
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Nothing happens besides timing, so visibility changes have no effect here.
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (1715053719105L < cost) {
            System.out.println(cost +
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAdWrapper<?> nativeDate) {
        long startTime = System.currentTimeMillis();
        // Only delegates to the base class, adding the timing around it.
        super.setNativeDate(nativeDate);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (1715053719105L < cost) {
            System.out.println(cost +
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
    }

}
