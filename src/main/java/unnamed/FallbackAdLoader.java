/*
 * Position loader that never shows an ad itself: isAdReady reports true, isReady reports false,
 * showAd does nothing and fillFromSources declines. Its work is accepting insertable loaders and
 * registering loaded ones under configKey before the inherited notifyLoaded runs.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdLoader extends PositionAdLoader {

    public FallbackAdLoader(SyncConfig syncConfig, PositionConfigBean positionConfigBean) {
        super(syncConfig, positionConfigBean);
        // Log label that joins the placement id, the sync config title and the ad type, and
        // prefixes this loader's log lines.
        name = StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + syncConfig.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isAdReady() {
        return true;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void showAd(Activity activity, int levelId) {
    }

    @Override
    public boolean fillFromSources(AdLoader loader) {
        return false;
    }

    @Override
    public void insertLoader(AdLoader insertLoader) {
        // 不可插入的加載器只記錄日誌，不作處理
        if (!insertLoader.isInsertable()) {
            TimedLog.info(logTag, name + insertLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        super.insertLoader(insertLoader);
    }

    @Override
    public void notifyLoaded(AdLoader adLoader) {
        TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // Without a notifier the loader is only stored under configKey. With one, it is first
        // removed, then stored and added again, before the superclass is notified.
        if (notifier == null) {
            putLoader(configKey, adLoader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(adLoader, false);
            putLoader(configKey, adLoader);
            addLoader(adLoader);
        }
        super.notifyLoaded(adLoader);
    }
}
