/*
 * Adapts a native ad object from the ad SDK to the inherited BaseAdView contract, mapping SDK
 * fields onto the base class's slots: description to app id, title to advertiser, source to
 * headline, button text to call-to-action, icon URL to body, image URLs to keywords, and a
 * media-extra entry to title. prepareViews, or a direct onViewsAttached call, registers the host's
 * views with the SDK, which then reports clicks and impressions back through notifyClicked and
 * notifyShownAsync. Most methods time their own body and print the elapsed milliseconds with a
 * decoded suffix once a fixed threshold is passed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Wraps one TTNativeAd held in the inherited data field; all getters read it directly on each call
 * except getKeywords, which caches.
 */
public class AdCallbackWrapper extends BaseAdView<TTNativeAd> {

    public AdCallbackWrapper(TTNativeAd data, AdListener4 listener, AdLoader adLoader) {
        super(data, listener);
        this.adLoader = adLoader;
    }

    /**
     * Stored as given by the constructor and exposed publicly; nothing in this class reads it.
     */
    public AdLoader adLoader;

    /**
     * Returns whatever view the SDK builds for the ad, unchanged.
     */
    @Override
    public View createAdView() {
        long t = System.currentTimeMillis();
        View view = data.getAdView();
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1715053718018L ) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return view;
    }

    /**
     * The app id slot is filled from the ad's description text.
     */
    @Override
    public String getAppId() {
        long t = System.currentTimeMillis();
        String appId = data.getDescription();
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1715053718017L ) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return appId;
    }

    /**
     * Any exception from destroy is swallowed, so release completes and still runs its timing tail
     * even if the SDK object fails to tear down.
     */
    @Override
    public void release() {
        long t = System.currentTimeMillis();
        try {
            data.destroy();
        } catch (Exception e) {
        }
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1715053718017L ) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Ready only when the SDK reports interaction type 4; every other type yields false.
     */
    @Override
    public boolean isReady() {
        long t = System.currentTimeMillis();
        boolean ready = data.getInteractionType() == 4;
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1715053718017L ) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return ready;
    }

    /**
     * Always the same drawable from this module's resources, independent of the ad data.
     */
    @Override
    public int getIconRes() {
        long t = System.currentTimeMillis();
        int iconRes = R.drawable.ygsdk_csj_ad_tag;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1715053718017L ) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup view, @NonNull List<View> adPosViews) {
        long t = System.currentTimeMillis();
        // The do/while(false) lets the guard below break straight to the timing tail without
        // registering anything.
        do {
            // A null ad, null list or empty list means there is nothing to register.
            if (data == null || adPosViews == null || adPosViews.size() <= 0) {
                break;
            }
            View adPosView;
            // With no container given, one is derived from the first view: a ViewGroup is used
            // itself, otherwise its parent; e.g. a TextView inside a LinearLayout yields that
            // LinearLayout, and a detached TextView leaves the container null.
            if (view == null) {
                adPosView = adPosViews.get(0);
                if (adPosView instanceof ViewGroup) {
                    view = (ViewGroup) adPosView;
                } else if (adPosView.getParent() != null) {
                    view = (ViewGroup) adPosView.getParent();
                } else {
                    view = null;
                }
            }
            // Two separate copies are passed, so the click and creative lists are distinct objects
            // and neither is the caller's list.
            List<View> clickViews = new ArrayList<>(adPosViews);
            List<View> creativeViews = new ArrayList<>(adPosViews);
            // The download listener is attached before registration so it is in place by the time
            // the SDK can start handling interactions.
            data.setDownloadListener(
                new AdDownloadListener()
            );
            // Both click callbacks report a click through notifyClicked, and the show callback
            // reports the impression asynchronously.
            data.registerViewForInteraction(view, clickViews, creativeViews,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        long t41 = System.currentTimeMillis();
                        notifyClicked();
                        long t411 = System.currentTimeMillis() - t41;
                        if (t411 > 1715053718045L ) {
                            System.out.println(t411 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        long t42 = System.currentTimeMillis();
                        notifyClicked();
                        long t421 = System.currentTimeMillis() - t42;
                        if (t421 > 1715053718045L ) {
                            System.out.println(t421 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        long t43 = System.currentTimeMillis();
                        notifyShownAsync();
                        long t431 = System.currentTimeMillis() - t43;
                        if (t431 > 1715053718045L ) {
                            System.out.println(t431 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        }
                    }
                });
        } while (false);
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1715053718017L ) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    @Override
    public String getAdvertiser() {
        long t = System.currentTimeMillis();
        String advertiser = data.getTitle();
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1715053718017L ) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return advertiser;
    }

    /**
     * Only the first call builds the list; later calls return the same instance, which is empty
     * when the ad has no images.
     */
    @Override
    public List<String> getKeywords() {
        long t = System.currentTimeMillis();
        // lazily fills the inherited list with the ad's image URLs
        if (this.tags == null) {
            this.tags = new ArrayList<>();
            List<TTImage> images = data.getImageList();
            if (images != null) {
                for (TTImage ttImage : images) {
                    this.tags.add(ttImage.getImageUrl());
                }
            }
        }
        List<String> strings = this.tags;
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1715053718017L ) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return strings;
    }

    /**
     * Returns the icon's image URL, or null when the ad has no icon; both paths time themselves
     * separately.
     */
    @Override
    public String getBody() {
        long t = System.currentTimeMillis();
        TTImage icon = data.getIcon();
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long t1 = System.currentTimeMillis() - t;
            if (t1 > 1715053718017L ) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return imageUrl;
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1715053718017L ) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return null;
    }

    @Override
    public String getCallToAction() {
        long t = System.currentTimeMillis();
        String action = data.getButtonText();
        // TextUtils.isEmpty covers both null and zero-length button text, so either falls back to
        // the decoded default.
        if (TextUtils.isEmpty(action)) {
            action = StringDecoder.decode(new byte[]{},
                new byte[]{});
        }
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1715053718017L ) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return action;
    }

    @Override
    public String getHeadline() {
        long t = System.currentTimeMillis();
        String headline = data.getSource();
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1715053718017L ) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return headline;
    }

    @Override
    public String getTitle() {
        long t = System.currentTimeMillis();
        String title = "";
        // Reads one media-extra entry as a JSONObject and takes a string field from it; a null map
        // leaves the title empty.
        Map<String, Object> mediaExtraInfo = data.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                JSONObject extraJson =
                    (JSONObject) mediaExtraInfo.get(
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                    );
                title = extraJson.optString(
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            } catch (Exception e) {
                title = "";
            }
        }
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1715053718018L ) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return title;
    }

    /**
     * Every ad gets the same decoded subtitle.
     */
    @Override
    public String getSubtitle() {
        long t = System.currentTimeMillis();
        String subTitle = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1715053718018L ) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return subTitle;
    }

    @Override
    public void prepareViews(
            @NonNull ViewGroup rootView,
            @NonNull View adView
    ) {
        long t = System.currentTimeMillis();
        boolean method_exists = false;
        // getDeclaredMethod looks only at methods declared on BaseAdView itself, not inherited
        // ones, for a method taking (ViewGroup, List) under the decoded name.
        try {
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                ViewGroup.class,
                List.class);
            method_exists = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when that method is absent does this class attach views itself: it logs a warning,
        // then registers the single ad view with rootView as container; when present, nothing is
        // registered here.
        if (!method_exists) {
            TimedLog.warn(null,
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            );
            ArrayList<View> adViews = new ArrayList<>();
            adViews.add(adView);
            onViewsAttached(rootView, adViews);
        }
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1715053718017L ) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

}
