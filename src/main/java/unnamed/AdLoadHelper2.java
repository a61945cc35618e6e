/*
 * Starts ad loading through a primary AdLoader, either with a fallback loader or with a fail
 * loader. Each entry point returns early when the primary loader is null. Otherwise it asks the
 * loader whether it can load, starts it only if so, and logs the outcome. Both methods time
 * themselves and print to standard output only when the elapsed milliseconds exceed a fixed
 * threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHelper2 {
    private static final String LOG_TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    private static final String LOG_TAG_FALLBACK = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * 带兜底策略的广告加载：
     * - targetLoader.canLoad()==true：主线走 targetLoader，fallback(或failLoader) 作为兜底
     * - targetLoader.canLoad()==false：不请求主线
     */
    public static void loadAdWithFallback(AdLoader targetLoader, AdLoader failLoader, AdLoader fallbackLoader) {
        // Start time for the elapsed check at the end of the method; the early-return branch
        // repeats the same check before leaving.
        long t0 = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (targetLoader == null) {
            Logger.info(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1715053718867L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // fallbackLoader wins when present, and failLoader is used only when fallbackLoader is
        // null. If both are null, null is passed to startLoadWithFallback.
        AdLoader fallback = (fallbackLoader != null) ? fallbackLoader : failLoader;

        // When canLoad() is false, nothing is started and only the log line in the else branch
        // runs; no fallback is requested in that case either.
        if (targetLoader.canLoad()) {
            targetLoader.startLoadWithFallback(fallback);
            // The log line reads source type, ad id and position id from targetLoader, so these
            // getters are called only after loading has been started.
            Logger.info(LOG_TAG,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getSource().getSourceType() +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getAdId() +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getPositionId() +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(LOG_TAG,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getSource().getSourceType() +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getAdId() +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getPositionId() +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715053718867L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 无兜底策略的广告加载：
     * - targetLoader.canLoad()==true：主线直接加载
     * - targetLoader.canLoad()==false：不请求主线
     */
    public static void loadAd(AdLoader targetLoader, AdLoader failLoader) {
        long t0 = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A null primary loader ends the call without starting any loader, even if failLoader is
        // set.
        if (targetLoader == null) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1715053718867L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Unlike loadAdWithFallback, the substitute here is the target itself rather than null, so
        // startLoad is never handed null from this method. For example, with failLoader null the
        // call becomes targetLoader.startLoad(targetLoader).
        AdLoader fallback = (failLoader != null) ? failLoader : targetLoader;

        if (targetLoader.canLoad()) {
            targetLoader.startLoad(fallback);
            Logger.info(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715053718867L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
