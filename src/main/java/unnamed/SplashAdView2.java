/*
 * Binds a splash ad layout and runs a three-second countdown that ends by clicking the close
 * button. setNativeDate looks up the progress ring, the close button and the background image. It
 * sizes the ring and the button margins and builds a 0-to-1 ValueAnimator whose updates feed the
 * ring and whose end fires the close click, then passes the data to the superclass.
 * showAfterLayout then posts startBackgroundAnimation, which shows the background only on screens
 * taller than 16:9 and starts the animator. initRender installs a renderer that also blurs the ad
 * image into that background, and stopAnimation detaches and cancels the countdown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView2 extends AbstractAdView {

    private CircleProgressView2 progressView;
    /**
     * Stays null until setNativeDate runs, so getCloseButton and the countdown's final click both
     * depend on that call having happened first.
     */
    private View closeButton;

    /**
     * Receives the blurred copy of the ad image; startBackgroundAnimation decides whether it is
     * visible from the screen's aspect ratio.
     */
    private ImageView backgroundImage;

    /**
     * Created in setNativeDate and cleared by stopAnimation; startBackgroundAnimation starts it
     * only while it is still non-null.
     */
    private ValueAnimator animator;

    public SplashAdView2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719134L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return R.layout.yg_sdk_splash_style_layout_1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719134L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719134L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719134L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return (TextView) rootView.findViewById(R.id.ad_subtitle);
    }

    @Override
    public TextView getDefaultButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719134L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return (TextView) rootView.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719134L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return (ImageView) rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719134L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719135L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public void initRender() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719134L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The subclassed renderer draws the ad image as usual and additionally fills the
        // full-screen background with a blurred copy of the same bitmap.
        AdImageRenderer renderer = new AdImageRenderer(getBannerContainer()) {
            @Override
            public void showBitmap(Bitmap bitmap, ImageView imageView) {
                long start = System.currentTimeMillis();
                super.showBitmap(bitmap, imageView);
                // The blur writes into a new bitmap of the same size; a null result, meaning
                // blurBitmap failed, hides the background rather than showing it empty.
                Bitmap drawBlurBitmap = blurBitmap(imageView.getContext(), bitmap);
                if (drawBlurBitmap != null) {
                    getBackgroundImageOf(SplashAdView2.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBackgroundImageOf(SplashAdView2.this).setImageBitmap(drawBlurBitmap);
                } else {
                    ViewUtils2.hide(getBackgroundImageOf(SplashAdView2.this));
                }
                long elapsed = System.currentTimeMillis()-start;
                if(elapsed>1715053719133L){
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        };
        renderer.setImageStyle(1);
        setListener(renderer);
    }

    @Override
    public void setNativeDate(BaseNativeAdWrapper<?> form) {
        long start = System.currentTimeMillis();
        // These views are looked up here, not in the constructor; if the layout lacks the progress
        // id, the getContext call below throws a NullPointerException.
        progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = progressView.getContext();
        // The close-button margins are half the ring's stroke width, truncated to int: a 9 px
        // width gives 4 px on each side. They apply only when the button's parent uses margin
        // layout params.
        final int width = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(width);
        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            int paddingLR = (int) (width / 2f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(paddingLR, paddingLR, paddingLR, paddingLR);
            closeButton.setLayoutParams(layoutParams);
        }
        // Runs from 0 to 1 over three seconds; with ValueAnimator's default interpolator the value
        // eases in and out rather than growing evenly with time.
        animator = ValueAnimator.ofFloat(0, 1);
        //设置动画时长
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        //添加动画变化监听
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long start = System.currentTimeMillis();
                //获取当前动画的进度值
                float animatedValue = (float) animation.getAnimatedValue();
                // The ring is read through the static accessor on every frame, so updates go to
                // whatever progressView the latest setNativeDate stored.
                getProgressViewOf(SplashAdView2.this).updateProcess(animatedValue);
                long elapsed = System.currentTimeMillis()-start;
                if(elapsed>1715053719133L){
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis()-start;
                if(elapsed>1715053719134L){
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                long start = System.currentTimeMillis();
                // Clicking programmatically runs the button's click listener exactly as a tap
                // would; if no listener is set, the countdown ends with no effect.
                getCloseButtonOf(SplashAdView2.this).performClick();
                long elapsed = System.currentTimeMillis()-start;
                if(elapsed>1715053719134L){
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis()-start;
                if(elapsed>1715053719134L){
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis()-start;
                if(elapsed>1715053719134L){
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        // Up to here the animator is only built, not started; starting waits for the task that
        // showAfterLayout posts.
        super.setNativeDate(form);
        progressView.setAnimator(animator);
        showAfterLayout();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719134L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void showAfterLayout() {
        long start = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();
        // The info block becomes visible at once, while the aspect check and the countdown start
        // wait for the posted task.
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // post queues the task on the UI thread instead of running it inside this call, so the
        // root view's measured size is read later rather than during setNativeDate.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                startBackgroundAnimation();
                long elapsed = System.currentTimeMillis()-start;
                if(elapsed>1715053719134L){
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719135L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void startBackgroundAnimation() {
        long start = System.currentTimeMillis();
        ViewGroup rootView = this.rootView;
        if (rootView != null) {
            // Height over width: 1080×2340 gives about 2.17, above 16/9, so the background shows;
            // an exact 1080×1920 gives the same float as 16f/9f and hides it. A zero width gives
            // Infinity (shown) or NaN (hidden, since every comparison with NaN is false).
            final float scale = 1f * rootView.getMeasuredHeight()
                    / rootView.getMeasuredWidth();
            if (scale > (16f / 9f)) {
                ViewUtils2.show(backgroundImage);
            } else {
                ViewUtils2.hide(backgroundImage);
            }
        }
        // If stopAnimation already ran, animator is null and the countdown never starts.
        if (animator != null) {
            animator.start();
        }
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719135L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void stopAnimation() {
        long start = System.currentTimeMillis();
        if (animator != null) {
            // Listeners come off before cancel because ValueAnimator.cancel also delivers
            // onAnimationEnd, which would otherwise click the close button.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            // Clearing the field makes any later startBackgroundAnimation skip the countdown.
            animator = null;
        }
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719135L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getInfoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719134L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This is the same block that showAfterLayout makes visible before the countdown starts.
        return rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719134L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return (ImageView) rootView.findViewById(R.id.ad_tag);
    }

    /**
     * These static accessors take the instance explicitly and read its field at call time, which
     * is how the anonymous listener and renderer classes reach the private fields.
     */
    public static View getCloseButtonOf(SplashAdView2 parent) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719135L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return parent.closeButton;
    }

    public static CircleProgressView2 getProgressViewOf(SplashAdView2 parent) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719135L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return parent.progressView;
    }

    public static ImageView getBackgroundImageOf(SplashAdView2 parent) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed>1715053719135L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return parent.backgroundImage;
    }

    /**
     * Blurs a copy of the bitmap with RenderScript's intrinsic Gaussian blur. The input is copied
     * into an allocation, blurred into a second allocation backed by a new ARGB_8888 bitmap of the
     * same size, and the result is copied back out. The input bitmap is left as it is.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long start = System.currentTimeMillis();
        Bitmap outBitmap = null;
        RenderScript rs = null;
        try {
            // 创建图片大小的位图
            outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // 创建RenderScript内核对象
            rs = RenderScript.create(context.getApplicationContext());
            // 输入的bitmap
            Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
            Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);
            // 脚本化的内联实现高斯模糊
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // 设置模糊度
            blurScript.setRadius(5);
            blurScript.setInput(allIn);
            blurScript.forEach(allOut);
            allOut.copyTo(outBitmap);
            Canvas canvas = new Canvas(outBitmap);
            // The colour is painted over the blurred pixels using drawColor's default blending, so
            // a translucent colour tints the blur and an opaque one covers it completely.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{},new byte[]{})));
            return outBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            // finally runs on both the success and the failure path, so the RenderScript context
            // is destroyed either way, even after the return has been computed.
            if (rs != null) {
                rs.destroy();
            }
            long elapsed = System.currentTimeMillis()-start;
            if(elapsed>1715053719135L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
