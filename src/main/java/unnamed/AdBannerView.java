/*
 * Supplies the views of one native ad layout to its AbstractAdView base. getLayoutId names the
 * layout, and each getter looks up one child of rootView by id and casts it to the type the base
 * expects. The constructor reads rootView right after super returns, so it relies on the base
 * constructor having already set it. The constructor also styles the marquee child once.
 * getLogoView and initRender add nothing of their own.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class AdBannerView extends AbstractAdView {
    /**
     * Looked up once and kept, so setVisible can reach it without another lookup; stays null when
     * the layout has no adMarqueeView.
     */
    private final View adMarqueeView;

    public AdBannerView(Context context, ViewGroup parent) {
        super(context, parent);

        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);

        // The cast below assumes the view is an AdMarqueeView; a different widget with this id
        // would throw ClassCastException. A layout without the id skips styling entirely.
        if (adMarqueeView != null) {
            //设置样式
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            // Two parallel arrays of three color ints each, in Android's packed ARGB form; the
            // first holds text colors and the second background colors, matched by index.
            int[] colors = new int[]{-12919553, -569857, -11927743};
            int[] bgColors = new int[]{-42663, -786638, -11796484};
            ((AdMarqueeView) adMarqueeView).setMultiColors(colors, bgColors);
        }
    }

    /**
     * 获取描述性内容响应的 View.如无返回 null
     *
     * @return View
     */
    @Override
    public TextView getDescView() {
        long time = System.currentTimeMillis();
        // The cast requires tv_ad_desc to be a TextView in the layout; a missing id gives null, as
        // the Javadoc allows.
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_desc);
        time = System.currentTimeMillis() - time;
        if (time > 1715053719127L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * 获取展示图片的响应的 ImageView.如无返回 null
     *
     * @return ImageView
     */
    @Override
    public ImageView getImageView() {
        long time = System.currentTimeMillis();
        // The id is tv_ad_icon but is cast to ImageView, so the layout must declare that id on an
        // ImageView.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.tv_ad_icon);
        time = System.currentTimeMillis() - time;
        if (time > 1715053719127L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initRender() {
        // No setup beyond what the base class does; the views are fetched lazily by the getters
        // instead.
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1715053719127L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // fl_ad_img must be a ViewGroup, since the banner content is placed inside it.
        ViewGroup adImg = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        time = System.currentTimeMillis() - time;
        if (time > 1715053719127L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adImg;
    }

    /**
     * 获取广告操作按钮事件响应的 View.如无返回 null
     *
     * @return View
     */
    @Override
    public TextView getActionButton() {
        long time = System.currentTimeMillis();
        // Shares tv_ad_btn with getClickView, so the action button and the click target are one
        // view.
        TextView adBtn = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        time = System.currentTimeMillis() - time;
        if (time > 1715053719127L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBtn;
    }

    @Override
    public void setVisible(boolean visible) {
        long time = System.currentTimeMillis();
        // The base applies the flag first, then the marquee is passed to ViewUtils2.show.
        super.setVisible(visible);
        ViewUtils2.show(adMarqueeView);
        time = System.currentTimeMillis() - time;
        if (time > 1715053719127L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getClickView() {
        long time = System.currentTimeMillis();
        View adBtn = rootView.findViewById(R.id.tv_ad_btn);
        time = System.currentTimeMillis() - time;
        if (time > 1715053719127L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBtn;
    }

    @Override
    public ImageView getTagView() {
        long time = System.currentTimeMillis();
        ImageView tagView = (ImageView) rootView.findViewById(R.id.iv_tag);
        time = System.currentTimeMillis() - time;
        if (time > 1715053719127L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        // The layout must contain every id the getters look up, or those getters return null.
        int layout_28 = R.layout.yg_sdk_native_ad_style_28;
        time = System.currentTimeMillis() - time;
        if (time > 1715053719127L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout_28;
    }

    /**
     * 获取标题文本响应的 TextView.如无返回 null
     *
     * @return TextView
     */
    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        TextView adTitle = (TextView) rootView.findViewById(R.id.tv_ad_title);
        time = System.currentTimeMillis() - time;
        if (time > 1715053719127L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTitle;
    }

    /**
     * 获取关闭按钮响应的 View.如无返回 null
     *
     * @return View
     */
    @Override
    public View getCloseView() {
        long time = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.close_btn);
        time = System.currentTimeMillis() - time;
        if (time > 1715053719127L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    /**
     * 获取厂商 logo 的 ImageView.如无返回 null
     *
     * @return ImageView
     */
    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1715053719127L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo slot, so callers always get null here.
        return null;
    }
}
