/*
 * Singleton cache of MMKV stores keyed by mmap id. getMMKV returns a cached store, or else
 * initializes MMKV once with the application context, opens the store and caches it; clearAll
 * empties the contents of every cached store.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public class MmkvManager {

  private static final MmkvManager INSTANCE = new MmkvManager();

  private final HashMap<String, MMKV> mmkvCache = new HashMap<>();
  private boolean initialized = false;

  private MmkvManager() {
  }

  public static MmkvManager getInstance() {
    return INSTANCE;
  }

  public void clearAll() {
    for (String key : this.mmkvCache.keySet()) {
      if (this.mmkvCache.containsKey(key)) {
        MMKV mmkv = this.mmkvCache.get(key);
        if (mmkv != null) {
          mmkv.clearAll();
        }
      }
    }
  }

  public static MMKV getStore(String mmapId) {
    return INSTANCE.getMMKV(mmapId);
  }

  public MMKV getMMKV(String mmapId) {
    if (this.mmkvCache.containsKey(mmapId)) {
      MMKV mmkv = this.mmkvCache.get(mmapId);
      if (mmkv != null) {
        return mmkv;
      }
    }
    // init runs before mmkvWithID because MMKV must be initialized before any store is opened;
    // later calls skip it through the flag.
    init();
    MMKV mmkv = MMKV.mmkvWithID(mmapId);
    if (mmkv != null) {
      this.mmkvCache.put(mmapId, mmkv);
    }
    return mmkv;
  }

  public void init() {
    if (!this.initialized) {
      MMKV.initialize(Utils.getApp());
      this.initialized = true;
    }
  }
}
