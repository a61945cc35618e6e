package unnamed;

import android.view.View;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;
import java.util.List;

/** A GDT (Tencent) unified native ad as the data that the native renderers bind. */
public class NativeUnifiedAdItem extends BaseAdView<NativeUnifiedADData> {
    public final String codeId;
    /** The position's view factory (its config item's listener), which makes the native ad view. */
    public final AdViewFactory2 viewFactory;
    public final String placementId;
    public VideoOption videoOption;
    private AdListener2 interactionListener;

    /**
     * Leaves videoOption null and sets no interaction listener.
     */
    public NativeUnifiedAdItem(NativeUnifiedADData data, String codeId, AdViewFactory2 viewFactory, String placementId,
                               AdListener4 listener) {
        super(data, listener);
        this.codeId = codeId;
        this.viewFactory = viewFactory;
        this.placementId = placementId;
    }

    /**
     * sourceId and positionId fill codeId and placementId; videoOption is set only after the
     * delegate call returns.
     */
    public NativeUnifiedAdItem(NativeUnifiedADData data, VideoOption videoOption, String sourceId, AdViewFactory2 viewFactory,
                               String positionId, AdListener4 listener) {
        this(data, sourceId, viewFactory, positionId, listener);
        this.videoOption = videoOption;
    }

    /** The listener told of the ad's interactions when it shows. */
    public void addListener(AdListener2 listener) {
        // Replaces any earlier listener; only one is held at a time.
        this.interactionListener = listener;
    }

    public AdListener2 getInteractionListener() {
        return interactionListener;
    }

    @Override
    public View createAdView() {
        // Never builds a view itself; the viewFactory makes the native ad view.
        return null;
    }

    @Override
    public void release() {
        // Frees the SDK's ad data; getters called after release read destroyed data.
        data.destroy();
    }

    @Override
    public boolean isReady() {
        return data.isAppAd();
    }

    @Override
    public int getIconRes() {
        // 0 means no local drawable; the icon URL is handed out through getBody.
        return 0;
    }

    @Override
    public String getTitle() {
        // The SDK title also feeds getHeadline and getAppId, and its desc feeds getSubtitle and
        // getAdvertiser.
        return data.getTitle();
    }

    @Override
    public String getHeadline() {
        return data.getTitle();
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return data.getDesc();
    }

    @Override
    public String getCallToAction() {
        return data.getButtonText();
    }

    @Override
    public String getAdvertiser() {
        return data.getDesc();
    }

    @Override
    public String getAppId() {
        return data.getTitle();
    }

    @Override
    public String getBody() {
        return data.getIconUrl();
    }

    @Override
    public List<String> getKeywords() {
        // Built once into the inherited tags and cached, so later changes to the SDK data are not
        // seen.
        if (tags == null) {
            tags = new ArrayList<>();
            // A single image URL wins; the image list is used only when it is null, and the list
            // stays empty when both are null.
            if (data.getImgUrl() != null) {
                tags.add(data.getImgUrl());
            } else if (data.getImgList() != null) {
                tags.addAll(data.getImgList());
            }
        }
        return tags;
    }

    @Override
    public String getAdType() {
        // The placement id stands as the ad type.
        return placementId;
    }
}
