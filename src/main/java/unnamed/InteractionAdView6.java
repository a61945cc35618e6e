/*
 * Gives BaseBannerView the layout and concrete child views for one interaction ad style.
 * getLayoutId names the layout, and initRender runs the base render before sizing a status-bar
 * spacer. The getters look up children of rootView by id. getTextView and getLogoView return null,
 * so callers must cope with absent slots, and getImageStyle returns a fixed 1. Every method sits
 * inside the same timing block, which prints the elapsed milliseconds only when they exceed a
 * fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView6 extends BaseBannerView {

    public InteractionAdView6(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        {
            // The two wall-clock reads bracket the work, and the print below runs only when their
            // difference is larger than the constant.
            long startTime = System.currentTimeMillis();
            // The getters below assume rootView was built from this layout. If it was not, each
            // findViewById finds nothing and returns null.
            int interctionStyle = R.layout.yg_sdk_interction_style_13;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719112L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return interctionStyle;
        }
    }

    @Override
    public void initRender() {
        {
            long startTime = System.currentTimeMillis();
            // The base render runs first, so its setup is already in place before the spacer
            // height is changed.
            super.initRender();
            // 设置状态栏的高度
            rootView.findViewById(R.id.tv_status_bar).getLayoutParams().height = StatusBarUtils
                    .readStatusBarHeight(getContext().getResources());
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719112L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        {
            long startTime = System.currentTimeMillis();
            // The title text comes from naive_interction_title_tv in this layout.
            TextView textView = rootView.findViewById(R.id.naive_interction_title_tv);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719112L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return textView;
        }
    }

    @Override
    public TextView getSubtitleView() {
        {
            long startTime = System.currentTimeMillis();
            // The subtitle has its own view here, unlike NewsAdView3, where the subtitle slot
            // shows the news title.
            TextView textView = rootView.findViewById(R.id.naive_interction_subTitle_tv);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719112L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return textView;
        }
    }

    @Override
    public TextView getActionView() {
        {
            long startTime = System.currentTimeMillis();
            // The action text view is tv_action_text.
            TextView textView = rootView.findViewById(R.id.tv_action_text);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719112L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return textView;
        }
    }

    @Override
    public TextView getTextView() {
        {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719112L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // This style has no separate body text view, so it returns null and callers must skip
            // it.
            return null;
        }
    }

    @Override
    @NonNull
    public View getClickView() {
        {
            long startTime = System.currentTimeMillis();
            // Only the dedicated button is the click target here, whereas NewsAdView3 makes its
            // whole root clickable.
            View clickView = rootView.findViewById(R.id.naive_interction_ad_click_btn);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719112L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return clickView;
        }
    }

    @Override
    public View getCloseView() {
        {
            long startTime = System.currentTimeMillis();
            // The close control is naive_interction_ad_close_btn.
            View closeView = rootView.findViewById(R.id.naive_interction_ad_close_btn);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719112L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return closeView;
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        {
            long startTime = System.currentTimeMillis();
            // The container for the ad creative is advanced_view_container.
            ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719112L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return container;
        }
    }

    @Override
    public ImageView getLogoView() {
        {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719112L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // This style shows no logo, so it returns null.
            return null;
        }
    }

    @Override
    public ImageView getAdTagView() {
        {
            long startTime = System.currentTimeMillis();
            // The ad tag image is native_interction_ad_tag.
            ImageView tagView = rootView.findViewById(R.id.native_interction_ad_tag);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719112L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tagView;
        }
    }

    @Override
    public ImageView getImageView() {
        {
            long startTime = System.currentTimeMillis();
            // The main image slot is the icon view iv_ad_icon.
            ImageView imageView = rootView.findViewById(R.id.iv_ad_icon);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719112L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageView;
        }
    }

    @Override
    public int getImageStyle() {
        {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719112L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns the constant 1 for every instance, whatever the layout contains.
            return 1;
        }
    }


}
