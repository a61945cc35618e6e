/*
 * Chooses the app font scale once, from the system font scale seen on the first call to
 * applyTextScale or getTextScale, and then holds it. ensureScale picks the level and caches it.
 * applyFontScale writes a level into the Resources configuration, and resetTextScale writes 1.0.
 * One shared instance is reached through Holder.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebView;

import java.math.BigDecimal;

/**
 * 根据系统字号缩放，将 app 内字号统一为 1.0 或 1.3 两档
 */
public class DisplayInfoUtils {

    public Resources applyTextScale(Resources resources) {
        ensureScale(resources);
        return applyFontScale(resources, targetFontScale);
    }

    /**
     * @param resources context.getResources
     * @return 当前采用的字号缩放值
     */
    public double getTextScale(Resources resources) {
        ensureScale(resources);
        return cachedTextScale;
    }

    /**
     * 将字号缩放还原为 1.0
     *
     * @param resources context.getResources
     * @return
     */
    public Resources resetTextScale(Resources resources) {
        return applyFontScale(resources, 1.0f);
    }

    /**
     * 系统字号级别
     */
    private float lastFontScale = -1.0f;

    /**
     * 最终字号级别
     */
    private float targetFontScale = -1.0f;

    private Double cachedTextScale;

    public Resources applyFontScale(Resources res, float fontScale) {
        // Equal scales are skipped, so updateConfiguration runs only when the value really
        // changes.
        if (res.getConfiguration().fontScale != fontScale) {
            Configuration configuration = res.getConfiguration();
            configuration.fontScale = fontScale;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    private void ensureScale(Resources resources) {
        // Once cached, the level is fixed for the instance's lifetime, even if the system scale
        // later changes.
        if (null != cachedTextScale) {
            return;
        }
        if (lastFontScale == -1.0f) {
            lastFontScale = resources.getConfiguration().fontScale;
            if (-1.0f == targetFontScale) {
                // Example: a system scale of 1.15 gives 1.0, while 1.3 or 1.5 gives 1.3.
                if (lastFontScale <= 1.29) {
                    targetFontScale = 1.0f;
                } else {
                    targetFontScale = 1.3f;
                }
                // The float 1.3f is not exactly 1.3 as a BigDecimal, so it is rounded half up to
                // two places to give the double 1.3.
                cachedTextScale = new BigDecimal(targetFontScale)
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue();
            }
        }
    }

    public void setWebTextZoom(WebView webView, String startLoadUrl) {
        // Web text zoom is held at 100 percent for every WebView passed in.
        webView.getSettings().setTextZoom(100);
    }

    public static class Holder {
        private static final DisplayInfoUtils INSTANCE = new DisplayInfoUtils();

        private Holder() {
        }

        public static DisplayInfoUtils getInstance() {
            return INSTANCE;
        }
    }

    private DisplayInfoUtils() {
    }

    public static DisplayInfoUtils getInstance() {
        return Holder.getInstance();
    }
}
