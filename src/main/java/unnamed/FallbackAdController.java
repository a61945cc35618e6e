/*
 * Presents one ad position whose readiness depends on its current loader, and replaces a loader
 * that is no longer usable with a default one before checking again. It extends
 * AdPositionPresenter and relies on that class's findLoader, pickDefaultLoader, clearStats,
 * addLoader, parent chain, log and name fields. Showing is handed off to CascadeAdManager.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdController extends AdPositionPresenter {

    public FallbackAdController(SyncConfig syncConfig, PositionConfigBean positionConfigBean) {
        super(syncConfig, positionConfigBean);
        // name joins placeId, the sync config title and configKey with strings from StringDecoder
        // between them. It prefixes the log line written when a loader is swapped.
        this.name = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.placeId
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + syncConfig.getTitle()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + this.configKey + StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Always returns false, whatever the loader state.
     */
    @Override
    public boolean isAdReady() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();

        AdLoader loader = findLoader(true);
        if (loader != null) {
            // Ready when the loader is in none of the cached, preloaded or bidding states, or when
            // it is neither shown nor expired. For example, cached=false gives true at once, while
            // cached=true with shown=true falls through to the swap below.
            if (!(loader.isCached() || loader.isPreloaded() || loader.isBidding()) || !(loader.isShown() || CachedLoader.isLoaderExpired(loader))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718848L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }
            // Swap the unusable loader for a default one and check again
            AdLoader fallbackLoader = pickDefaultLoader(loader.isBidding());
            // The old loader's bidding flag selects which default is wanted. If none is found, the
            // position reports not ready instead of keeping the old loader.
            if (fallbackLoader != null) {
                TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[] {}, new byte[] {}) + fallbackLoader.getPositionId(), this.enabled);
                this.log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // The old loader's statistics are cleared before the default is added. Then
                // isReady recurses, so the check runs again on whatever findLoader now returns,
                // and it returns once a loader passes or no default is found.
                clearStats(loader);
                addLoader(fallbackLoader);
                boolean ready = isReady();
                long elapsed2 = System.currentTimeMillis() - startTime;
                if (elapsed2 > 1715053718848L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return ready;
            }
            long elapsed3 = System.currentTimeMillis() - startTime;
            if (elapsed3 > 1715053718848L) {
                System.out.println(elapsed3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // With no loader, the answer comes from the parent chain; without a parent, the position
        // is not ready.
        AdLoaderChain chain = this.parent;
        if (chain != null) {
            boolean chainReady = chain.isReady();
            long elapsed4 = System.currentTimeMillis() - startTime;
            if (elapsed4 > 1715053718848L) {
                System.out.println(elapsed4 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return chainReady;
        }
        long elapsed5 = System.currentTimeMillis() - startTime;
        if (elapsed5 > 1715053718848L) {
            System.out.println(elapsed5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        // Delegates the whole show to CascadeAdManager, passing this presenter, the activity and i
        // unchanged.
        CascadeAdManager.dispatchShow(this, activity, i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
