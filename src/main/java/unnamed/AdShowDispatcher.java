package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Shows the ready ad of a chain. */
public final class AdShowDispatcher {
    private AdShowDispatcher() {
    }

    public static void dispatchShow(AdWaterfall chain, Activity activity, int showType) {
        // If the chain has no loader, nothing shows and nothing is reported.
        AdLoader loader = chain.findLoader(true);
        if (loader != null) {
            loader.show(activity, showType);
        }
    }
}
