/*
 * Base for ad loaders whose ad comes from a bid: bindAdInfo records a bid result (request id,
 * ecpm, report strings) and marks the ad loaded, and later the auction calls onBidWin or
 * onBidLose. On a win the loader stores the given loader and computes its own price in cents. On a
 * loss it stores the given loader and turns that loader's ecpm into a price in cents. Each outcome
 * sets one of the state flags 4 and 8 and clears the other, calls a subclass report hook, and
 * sends a playback-state event when the matching report string is non-empty.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader extends AdLoader {

    /**
     * Still set to true on a win and false on a loss, next to the state flags.
     */
    @Deprecated
    public boolean isWinner;
    public AdLoader nextLoader;
    public String requestId;
    /**
     * Boxed copy of the value given to bindAdInfo; the same value goes to setEcpm, and
     * calculateBidPrice reads that through getEcpm.
     */
    public Double ecpm;
    /**
     * A win sends a playback-state event only when this is non-empty; reportKey does the same for
     * a loss.
     */
    public String reportTag;
    public String reportKey;
    /**
     * 竞胜出价
     */
    public int bidPrice;
    /**
     * 胜出加载器
     */
    public AdLoader winnerLoader;
    /**
     * 竞败所有广告
     */
    public AdLoader lowerLoader;
    /**
     * 竞败出价
     */
    public int lowerPrice;

    public BiddingAdLoader(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem mConfig, AdListener4 adDispatcher, ViewState2 adStack, String rpk) {
        super(context, baseAdLoader, mConfig, adDispatcher, adStack, rpk);

    }

    @Override
    public void onBidWin(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The base class handles the call first, and the bid-specific steps run only while
        // isBidding() holds.
        super.onBidWin(loader);
        if (isBidding()) {
            isWinner = true;
            addState(4);
            removeState(8);
            winnerLoader = loader;
            // winnerLoader must be assigned before this call, because calculateBidPrice reads it.
            bidPrice = calculateBidPrice();
            TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportWinResult();
            TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
            if (!TextUtils.isEmpty(reportTag)){
                // The price sent here is in cents, as calculateBidPrice returns it.
                EventReporter3.reportPlaybackState(getStatistics(), true, bidPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean allowBidWin() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onBidLose(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onBidLose(loader);
        if (isBidding()) {
            isWinner = false;
            addState(8);
            removeState(4);
            lowerLoader = loader;
            // The loader passed in must not be null, because its ecpm is read directly.
            lowerPrice = convertToPrice(loader.getEcpm());
            TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportLowerBid();
            TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice);
            // Unless the config says ads are skipped, a lost bid also ends this loader's load as a
            // failure.
            if (!AdConfigManager2.getInstance().isSkipAd()) {
                onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(reportKey)){
                EventReporter3.reportPlaybackState(getStatistics(), false, lowerPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean allowBidLose() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs prepareLoad and then the subclass hook reportLoadFinish, in that order.
     */
    public void runBidFlow() {
        long startTime = System.currentTimeMillis();
        TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        prepareLoad();
        reportLoadFinish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records a bid result as this loader's loaded ad; rpk replaces the reportKey field.
     */
    public void bindAdInfo(String reqId, Double ecpm, String rptag, String rpk) {
        long startTime = System.currentTimeMillis();
        requestId = reqId;
        this.ecpm = ecpm;
        reportTag = rptag;
        reportKey = rpk;
        setEcpm(ecpm);
        markLoaded();
        getStatistics().setLoadedUptime(SystemClock.uptimeMillis());
        TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        // The notice comes last, after the ecpm, loaded mark and load uptime are all set.
        notifyAdLoaded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void reportWinResult();

    public abstract void reportLowerBid();

    public abstract void reportLoadFinish();

    /**
     * 出价（分）：自身ecpm减去随机1~5分，与胜出者ecpm加差价，两者取小
     */
    public int calculateBidPrice() {
        long startTime = System.currentTimeMillis();
        BigDecimal gap = AdConfigManager2.getInstance().getMinEcpm();
        // Math.random() is in [0,1), so delta is a whole number from 1 to 5, which means 1 to 5
        // cents below the own ecpm.
        double delta = Math.floor(Math.random() * 5 + 1);
        AdLoader winner = winnerLoader;
        // With no winner stored, the loader's own ecpm is used instead.
        double lowerEcpm = winner != null ? winner.getEcpm() : getEcpm();
        // Example: own ecpm 10.00, winner 8.00, gap 0.50, delta 3 gives min(9.97, 8.50) = 8.50,
        // which is 850 cents. intValue drops any fraction, and negative results become 0.
        int price = Math.max(0, BigDecimal.valueOf(Math.min(getEcpm() - 0.01 * delta, lowerEcpm + gap.doubleValue())).multiply(BigDecimal.valueOf(100)).intValue());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    public int convertToPrice(double origin) {
        long startTime = System.currentTimeMillis();
        BigDecimal gap = AdConfigManager2.getInstance().getMaxEcpm();
        // The configured max-ecpm gap is added, then the sum is cut down to two decimals before it
        // is turned into cents. Example: origin 3.456, gap 0.1 gives 3.556, then 3.55, then 355.
        int price = BigDecimal.valueOf(origin).add(gap).setScale(2, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100)).intValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    /** Pings the bid's notice urls outside the win/lose reports; a server-bid source overrides it (CsjBiddingAdLoader pings its loss urls). */
    public void pingBidUrls() {
    }

}
