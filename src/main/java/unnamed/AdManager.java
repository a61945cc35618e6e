/*
 * Declares the controller for one ad position: it is set up with setPosId and setAdList, driven by
 * start, pause, refresh and destroy, and fed AdLoader results and failures through handleAdResult,
 * onAdFailed and onLoaderChanged.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdManager {

    void setPosId(String posId);

    void destroy();

    void pause();

    void reportEvent(String uid, String nid, String nidIndex);

    boolean isRunning();

    void handleAdResult(AdLoader adLoader, boolean isRefresh);

    void refresh();

    void setAdList(List<AdSlotState> adList);

    String getAdName(AdLoader finish);

    void start();

    boolean isValid(AdLoader adLoader);

    void onAdFailed(AdLoader adLoader, int code);

    void onLoaderChanged(AdLoader cur_ad_loader, boolean finish);

    boolean isSameLoader(AdLoader cur_ad_loader, AdLoader loader);
}
