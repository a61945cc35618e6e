/*
 * Callback with two outcomes: onLoaded receives an AdLoader, while onFailed carries no detail.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCallback2 {
    void onLoaded(AdLoader adLoader);

    void onFailed();
}
