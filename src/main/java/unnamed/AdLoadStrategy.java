/*
 * Specialises AdWaterfall for one placement. The constructor assembles a display name from a
 * prefix, placeId, the sync config title, adType and a mode picked by AdConfig3 flags. isReady and
 * fillFromSources return false on every call, and showAd does no display work. insertLoader drops
 * ineligible loaders before they reach the superclass. notifyLoaded stores the loaded loader under
 * configKey, and with a notifier present also replaces its earlier entry and tells observers,
 * before delegating to super.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadStrategy extends AdWaterfall {

    public AdLoadStrategy(SyncConfig syncConfig) {
        super(syncConfig);
        // Default prefix; only the fourth mode branch replaces it.
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String mode;
        // The flags are tested in this order, so the first true one decides the mode; when none is
        // set the mode is an empty string.
        if (AdConfig3.isModeOne()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig3.isModeTwo()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig3.isModeThree()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig3.isModeFour()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            mode = "";
        }
        // placeId, adType and name are inherited fields, so name is fixed once here and reused as
        // the prefix of every log line this strategy writes.
        name = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + syncConfig.getTitle() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + mode +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isReady() {
        // No loader state is consulted; the result stays false.
        long start = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053718855L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void showAd(Activity activity, int sceneType) {
        // The activity and sceneType arguments are not read.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053718855L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean fillFromSources(AdLoader adLoader) {
        // The loader is not touched and false is returned.
        long start = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053718855L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void insertLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // An ineligible loader is logged with this strategy's name and then returned early, so
        // super.insertLoader never sees it.
        if (!adLoader.isEligible()) {
            TimedLog.info(logTag, name + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053718855L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        super.insertLoader(adLoader);
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053718855L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void notifyLoaded(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // Both branches store the loader under configKey; only the notifier branch first removes
        // this loader's existing entry, with false as the second argument, and afterwards pushes
        // the loader to observers.
        if (notifier == null) {
            putLoader(configKey, adLoader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(adLoader, false);
            putLoader(configKey, adLoader);
            notifier.notifyObservers(adLoader);
        }
        // Runs after the local bookkeeping, so the superclass sees the loader already stored under
        // configKey.
        super.notifyLoaded(adLoader);
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053718855L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
