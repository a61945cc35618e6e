/*
 * Builds the ordered list of ad slots for one placement from a position config and binds an ad
 * loader to each usable slot. loadItems passes the work to HandlerUtils.executeTask. Inside that
 * task, loadAndDeliver wraps each config item in an AdSlotState, sorts by descending eCPM, numbers
 * equal-price runs with a shared load index, and keeps only the slots for which AdLoadHelper
 * returns a loader. The resulting unmodifiable list is posted to the main thread for the callback.
 * recordEvent sets the tag and prefix used by every log line, and applyConfig replaces the config
 * that later getItems and buildLoadParams calls read.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AdLoadHelper.LoadResult;
import unnamed.AdLoadHelper.AdRequestParams;

public class AdPositionLoader implements AdListProcessor {
  /**
   * Set only by recordEvent; until then it is null, and string concatenation prints it as "null"
   * in log lines.
   */
  public String prefix;
  public String tag;
  /**
   * Read only by buildLoadParams, where it becomes params.usePrimary.
   */
  public boolean sortEnabled;
  public PositionConfigBean positionConfig;
  public AdLoaderChain loaderContext;
  public SyncConfig strategy;

  public AdPositionLoader(AdLoaderChain loaderContext,
      PositionConfigBean positionConfig, SyncConfig strategy, boolean sortEnabled) {
    this.sortEnabled = sortEnabled;
    this.positionConfig = positionConfig;
    this.loaderContext = loaderContext;
    this.strategy = strategy;
  }

  /**
   * The order of steps matters. filterItems compares adjacent prices, so it needs sorted input,
   * and dedupeItems copies each slot's loadIndex onto its loader, so indexing must happen first.
   */
  private void loadAndDeliver(ResultCallback2 callBack) {
    long start = System.currentTimeMillis();
    TimedLog.debug(tag, prefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    List<AdSlotState> result = getItems();
    result = sortItemsBy(result, new EcpmDescComparator());
    result = filterItems(result);
    TimedLog.debug(tag, prefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + result.size());
    List<AdSlotState> finalResult = dedupeItems(result);
    // The callback is posted to the main thread whatever thread ran the pipeline. The lambda
    // captures finalResult, which is assigned once so the lambda can capture it.
    HandlerUtils.postToMainThreadAlways(
        () -> {
          long start1 = System.currentTimeMillis();
          callBack.onResult(finalResult);
          long duration1 = System.currentTimeMillis() - start1;
          if(duration1 > 1715053718875L){
            System.out.println(duration1+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
          }
        });
    
    long duration = System.currentTimeMillis() - start;
    if(duration > 1715053718875L){
      System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Writes one fixed debug line; the list's contents are not read.
   */
  public void logList(List<AdSlotState> items) {
    long start = System.currentTimeMillis();
    TimedLog.debug(tag, prefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    long duration = System.currentTimeMillis() - start;
    if(duration > 1715053718875L){
      System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  // Items are expected sorted by eCPM; items with the same eCPM share a load index.
  @Override
  public List<AdSlotState> filterItems(List<AdSlotState> items) {
    long start = System.currentTimeMillis();
    // loadIndex starts at 0 and lastEcpm at -999.0, so a first item with any other price gets
    // index 1. For example, prices 5.0, 5.0, 3.0 get indexes 1, 1, 2.
    int loadIndex = 0;
    double lastEcpm = -999.0;

    for (AdSlotState loadItem : items) {
      double ecpm = loadItem.positionItem.getEcpmPrice();
      // Uses exact double comparison, so only identical prices share an index.
      if (lastEcpm != ecpm) {
        loadIndex += 1;
      }
      loadItem.loadIndex = loadIndex;
      lastEcpm = ecpm;

      if (TimedLog.getEnabled()) {
        TimedLog.debug(
            tag,
            prefix
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                + loadItem.positionItem.getAdId()
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                + ecpm
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                + loadIndex);
      }
    }
    long duration = System.currentTimeMillis() - start;
    if(duration > 1715053718875L){
      System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    // The slots are changed in place and the same list is returned, not a copy.
    return items;
  }

  @Override
  public List<AdSlotState> getItems() {
    long start = System.currentTimeMillis();
    List<AdSlotState> itemList = new ArrayList<>();

    ArrayList<PositionConfigBean.PositionConfigItem> items = positionConfig.getAdConfig();
    // A null or empty config list yields an empty result; otherwise config order is kept for the
    // later sort.
    if (items != null && items.size() > 0) {
      for (PositionConfigBean.PositionConfigItem item : items) {
        AdSlotState loadItem = new AdSlotState();
        loadItem.positionItem = item;
        itemList.add(loadItem);
      }
    }
    long duration = System.currentTimeMillis() - start;
    if(duration > 1715053718875L){
      System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return itemList;
  }

  @Override
  public void applyConfig(PositionConfigBean positionConfig) {
    long start = System.currentTimeMillis();
    this.positionConfig = positionConfig;
    long duration = System.currentTimeMillis() - start;
    if(duration > 1715053718875L){
      System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Copies the slot's price tier onto the loader, then links the loader back to the slot so both
   * sides carry the same loadIndex.
   */
  public void bindLoader(AdSlotState loadItem, AdLoader loader) {
    long start = System.currentTimeMillis();
    loader.loadIndex = loadItem.loadIndex;
    loadItem.adLoader = loader;
    long duration = System.currentTimeMillis() - start;
    if(duration > 1715053718875L){
      System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void recordEvent(String tag, String prefix) {
    long start = System.currentTimeMillis();
    this.prefix = prefix;
    this.tag = tag;
    long duration = System.currentTimeMillis() - start;
    if(duration > 1715053718875L){
      System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Delegates the decision to AdLoadHelper. When no loader is produced, a non-empty reason is
   * logged. The result is returned unchanged either way, so callers still see its handled flag.
   */
  public LoadResult tryLoadItem(
      PositionConfigBean.PositionConfigItem item,
      AdConfig8.PositionAdTypeConfig adTypeConfig,
      AdRequestParams params,
      @Nullable PositionFilter filter) {
    long start = System.currentTimeMillis();
    LoadResult result = AdLoadHelper.tryLoadItem(params, item, adTypeConfig, filter);
    if (null == result.loader) {
      if (!TextUtils.isEmpty(result.reason)) {
        TimedLog.debug(tag, prefix + result.reason);
      }
    }
    long duration = System.currentTimeMillis() - start;
    if(duration > 1715053718875L){
      System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public void loadItems(@MainThread ResultCallback2<List<AdSlotState>> callBack) {
    long start = System.currentTimeMillis();
    HandlerUtils.executeTask(
        () -> {
          loadAndDeliver(callBack);
        });
    

    long duration = System.currentTimeMillis() - start;
    if(duration > 1715053718875L){
      System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Called once per dedupeItems pass, and the one instance is shared by every item tried in that
   * pass.
   */
  public AdRequestParams buildLoadParams() {
    long start = System.currentTimeMillis();
    AdRequestParams params = new AdRequestParams();
    {
      params.name = loaderContext.adUnitId;

      params.usePrimary = sortEnabled;

      params.context = loaderContext.context;

      params.config = positionConfig;

      params.manager = loaderContext.sourceConfig;

      params.textHolder = loaderContext.strategy.getHost();

      // Reads the timestamp through a copy of loaderContext's strategy rather than from the
      // strategy itself.
      params.timestamp = loaderContext.strategy.copy().getTimestamp();
    }
    long duration = System.currentTimeMillis() - start;
    if(duration > 1715053718875L){
      System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return params;
  }

  @Override
  public List<AdSlotState> dedupeItems(List<AdSlotState> items) {
    long start = System.currentTimeMillis();
    TimedLog.debug(tag, prefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    List<AdSlotState> result = new ArrayList<>();

    // The ad type config is looked up once per pass, using loaderContext's ad type, and passed to
    // every item.
    AdConfig8.PositionAdTypeConfig adTypeConfig = AdConfigManager2.getInstance().getItemById(loaderContext.getAdType());

    // A block checker is created only in debug mode; otherwise tryLoadItem receives a null filter.
    PlatformBlockChecker blockChecker = null;
    if (SdkCore.isDebugMode()) {
      blockChecker = new PlatformBlockChecker();
    }

    // One binder, keyed by loaderContext's place id, collects every loader kept in this pass.
    LoaderBinder binder = new LoaderBinder(loaderContext.getPlaceId());

    AdRequestParams loadParams = buildLoadParams();

    LoadResult loadResult;
    boolean showToast = false;

    for (AdSlotState item : items) {

      loadResult = tryLoadItem(item.positionItem, adTypeConfig, loadParams, blockChecker);

      // Any item that reports handled, even one that gets no loader, sets the flag; a single toast
      // is shown after the loop, not one per item.
      if (loadResult.handled) {
        showToast = true;
      }

      // Slots without a loader are dropped, and the surviving slots keep their sorted order.
      if (null == loadResult.loader) {
        continue;
      }

      // Each kept loader is linked three ways: to its slot, to the binder, and into loaderContext.
      bindLoader(item, loadResult.loader);
      result.add(item);

      binder.bindLoader(loadResult.loader);
      loaderContext.insertLoader(loadResult.loader);
    }

    if (showToast) {
      ToastUtils2.showText(SdkCore.getApp(),lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    
    if (TimedLog.getEnabled()) {
      if (result.size() > 0) {
        for (AdSlotState item : result) {
          TimedLog.info(tag,
              prefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + item.positionItem.getAdId() +
                  lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + item.adLoader.getSourceName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                  + item.adLoader.loadIndex + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
      }
    }

    // Wrapped as unmodifiable, so the list the callback receives cannot be added to or removed
    // from.
    result = Collections.unmodifiableList(result);

    logList(result);
    long duration = System.currentTimeMillis() - start;
    if(duration > 1715053718875L){
      System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  // The given comparator is not used; items are always sorted by descending eCPM.
  @Override
  public List<AdSlotState> sortItemsBy(List<AdSlotState> items, Comparator<AdSlotState> comparator) {
    long start = System.currentTimeMillis();
    Collections.sort(items, new EcpmDescComparator());
    
    long duration = System.currentTimeMillis() - start;
    if(duration > 1715053718875L){
      System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return items;
  }

  /**
   * Implements the raw Comparator and casts both arguments to AdSlotState, so any other element
   * type throws ClassCastException.
   */
  public static final class EcpmDescComparator implements Comparator {
    @Override
    public int compare(Object item1, Object item2) {
      long start = System.currentTimeMillis();
      int compareEcpm = compareEcpm((AdSlotState) item1, (AdSlotState) item2);
      long duration = System.currentTimeMillis() - start;
      if(duration > 1715053718874L){
        System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return compareEcpm;
    }

    /**
     * Puts the higher price first: 4.0 against 2.5 returns -1. It returns 0 only when both
     * arguments are the same object, and distinct items with equal prices return 1.
     */
    public int compareEcpm(AdSlotState item1, AdSlotState item2) {
      long start = System.currentTimeMillis();
      double ecpm1 = item1.positionItem.getEcpmPrice();
      double ecpm2 = item2.positionItem.getEcpmPrice();

      if (item1 == item2) {
        long duration = System.currentTimeMillis() - start;
        if(duration > 1715053718874L){
          System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return 0;
      }
      long duration = System.currentTimeMillis() - start;
      if(duration > 1715053718874L){
        System.out.println(duration+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return ecpm1 > ecpm2 ? -1 : 1;
    }
  }
}
