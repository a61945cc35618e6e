/*
 * Callback that receives the position config and the AdLoader once an ad has loaded.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback {

    void onAdLoaded(AdPositionConfig positionConfig, AdLoader adLoader);
}
