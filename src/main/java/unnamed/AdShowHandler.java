/*
 * Applies a bid-price gate to ad loaders inside the controller it inherits from
 * AbstractAdController. The constructor reads the price mode from AdConfig3 once, to build the log
 * prefix in name. checkPrice consults AdConfig3 again on every call, so a later mode change
 * affects the gate but not the prefix. clearStats, putLoader and linkLoaders pass each loader
 * through isLoaderReady2 and then checkPrice, and a loader that is ready and priced under the
 * limit never reaches the superclass handling. isReady, showAd and fillFromSources do no work here
 * and report not ready or not filled.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdShowHandler extends AbstractAdController {


    public AdShowHandler(  SyncConfig controllerConfig) {
        super(controllerConfig);
        // 构建日志前缀
        String bidPriceLog = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        String bidPriceTitle;
        // The modes are tested in a fixed order: filter, intercept, placeholder, then priority. If
        // several report true, only the first one picks the title, and with none true the title
        // stays empty. Only the priority branch also replaces the log prefix.
        if (AdConfig3.isFilterPriceMode()) {
            bidPriceTitle = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (AdConfig3.isInterceptPriceMode()) {
            bidPriceTitle = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (AdConfig3.isPlaceholderPriceMode()) {
            bidPriceTitle = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (AdConfig3.isPriorityMode()) {
            bidPriceTitle = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            bidPriceLog = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        } else {
            // 不控制
            bidPriceTitle = "";
        }
        // name joins the prefix, placeId, the config title, adType and the mode title, and every
        // log line this class writes starts with it.
        name = bidPriceLog + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + placeId
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + controllerConfig.getTitle()
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adType
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + bidPriceTitle
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    }


    /**
     * 校验价格是否低于配置值
     *
     * @return true - 拦截， false - 通过
     */
    private boolean checkPrice(AdLoader loader) {
        // Returns true to block the loader. Intercept mode is tested before priority mode, so
        // intercept wins if both are set. Any other mode, including filter and placeholder, always
        // lets the loader pass.
        long startTime = System.currentTimeMillis();
        double bidPrice = loader.getEcpm();
        LogUtils.info(this.logTag, this.name + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + bidPrice);

        if (AdConfig3.isInterceptPriceMode()) {
            // 配置值
            double bidPriceControl;
            // A missing intercept price falls back to 0, so only loaders with an eCPM of 0 or less
            // are blocked.
            if (AdConfig3.getInterceptPrice() != null) {
                bidPriceControl = AdConfig3.getInterceptPrice();
            } else {
                bidPriceControl = 0;
            }
            LogUtils.info(this.logTag, this.name + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + bidPriceControl);
            // The comparison is inclusive: with a limit of 1.5, an eCPM of 1.5 is blocked and 1.51
            // passes.
            boolean b = bidPrice <= bidPriceControl;
            long endTime = System.currentTimeMillis();
            long current = endTime-startTime;
            // The elapsed time of the method's work is compared with a fixed threshold, and the
            // message is printed only when the threshold is exceeded; the same pattern recurs in
            // every method below.
            if(current > 1715053718849L){
                System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return b;
        } else if (AdConfig3.isPriorityMode()) {
            Double priorityPrice = AdConfig3.getPriorityPrice();
            LogUtils.info(this.logTag, this.name + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + priorityPrice);
            // Unlike intercept mode, a missing priority price blocks nothing, and the comparison
            // is strict: with a price of 1.5, an eCPM of 1.5 passes while 1.49 is blocked.
            boolean b = priorityPrice != null && bidPrice < priorityPrice;
            long endTime = System.currentTimeMillis();
            long current = endTime-startTime;
            if(current > 1715053718849L){
                System.out.println(current  + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return b;
        } else {
            long endTime = System.currentTimeMillis();
            long current = endTime-startTime;
            if(current > 1715053718849L){
                System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    private boolean isLoaderReady2(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A loader counts as ready when it is non-null and either loaded or cached. Because
        // callers test this first with &&, a null or unready loader skips the price check entirely
        // and goes on to the superclass handling.
        boolean t =  loader != null && (loader.isLoaded() || loader.isCached());
        long endTime = System.currentTimeMillis();
        long current = endTime-startTime;
        if(current > 1715053718849L){
            System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return t;
    }



    @Override
    public boolean isReady() {
        // This controller never reports an ad as ready to show.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long current = endTime-startTime;
        if(current > 1715053718849L){
            System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(  Activity activity, int showType) {
        // Showing is a no-op: nothing is displayed, whatever the activity or showType.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long current = endTime-startTime;
        if(current > 1715053718849L){
            System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void clearStats(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtils.debug(this.logTag, this.name + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // A blocked loader is logged with its source name, position id and eCPM, then the method
        // returns early, so the superclass never clears its stats.
        if (isLoaderReady2(loader) && checkPrice(loader)) {
            LogUtils.warn(this.logTag, this.name + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdSourceName()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getEcpm()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long current = endTime-startTime;
            if(current > 1715053718849L){
                System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only a loader that passed the gate, or skipped it by not being ready, reaches the
        // superclass here.
        super.clearStats(loader);
        long endTime = System.currentTimeMillis();
        long current = endTime-startTime;
        if(current > 1715053718849L){
            System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public void linkLoaders(AdLoader cur, AdLoader next) {
        long startTime = System.currentTimeMillis();
        // A null cur does nothing beyond the timing.
        if (cur != null) {
                double finishPrice = cur.getEcpm();
                LogUtils.info(this.logTag, this.name + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                // A blocked loader is only detached and never stored again. The log text depends
                // on whether intercept mode or priority mode blocked it.
                if (checkPrice(cur)) {
                    if (AdConfig3.isInterceptPriceMode()) {
                        log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        LogUtils.info(this.logTag, this.name + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    } else if (AdConfig3.isPriorityMode()) {
                        log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        LogUtils.info(this.logTag, this.name + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + cur.sourceId
                                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + finishPrice
                                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    detach(cur);
                } else {
                    // A passing loader is detached and then stored through this class's own
                    // putLoader, which repeats the ready and price check before reaching the
                    // superclass. After that it is added with addLoader.
                    log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    detach(cur);
                    putLoader(configKey, cur);
                    addLoader(cur);
                }
        }
        long endTime = System.currentTimeMillis();
        long current = endTime-startTime;
        if(current > 1715053718849L){
            System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean fillFromSources(AdLoader head) {
        // Always returns false without reading or changing head.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long current = endTime-startTime;
        if(current > 1715053718849L){
            System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
    }



    @Override
    public void putLoader(String configKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtils.debug(this.logTag, this.name + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // This is the same gate as in clearStats: a ready loader priced under the limit is logged
        // and not stored, so the superclass never holds it.
        if (isLoaderReady2(loader) && checkPrice(loader)) {
            LogUtils.warn(this.logTag, this.name + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdSourceName()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getEcpm()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long current = endTime-startTime;
            if(current > 1715053718849L){
                System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loaders that are null or unready are passed on unchecked, as in clearStats.
        super.putLoader(configKey, loader);
        long endTime = System.currentTimeMillis();
        long current = endTime-startTime;
        if(current > 1715053718849L){
            System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
