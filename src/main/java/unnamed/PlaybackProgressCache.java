/*
 * Keeps per-drama playback positions for the video player in an in-memory LRU cache of up to 100
 * entries, which is loaded from and written back to MMKV on a background executor. Callers first
 * set the current drama. updateProgress then stores a string that joins the drama's current
 * progress value and the position, keyed by drama id. getSavedProgress returns the position only
 * while the stored progress part still matches the current drama's. Users in the channel test
 * group neither read nor write positions.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;

import java.util.Map;
import java.util.Set;

import xyz.doikki.videoplayer.player.ProgressManager;

public class PlaybackProgressCache extends ProgressManager {

    private static final String progressKey = StringDecoder.decode(new byte[]{}
            , new byte[]{});

    private final LruCache<String, String> progressCache = new LruCache<>(100);
    private DramaItem currentDrama; // 当前短剧信息

    private PlaybackProgressCache() {
        // Loading runs off the calling thread, so getSavedProgress can return 0 for a drama until
        // the stored map has been read into the cache.
        BackgroundExecutor.getInstance().execute(this::loadProgress);
    }

    private void loadProgress() {
        String json = MmkvManager.getInstance().getMMKV(progressKey).decodeString(progressKey);

        if (!TextUtils.isEmpty(json)) {
            // The raw Map is assumed to hold string values; a non-string value would throw
            // ClassCastException at the cast, and null values are skipped.
            Map map = JSON.parseObject(json, Map.class);
            if (map != null) {
                for (String key : (Set<String>) map.keySet()) {
                    String value = (String) map.get(key);
                    if (value != null) {
                        progressCache.put(key, value);
                    }
                }
            }
        }
    }

    private void persistProgress() {
        // The whole cache snapshot is rewritten under one key each time, so the stored JSON holds
        // at most 100 entries.
        String preferencesString = JSON.toJSONString(progressCache.snapshot());
        MmkvManager.getInstance().getMMKV(progressKey).encode(progressKey, preferencesString);
    }

    private static volatile PlaybackProgressCache instance;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static PlaybackProgressCache getInstance() {
        if (instance == null) {
            synchronized (PlaybackProgressCache.class) {
                if (instance == null) {
                    instance = new PlaybackProgressCache();
                }
            }
        }
        return instance;
    }

    @Override
    public void saveProgress(String url, long progress) {

    }

    @Override
    public long getSavedProgress(String url) {
        if (UserGroupTestManager.Companion.getInstanceLazy().isChannelIdInTestGroup()) {
            return 0;
        }
        long value = 0;
        if (currentDrama != null) {
            String pre = progressCache.get(currentDrama.getDramaId());
            if (pre!=null){
                try {
                    // Any failure here, such as a missing second part or a non-numeric position,
                    // is swallowed and leaves the result at 0.
                    String [] progress = pre.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A position counts only if it was saved under the same current progress
                    // value, e.g. stored parts "3" and "4500" give 4500 only while
                    // getCurrentProgress() is 3.
                    if (progress[0].equals(String.valueOf(currentDrama.getCurrentProgress()))) {
                        value = Long.parseLong(progress[1]);
                    }
                }catch (Exception ignore){
                }
            }

        }
        return value;
    }

    public void updateProgress(long progress) {
        if (UserGroupTestManager.Companion.getInstanceLazy().isChannelIdInTestGroup()) {
            return;
        }
        if (currentDrama != null) {
            if (progress < 0) {//当小于0时，清空缓存
                progressCache.remove(currentDrama.getDramaId());
            }else {
                progressCache.put(currentDrama.getDramaId(), currentDrama.getCurrentProgress() + StringDecoder.decode(new byte[]{}, new byte[]{}) + progress);
            }
        }
        // Persistence is scheduled even when no drama is set, in which case the unchanged cache is
        // simply rewritten.
        BackgroundExecutor.getInstance().execute(this::persistProgress);
    }

    public DramaItem getCurrentDrama() {
        return currentDrama;
    }

    public void setCurrentDrama(DramaItem item) {
        this.currentDrama = item;
    }
}
