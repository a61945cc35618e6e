/*
 * Binds one BaseAdView's data into the views returned by its view getters. The constructor keeps
 * the application context, inflates getLayoutId() into rootView and runs initRender. initRender
 * may install a logo image handler as listener, then calls initView, bindBanner and inflateBanner.
 * setNativeDate fills the text, tag and image views, notifies the listener and optionally adds a
 * shake layer. It then tags the banner container and hands the container and the clickable views
 * to the ad data. applyExtras supplies the title and fallback text used when the ad's own fields
 * are empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class NativeAdRender implements NativeAdView {
    public static final boolean enabled = true;
    public static final boolean disabled = false;
    /**
     * Plain flags written by the overridden setters below; nothing in this class reads them back.
     */
    public boolean closeable;
    public boolean loaded;
    public boolean visible;
    public ViewGroup rootView;
    /**
     * Only one listener is held; setNativeDate notifies it after the text and tag views are bound.
     */
    public NativeAdCallback listener;
    /**
     * Read only in setNativeDate: when true, a non-null shake container gets the layer inflated
     * inside it, otherwise style 51 overlays it on the banner.
     */
    private boolean shakeEnabled;
    private int shakeStyle;
    /**
     * Keeps the application context rather than the one passed in, so holding this render does not
     * keep an Activity alive.
     */
    private Context context;
    /**
     * Both set by applyExtras; resolveFallbackText prefers title over fallbackText.
     */
    private String title;
    private String fallbackText;

    public NativeAdRender(Context context, ViewGroup parent) {
        this.context = context.getApplicationContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so parent only supplies layout params; rootView is not yet in any
        // hierarchy.
        rootView = (ViewGroup) inflater.inflate(getLayoutId(), parent, false);
        // Runs inside the constructor, so an override runs before a subclass's own field
        // initializers, with only rootView and context set.
        initRender();
    }

    /**
     * Uses the ad's getAppId value, falling back when it is null or empty; for example, appId ""
     * with title extra "Read" gives "Read".
     */
    private String resolveTitle(BaseAdView<?> nativeAdData) {
        long startTimeFadp = System.currentTimeMillis();
        String title = nativeAdData.getAppId();
        if (TextUtils.isEmpty(title)) {
            title = resolveFallbackText();
        }
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return title;
    }

    /**
     * Same fallback rule as resolveTitle, but starting from getAdvertiser.
     */
    private String resolveDescription(BaseAdView<?> nativeAdData) {
        long startTimeFadp = System.currentTimeMillis();
        String description = nativeAdData.getAdvertiser();
        if (TextUtils.isEmpty(description)) {
            description = resolveFallbackText();
        }
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return description;
    }

    /**
     * Returns title when it is non-empty, else fallbackText; both are null if applyExtras never
     * ran, giving null.
     */
    private String resolveFallbackText() {
        long startTimeFadp = System.currentTimeMillis();
        String fallback = !TextUtils.isEmpty(title) ? title : fallbackText;
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return fallback;
    }

    /**
     * Overlays the shake layer on the banner container once it has been laid out.
     */
    private void addShakeLayer() {
        long startTimeFadp = System.currentTimeMillis();
        TimedLog.debug(null, SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        // Waits for a layout pass because the measured size and position are still zero before
        // layout.
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long layoutStartTime = System.currentTimeMillis();
                // Removes itself first so the layer is added once, not on every later layout.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The banner must already have a ViewGroup parent at layout time; the layer
                // becomes its sibling and gets its size and position, so it covers the banner
                // exactly.
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                View shakeLayer = LayoutInflater.from(bannerContainer.getContext())
                        .inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                parent.addView(shakeLayer,
                        new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                shakeLayer.setX(bannerContainer.getX());
                shakeLayer.setY(bannerContainer.getY());
                long layoutTime = System.currentTimeMillis() - layoutStartTime;
                if (layoutTime > 1715053719106L) {
                    System.out.println(layoutTime +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
            }
        });
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
    }

    /**
     * Delegates to the NativeAdView default implementation.
     */
    public TextView getDescriptionView() {
        long startTimeFadp = System.currentTimeMillis();
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return NativeAdView.super.getDescriptionView();
    }

    /**
     * Delegates to the NativeAdView default implementation.
     */
    @Override
    public ImageView getImageView() {
        long startTimeFadp = System.currentTimeMillis();
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return NativeAdView.super.getImageView();
    }

    public void setListener(final NativeAdCallback listener) {
        long startTimeFadp = System.currentTimeMillis();
        this.listener = listener;
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
    }

    public NativeAdCallback getListener() {
        long startTimeFadp = System.currentTimeMillis();
        NativeAdCallback listener = this.listener;
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Only read in a later setNativeDate call; it does not add or remove a layer that is already
     * shown.
     */
    public void setShakeEnabled(final boolean enabled) {
        long startTimeFadp = System.currentTimeMillis();
        this.shakeEnabled = enabled;
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
    }

    /**
     * The logo handler is set before initView, bindBanner and inflateBanner run; a later
     * setListener call replaces it.
     */
    public void initRender() {
        long startTimeFadp = System.currentTimeMillis();
        final ImageView logoView = getLogoView();
        if (logoView != null) {
            setListener(new ImageResponseHandler(logoView));
        }
        initView();
        bindBanner();
        inflateBanner();
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
    }

    /**
     * Null views are skipped, so the list only holds views the layout actually provides.
     */
    public void addIfNotNull(final List<View> array, final View view) {
        long startTimeFadp = System.currentTimeMillis();
        if (view != null) {
            array.add(view);
        }
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
    }

    @Override
    public Context getContext() {
        long startTimeFadp = System.currentTimeMillis();
        Context context = this.context;
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return context;
    }

    @Override
    public void setLoaded(final boolean loaded) {
        long startTimeFadp = System.currentTimeMillis();
        this.loaded = loaded;
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void setVisible(final boolean visible) {
        long startTimeFadp = System.currentTimeMillis();
        this.visible = visible;
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void setCloseable(final boolean closeable) {
        long startTimeFadp = System.currentTimeMillis();
        this.closeable = closeable;
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
    }

    /**
     * A null or empty map leaves title and fallbackText unchanged. Otherwise both fields are
     * overwritten, and a missing key makes the field null.
     */
    public void applyExtras(final Map<String, String> map) {
        long startTimeFadp = System.currentTimeMillis();
        if (map != null && map.size() > 0) {
            final String value = map.get(SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));
            this.title = value;
            final String value2 = map.get(SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));
            this.fallbackText = value2;
            TimedLog.debug(SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}), SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}) + value + SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}) + value2);
        }
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
    }

    @Override
    public <T extends ViewGroup> T getRootView() {
        long startTimeFadp = System.currentTimeMillis();
        ViewGroup rootView = this.rootView;
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return (T) rootView;
    }

    @Nullable
    public ViewGroup getShakeContainer() {
        long startTimeFadp = System.currentTimeMillis();
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return null;
    }

    public void setShakeStyle(final int shakeStyle) {
        long startTimeFadp = System.currentTimeMillis();
        this.shakeStyle = shakeStyle;
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
    }

    /**
     * Collects the non-null views that are attached to the ad data together with the banner container.
     */
    public List<View> collectClickViews() {
        long startTimeFadp = System.currentTimeMillis();
        // No duplicate check: a view returned by two getters appears twice, in call order.
        final ArrayList<View> list = new ArrayList<>();
        this.addIfNotNull(list, this.getSourceView());
        this.addIfNotNull(list, this.getBannerContainer());
        this.addIfNotNull(list, this.getImageView());
        this.addIfNotNull(list, this.getActionTextView());
        this.addIfNotNull(list, this.getTitleView());
        this.addIfNotNull(list, this.getContainerView());
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
        return list;
    }

    @Override
    public void setNativeDate(BaseAdView<?> nativeAdData) {
        long startTimeFadp = System.currentTimeMillis();
        TimedLog.info(null, SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));
        // Null data returns early, leaving every view as it was.
        if (nativeAdData == null) {
            long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
            if (endTimeFadp > 1715053719106L) {
                System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
            return;
        }
        // The action view gets the advertiser text, or the fallback text when that is empty.
        TextView actionView = getActionTextView();
        if (actionView != null) {
            String source = resolveDescription(nativeAdData);
            actionView.setText(source);
        }
        /**
         *
         * 广告描述
         */
        TextView tvAdSlogan = getDescriptionView();
        // The description view shows getTitle and is hidden with GONE when that is empty, so it
        // takes no space.
        if (tvAdSlogan != null) {
            String adLogoText = nativeAdData.getTitle();
            if (TextUtils.isEmpty(adLogoText)) {
                tvAdSlogan.setVisibility(View.GONE);
            } else {
                tvAdSlogan.setVisibility(View.VISIBLE);
                tvAdSlogan.setText(adLogoText);
            }
        }
        View viewAdLogo = null;
        // A non-zero icon resource wins over the getDescription URL; with neither, the tag view is
        // hidden. For example, icon 0 and URL "u" loads "u" into the tag view.
        if (nativeAdData.getIconRes() != 0) {
            viewAdLogo = getAdTagView();
            if (viewAdLogo instanceof ImageView) {
                ((ImageView) viewAdLogo).setImageResource(nativeAdData.getIconRes());

            }
            ViewUtils2.show(viewAdLogo);
        } else {
            if (!TextUtils.isEmpty(nativeAdData.getDescription())) {
                viewAdLogo = getAdTagView();
                if (viewAdLogo instanceof ImageView) {
                    ImageLoader.getInstance().displayImage(nativeAdData.getDescription(),
                            ((ImageView) viewAdLogo), ImageLoaderUtil.getConfig());
                }
                ViewUtils2.show(viewAdLogo);
            } else {
                ViewUtils2.hide(getAdTagView());
            }
        }

        // The source view gets the call-to-action text as is, with no fallback.
        TextView actionView2 = this.getSourceView();
        if (actionView2 != null) {
            actionView2.setText(nativeAdData.getCallToAction());
        }
        TextView titleView = this.getTitleView();
        if (titleView != null) {
            String title = resolveTitle(nativeAdData);
            titleView.setText(title);
        }
        // Runs before the shake layer and the main image are set up, so the listener sees the text
        // views filled but not the image.
        if (listener != null) {
            listener.onNativeAdLoaded(nativeAdData);
        }
        // An explicit shake container takes priority; the overlay via addShakeLayer is used only
        // when there is none and the style is 51.
        if (shakeEnabled) {
            ViewGroup shakeContainerControl = getShakeContainer();
            if (shakeContainerControl != null) {
                LayoutInflater.from(shakeContainerControl.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainerControl, true);
            } else if (shakeStyle == 51) {
                addShakeLayer();
            }
        }
        ImageView imageView = getImageView();
        if (imageView != null) {
            // The body comes first; when it is null or empty, the first keyword is used. For
            // example, body null with keywords [a, b] loads a.
            String imgUrl = nativeAdData.getBody();
            if (TextUtils.isEmpty(imgUrl)) {
                List<String> keywords = nativeAdData.getKeywords();
                if (keywords != null && keywords.size() > 0) {
                    imgUrl = keywords.get(0);
                }
            }
            // Only a null URL hides the view, and INVISIBLE keeps its space in the layout.
            if ((null != imgUrl)) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imgUrl, imageView, ImageLoaderUtil.getConfig());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        // The banner container must be non-null here, since setTag is called on it directly.
        ViewGroup adContainer = getBannerContainer();
        // Stores the layout id and this render on the container under two view tags.
        adContainer.setTag(R.id.tag_layout_id, getLayoutId());
        adContainer.setTag(R.id.tag_native_render, this);

        List<View> clickViews = collectClickViews();

        // The ad data is handed over last, after every view is filled and the click list is built:
        // first the render, then the view to show, then the clickable views.
        ViewGroup realContainer = getRootView();
        nativeAdData.setRender(this);
        nativeAdData.showView(adContainer, realContainer);
        nativeAdData.attachViews(adContainer, clickViews);
        long endTimeFadp = System.currentTimeMillis() - startTimeFadp;
        if (endTimeFadp > 1715053719106L) {
            System.out.println(endTimeFadp +SwichLog.getEncryptLog1(new byte[]{}, new byte[]{}));}
    }

}
