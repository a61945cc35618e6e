package unnamed;

import android.content.Context;

/**
 * Runs a launch payload (a JSON string) through the SDK's launch handlers, each of which takes the kinds of
 * payload it knows (its type code) and passes the rest on; the fallback handler ends the chain. The content
 * pages have their own chain ({@link com.talratra.guang.adcore.core.launch.HandleDoLaunchContent}).
 */
public final class AdFilterManager {
    private static AdLoader2 chain;

    private AdFilterManager() {
    }

    /**
     * Built once, on first use, under the class lock, so concurrent callers share one chain.
     */
    private static synchronized AdLoader2 getChain() {
        if (chain == null) {
            AdLoader2 verifier = new JsonVerifier();
            AdLoader2 route = new ActivityRouteHandler();
            AdLoader2 web = new WebJumpHandler();
            AdLoader2 fallback = new FallbackChecker();
            // Order matters: each handler passes the payloads it does not take to the one attached
            // after it, so the fallback must stay last.
            verifier.attach(route);
            route.attach(web);
            web.attach(fallback);
            chain = verifier;
        }
        return chain;
    }

    /** True when one of the handlers took the payload. */
    public static boolean isFiltered(Context context, String payload) {
        return getChain().isAvailable(context, payload);
    }
}
