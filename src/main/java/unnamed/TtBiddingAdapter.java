package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Bidding loader that gets its request payload from TTAdSdk. The constructor passes all arguments
 * unchanged to CsjBiddingAdLoader. reportLoadFinish sets an error text and then calls finishLoad.
 * onActivityReady does no work with the activity.
 */
public class TtBiddingAdapter extends CsjBiddingAdLoader {
    public TtBiddingAdapter(
            Context context,
            BaseAdLoader delegate,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener4 runtimeConfig,
            ViewState2 callback,
            String message
    ) {
        super(context, delegate, positionConfig, runtimeConfig, callback, message);
    }

    /**
     * Builds the slot with buildAdSlot and asks the TTAdSdk ad manager for a bidding token,
     * returning it as the payload.
     */
    @Override
    public String getRequestPayload() {
        long start = System.currentTimeMillis();
        String ret = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long now =System.currentTimeMillis() - start;
        if (now > 1715053718049L) {
            System.out.println(now
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Calls setError before finishLoad, so the error text is already in place when the load is
     * finished.
     */
    @Override
    public void reportLoadFinish() {
        long start = System.currentTimeMillis();
        setError(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        finishLoad();
        long now =System.currentTimeMillis() - start;
        if (now > 1715053718049L) {
            System.out.println(now
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The activity argument is not used by this override.
     */
    @Override
    public void onActivityReady(Activity activity) {
        long start =System.currentTimeMillis();
        long now =System.currentTimeMillis() - start;
        if (now > 1715053718049L) {
            System.out.println(now
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
