/*
 * Coordinates ad strategy loading through one shared instance. Requests go out through
 * AdStrategyRequest, results become a Catalog that is merged with entries passed through
 * AdStrategyCache, and file downloads go through FileCacheLoader, which shares that cache. The
 * status field leaves STATE_NONE only when a loadStrategies response or error arrives. Until then,
 * whenReady queues listeners; once the request finishes, it answers them at once.
 * dispatchPendingResults posts each queued listener to the main thread and then empties the queue.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkCallbackHolder {
    private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean VERBOSE = false;
    // 策略请求状态：未完成 / 成功 / 失败
    public static final int STATE_NONE = 0;
    /**
     * STATE_FAILED and STATE_LOADED both count as finished for isLoaded and whenReady.
     */
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;

    private final AdStrategyRequest requester;
    /**
     * Guarded by synchronizing on the list itself; listeners are added by whenReady and drained by
     * dispatchPendingResults.
     */
    private final List<ResultListener2<Boolean>> pendingCallbacks;
    /**
     * Written only by onRemoteResponse and onRemoteError.
     */
    private int status;
    private final AdStrategyCache strategyCache;
    private final FileCacheLoader fileLoader;

    public NetworkCallbackHolder() {
        // The constructor runs once, when InstanceHolder is first initialized, so SdkCore.getApp()
        // must already return the application by the first getInstance call.
        this.requester = new AdStrategyRequest(SdkCore.getApp());
        this.pendingCallbacks = new ArrayList<>();
        this.status = STATE_NONE;
        this.strategyCache = AdStrategyCache.getInstance();
        // The cache gets a reference to this holder before fileLoader is assigned, so the two
        // objects refer to each other from construction on.
        this.strategyCache.setFallbackLoader(this);
        this.fileLoader = new FileCacheLoader(strategyCache);
    }

    public static NetworkCallbackHolder getInstance() {
        
        
        long beginTime = System.currentTimeMillis();
        NetworkCallbackHolder instance = InstanceHolder.getInstance();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718641L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        return instance;
    }

    public static AdStrategyCache getStrategyCache(NetworkCallbackHolder thiz) {
        
        
        long beginTime = System.currentTimeMillis();
        // Static accessor taking the instance explicitly; the anonymous callback in
        // loadAndCacheStrategy reaches the cache through it.
        AdStrategyCache adCacheManager = thiz.strategyCache;
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718642L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        return adCacheManager;
    }

    //region 对外方法
    // 检查网络策略请求是否完成
    public boolean isLoaded() {
        
        
        long beginTime = System.currentTimeMillis();
        // True after a failure as well; it reports that the request finished, not that it
        // succeeded.
        boolean loaded = status != STATE_NONE;
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718642L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        return loaded;
    }

    // 加载一次广告配置信息
    public void loadLocalConfig(Callbacks3.SuccessCallback<Catalog> success, Callbacks3.ErrorCallback error) {
        
        
        long beginTime = System.currentTimeMillis();
        // Only successes are routed through onLocalConfigLoaded; the error callback goes to the
        // requester unchanged, and status is not touched.
        requester.requestStrategyConfig(object -> onLocalConfigLoaded(success, object), error);
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718642L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
    }

    // 加载一次广告策略文件
    public void loadStrategyFile(Callbacks3.SuccessCallback<Catalog> success, Callbacks3.ErrorCallback error) {
        
        
        long beginTime = System.currentTimeMillis();
        // As with loadLocalConfig, this path leaves status and the pending listeners alone.
        requester.requestStrategyFile(response -> onStrategyFileLoaded(success, response), error);
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718642L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
    }

    public void downloadFile(String url, String savePath, UpdateCallback<String> callback) {
        
        long beginTime = System.currentTimeMillis();
        fileLoader.fetchFile(url, savePath, callback);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1715053718642L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
    }

    public void requestDownload(String url, String savePath) {
        
        long beginTime = System.currentTimeMillis();
        fileLoader.requestDownload(url, savePath);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1715053718642L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
    }

    public void loadAndCacheStrategy(String url, String savePath) {
        
        long beginTime = System.currentTimeMillis();
        // The callback is a raw UpdateCallback, so onSuccess receives Object and casts it; a
        // response that is not a String throws ClassCastException.
        fileLoader.fetchFile(url, savePath, new UpdateCallback() {
            @Override
            public void onSuccess(Object response) {
                long m11Time = System.currentTimeMillis();
                cacheDownloaded((String) response);

                long m11CostTime = System.currentTimeMillis() - m11Time;
                if(m11CostTime > 1715053718641L) {
                    System.out.println(m11CostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    
                }
            }

            // A failed download ends here; nothing is cached or reported.
            @Override
            public void onFailure(String error)  {
                long m11Time = System.currentTimeMillis();

                long m11CostTime = System.currentTimeMillis() - m11Time;
                if(m11CostTime > 1715053718641L) {
                    System.out.println(m11CostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    
                }
            }

            public void cacheDownloaded(String path) {
                long m11Time = System.currentTimeMillis();
                // The cache receives the same url and savePath the download was started with,
                // captured from the enclosing call.
                getStrategyCache(NetworkCallbackHolder.this).loadAndCacheStrategy(url, savePath);
                long m11CostTime = System.currentTimeMillis() - m11Time;
                if(m11CostTime > 1715053718641L) {
                    System.out.println(m11CostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    
                }
            }
        });
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1715053718642L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
    }

    public void loadStrategies(final UpdateCallback<Catalog> callback) {
        
        long beginTime = System.currentTimeMillis();
        // The only request whose outcome changes status and releases listeners queued by
        // whenReady.
        requester.requestStrategy(
            (response) -> onRemoteResponse(callback, response),
            (error) -> onRemoteError(callback, error)
        );
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718641L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
    }

    // 请求未完成时先挂起回调，完成后直接回调结果
    public void request(Callbacks3.SuccessCallback<Catalog> success, Callbacks3.ErrorCallback error) { loadLocalConfig(success, error); }

    public void requestNetwork(ResultListener2<Boolean> callback) { whenReady(callback); }

    /**
     * Removes the listener; same effect as removeCallback.
     */
    public void loadCallback(ResultListener2<Boolean> callback) { removeCallback(callback); }

    public void whenReady(final ResultListener2<Boolean> callback) {
        
        long beginTime = System.currentTimeMillis();
        // status is read once so the branch and the reported result use the same value.
        int currentStatus = status;
        if (currentStatus == STATE_NONE) {
            synchronized (pendingCallbacks) {
                TimedLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Queued listeners are answered later, on the main thread, by
                // dispatchPendingResults.
                pendingCallbacks.add(callback);
            }
        } else {
            // Answered synchronously on the caller's thread; for example, after a failure,
            // onResult(false) runs before whenReady returns.
            callback.onResult(currentStatus == STATE_LOADED);
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718642L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
    }

    public void removeCallback(ResultListener2<Boolean> callback) {
        
        long beginTime = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            // List.remove drops only the first equal entry; if the listener was already dispatched
            // or never queued, nothing changes.
            pendingCallbacks.remove(callback);
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718642L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
    }
    //endregion

    //region 私有方法
    private void onLocalConfigLoaded(Callbacks3.SuccessCallback<Catalog> success, JSONObject response) {
        
        long beginTime = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        ArrayList<Catalog.Product> tmpGifs = new ArrayList<>();
        // catalog holds tmpGifs itself, so products appended later in the callback appear in the
        // catalog without another setProducts.
        catalog.setProducts(tmpGifs);

        // optJSONArray returns null when the key is missing, which makes toString throw, so the
        // response must carry this array.
        tmpGifs.addAll(JSON.parseArray(response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Catalog.Product.class));

        final JSONArray jsonArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // success is called only from inside this callback, after the cache's products have been
        // appended to the directly parsed ones.
        strategyCache.loadFromJson(jsonArray, jsonResult -> {
            
            long m8Time = System.currentTimeMillis();

            tmpGifs.addAll(jsonResult);
            // A null success is allowed; the cache results are still merged and then dropped.
            if (success != null) success.onSuccess(catalog);

            long m8CostTime = System.currentTimeMillis() - m8Time;
            if(m8CostTime > 1715053718642L) {
                System.out.println(m8CostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
            }
        });
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718642L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
    }

    // 广告策略加载完成后，执行逻辑
    private void onStrategyFileLoaded(Callbacks3.SuccessCallback<Catalog> success, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        
        long beginTime = System.currentTimeMillis();
        Catalog catalog = AdStrategyParser.parseStrategyFile(response);

        List<Catalog.Product> allProducts = new ArrayList<>();
        // Archived products are saved to the cache one by one and put first in the merged list.
        List<Catalog.Product> archivedList = catalog.getArchived();
        allProducts.addAll(archivedList);
        for (Catalog.Product product1 : archivedList) {
            strategyCache.saveTable(product1);
        }

        // The remaining products go through the cache; for example, 2 archived plus 3 returned
        // here gives 5 products, archived first.
        strategyCache.loadFromList(catalog.getProducts(), strategyResult -> {
            
            long m7Time = System.currentTimeMillis();
            allProducts.addAll(strategyResult);

            // A copy is set, so the catalog list is separate from allProducts.
            catalog.setProducts(new ArrayList<>(allProducts));

            if (success != null) success.onSuccess(catalog);

            long m7CostTime = System.currentTimeMillis() - m7Time;
            if(m7CostTime > 1715053718642L) {
                System.out.println(m7CostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
            }
        });
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718642L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
    }

    private void dispatchPendingResults(boolean success) {
        
        long beginTime = System.currentTimeMillis();
        // The lock is held while posting and clearing, so no removeCallback call can run between
        // the loop and clear.
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                TimedLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            for (ResultListener2<Boolean> callback : pendingCallbacks) {
                // Each listener is posted separately, so it runs on the main thread after this
                // method returns.
                HandlerUtils.postToMainThreadAlways(() -> {
                    
                    long m5Time = System.currentTimeMillis();
                    callback.onResult(success);
                    long m5CostTime = System.currentTimeMillis() - m5Time;
                    if(m5CostTime > 1715053718642L) {
                        System.out.println(m5CostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                    }
                });
            }

            // Clearing is safe after posting because each posted task already captured its own
            // callback reference.
            pendingCallbacks.clear();

        }
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718642L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
    }

    private void onRemoteError(UpdateCallback<Catalog> callback, VolleyError error) {
        
        long beginTime = System.currentTimeMillis();
        // The caller's callback runs before status changes, so a whenReady call made inside
        // onFailure is still queued and then receives false from the dispatch below.
        callback.onFailure(error.getMessage());
        // FAILED is set only from STATE_NONE, so an earlier success is never overwritten by a
        // later error.
        if (status == STATE_NONE) {
            status = STATE_FAILED;
        }
        dispatchPendingResults(false);
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718642L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
    }

    private void onRemoteResponse(UpdateCallback<Catalog> callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        
        long beginTime = System.currentTimeMillis();
        // status is set before the callback runs, so a whenReady call from inside onSuccess gets
        // true at once instead of being queued.
        status = STATE_LOADED;
        callback.onSuccess(AdStrategyMapper.parseResponse(response));
        dispatchPendingResults(true);
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718642L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
    }
    //endregion

    public static final class InstanceHolder {
        /**
         * The JVM initializes this class once, on first access and under its class-init lock, so
         * concurrent first calls share one instance.
         */
        private static final NetworkCallbackHolder INSTANCE = new NetworkCallbackHolder();

        private InstanceHolder() {}

        public static NetworkCallbackHolder getInstance() {
            long beginTime = System.currentTimeMillis();
            NetworkCallbackHolder instance = INSTANCE;
            long costTime = System.currentTimeMillis() - beginTime;
            if(costTime > 1715053718641L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
            }
            return instance;
        }
    }
}
