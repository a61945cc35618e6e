/*
 * Implements the ad listener with callbacks that have no effect beyond a timing check. Every
 * method takes two consecutive clock readings and prints their difference only when it exceeds a
 * fixed threshold. getAdId returns an empty string.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public class NoOpContentAdListener implements AdListener2 {

    /**
     * Returns "" rather than null, so callers that use the id get an empty value instead of a
     * null.
     */
    @Override
    public String getAdId() {
        long now = System.currentTimeMillis();
        long costTime = (System.currentTimeMillis() - now);
        if (costTime > 1715053725631L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Load success is ignored, and so is the failure message passed to onLoadedError.
     */
    @Override
    public void onLoaded() {
        long now = System.currentTimeMillis();
        long costTime = (System.currentTimeMillis() - now);
        if (costTime > 1715053725631L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedError(String obj) {
        long now = System.currentTimeMillis();
        long costTime = (System.currentTimeMillis() - now);
        if (costTime > 1715053725631L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the ad type and message but discards both. The same holds for the other ad
     * callbacks below, which take only the type.
     */
    @Override
    public void onAdError(ContentAdType adType, String obj) {
        long now = System.currentTimeMillis();
        long costTime = (System.currentTimeMillis() - now);
        if (costTime > 1715053725631L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long now = System.currentTimeMillis();
        long costTime = (System.currentTimeMillis() - now);
        if (costTime > 1715053725631L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown(ContentAdType adType) {
        long now = System.currentTimeMillis();
        long costTime = (System.currentTimeMillis() - now);
        if (costTime > 1715053725631L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed(ContentAdType adType) {
        long now = System.currentTimeMillis();
        long costTime = (System.currentTimeMillis() - now);
        if (costTime > 1715053725631L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded(ContentAdType adType) {
        long now = System.currentTimeMillis();
        long costTime = (System.currentTimeMillis() - now);
        if (costTime > 1715053725631L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
