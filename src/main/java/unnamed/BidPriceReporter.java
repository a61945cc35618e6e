/*
 * An AdRequester that, for loaders with code 6 or 4, turns the loader's revenue into a decimal
 * through AdRevenueStore and passes that decimal's text to the callback's onError. loadAd does no
 * work, and getRetryCount returns 7 on every call.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Description: 竞价失败比价
 */
public class BidPriceReporter implements AdRequester {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void loadAd(ErrorCallback callback) {
        long tr__startTime = System.currentTimeMillis();
        
        long tr__endTime = System.currentTimeMillis();
        long tr__duration = tr__endTime - tr__startTime;
        if (tr__duration > 1715053718977L) {
            System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadWithLoader(AdLoader loader, ErrorCallback callback) {
        long tr__startTime = System.currentTimeMillis();
        // A null loader returns at once without calling the callback.
        if (loader == null) {
            long tr__endTime = System.currentTimeMillis();
            long tr__duration = tr__endTime - tr__startTime;
            if (tr__duration > 1715053718977L) {
                System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int loaderCode = loader.getCode();
        // Only codes 6 and 4 report; any other code finishes without touching the callback, so
        // callers cannot count on an answer every time.
        if (loaderCode == 6 || loaderCode == 4) {
            AdRevenueStore provider = AdRevenueStore.getInstance();
            // The lambda runs when AdRevenueStore delivers the decimal, which may be after
            // loadWithLoader returns. It captures loader and callback, so both must stay usable
            // until then.
            provider.notifyDecimal(loader.getRevenue(), decimal -> {
                long tr__startTime2 = System.currentTimeMillis();
                String name = loader.getTypeName();
                TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
                TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
                // The compared value travels through onError, so the callback's error path is the
                // one that carries the price text.
                callback.onError(decimal.toString());
                long tr__endTime2 = System.currentTimeMillis();
                long tr__duration2 = tr__endTime2 - tr__startTime2;
                if (tr__duration2 > 1715053718977L) {
                    System.out.println(tr__duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long tr__endTime = System.currentTimeMillis();
        long tr__duration = tr__endTime - tr__startTime;
        if (tr__duration > 1715053718977L) {
            System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public int getRetryCount() {
        long tr__startTime = System.currentTimeMillis();
        
        long tr__endTime = System.currentTimeMillis();
        long tr__duration = tr__endTime - tr__startTime;
        if (tr__duration > 1715053718977L) {
            System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed value, not derived from any state.
        return 7;
    }
}
