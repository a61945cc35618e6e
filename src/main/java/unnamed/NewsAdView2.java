/*
 * Binds a news-style native ad layout to the views its ad superclass fills. getLayoutId names the
 * layout, and the getters look those views up by id in the inherited rootView; subtitle, default
 * button, image and ad tag return null, so this class supplies nothing for those parts. initRender
 * hands the banner container to an AdImageRenderer and registers it through setListener. It
 * therefore has to run after rootView holds the inflated layout, or the container lookup yields
 * null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView2 extends AbstractAdView {

    public NewsAdView2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719121L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This layout decides which ids the getters below can find, so a replacement layout has to
        // keep news_single_img, news_title, news_info and close_btn.
        return R.layout.yg_sdk_native_ad_style_14;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719121L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The ad picture goes into this container rather than into a dedicated ImageView, which is
        // why getImageView returns null; findViewById gives null when the layout has no view with
        // this id.
        return  rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719121L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return (TextView) rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719121L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Null tells the caller this style has no subtitle slot; the button, image and ad tag
        // getters below answer the same way.
        return null;
    }

    @Override
    public TextView getDefaultButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719121L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719121L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719121L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getInfoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719121L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Marked @NonNull, yet findViewById returns null when no view carries this id, so the
        // annotation only holds while the layout keeps news_info.
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719121L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void initRender() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719121L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The renderer wraps the container found at the moment of the call, so a container swapped
        // in later is not seen by it.
        setListener(new AdImageRenderer(getBannerContainer()));
    }

}
