/*
 * A BiddingLoader for one position whose own ad methods give fixed answers: isAdReady returns
 * true, isReady returns false, fillFromSources returns false, and showAd displays nothing. Its
 * real work is handling child loaders. insertLoader passes only eligible loaders on to the base
 * class and logs the rest. notifyLoaded stores the loaded loader under configKey before handing it
 * to the base class.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader3 extends BiddingLoader {
    public PositionAdLoader3(SyncConfig syncConfig, PositionConfigBean adPosBean) {
        super(syncConfig, adPosBean);
        // Builds the name from the inherited placeId and level as they stand after the super call,
        // plus the sync config's title, so this line has to stay after super.
        this.name = StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + syncConfig.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    @Override
    public boolean isAdReady() {
        long it = System.currentTimeMillis();
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718848L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    public boolean isReady() {
        long it = System.currentTimeMillis();
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718848L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void showAd(final Activity activity, final int index) {
        long it = System.currentTimeMillis();
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718848L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean fillFromSources(AdLoader adLoader) {
        long it = System.currentTimeMillis();
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718848L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }


    @Override
    public void insertLoader(AdLoader adLoader) {
        long it = System.currentTimeMillis();
        // An ineligible loader is not inserted, and a log line naming this loader and the rejected
        // one is written instead.
        if (adLoader.isEligible()) {
            super.insertLoader(adLoader);
            long vt = System.currentTimeMillis() - it;
            if (vt > 1715053718848L) {
                System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            TimedLog.info(this.logTag, this.name + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long vt = System.currentTimeMillis() - it;
            if (vt > 1715053718848L) {
                System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public void notifyLoaded(AdLoader adLoader) {
        long it = System.currentTimeMillis();
        TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
        // With no notifier, the loaded loader is only stored under configKey. With a notifier, it
        // is removed with the false flag, stored under configKey, and then added back, in that
        // order.
        if (this.notifier == null) {
            this.putLoader(this.configKey, adLoader);
        } else {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.removeLoader(adLoader, false);
            this.putLoader(this.configKey, adLoader);
            this.addLoader(adLoader);
        }

        // The base notification runs in both branches, after the loader has been stored.
        super.notifyLoaded(adLoader);
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718848L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
