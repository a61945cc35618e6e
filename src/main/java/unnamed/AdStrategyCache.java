/*
 * Fills a list of ad products with strategy groups, taking them from the catalog that
 * AdConfigCache.loadConfig returns and fetching the products that have none through a network
 * loader. loadFromJson and loadFromList look up each product by name, hand the whole list to the
 * callback at once, and only then pass the products without groups to downloadMissingStrategies.
 * That method asks the loader for each one. On success, loadAndCacheStrategy parses the protobuf
 * file stored under the cache directory, converts it and updates the catalog entry, or asks the
 * loader for another download if the file gives no tables. One lazily created instance holds the
 * application context and the loader, and the loader must be set before any download path runs.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyCache {

    /**
     * Created on the first getInstance call with the context from SdkCore.getApp(), then returned
     * unchanged on every later call.
     */
    private static AdStrategyCache instance;
    private final Context context;
    // 保存的目录
    private static final String dirName = null;
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null until setFallbackLoader is called, and both downloadMissingStrategies and
     * loadAndCacheStrategy call methods on it, so it must be set before either of those paths is
     * reached.
     */
    private NetworkCallbackHolder fallbackLoader;

    private AdStrategyCache(Context context) {
        this.context = context;
    }

    /**
     * Starts one download for each missing product that has no groups, then waits for all of them
     * on a task from HandlerUtils.executeTask rather than on the calling thread. Each product
     * counts the latch down exactly once, whether it is skipped, succeeds or fails. For example,
     * with three missing products where one already has groups, the latch starts at 3, drops to 2
     * at once, and reaches 0 after the other two callbacks report.
     */
    private void downloadMissingStrategies(List<Catalog.Product> list, List<Catalog.Product> missingList) {
        long s = System.currentTimeMillis();
        if (missingList.size() == 0) {
            long s1 = System.currentTimeMillis();
            long x = s1 - s;
            if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        CountDownLatch latch = new CountDownLatch(missingList.size());
        // 添加到缓存之前记录的时间，等latch减为0时再记录一次时间
        long start0 = System.currentTimeMillis();
        for (Catalog.Product product : missingList) {
            String code = product.getCode();
            String name = product.getName();
            list.add(product);
            // 已有策略组的产品无需再拉取
            if (product.getGroups() != null && product.getGroups().size() > 0) {
                // A product that already carries groups needs no download, but it must still count
                // down, or the waiting task would always run to its timeout.
                latch.countDown();
            } else {
                // 拉取远端数据
                fallbackLoader.downloadFile(name, code, new UpdateCallback() {
                    // Counts down before loading, so a slow parse does not hold the waiting task.
                    // loadAndCacheStrategy then reads the stored file named after the product; the
                    // strategyContent string is not used for this.
                    public void handleSuccess(final String strategyContent) {
                        long s = System.currentTimeMillis();
                        latch.countDown();
                        AdStrategyCache.this.loadAndCacheStrategy(name, code);
                        long s1 = System.currentTimeMillis();
                        long x = s1 - s;
                        if (x > 1715053718637L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSuccess(Object strategyContent) {
                        long s = System.currentTimeMillis();
                        this.handleSuccess((String) strategyContent);
                        long s1 = System.currentTimeMillis();
                        long x = s1 - s;
                        if (x > 1715053718637L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onFailure(String errorReason) {
                        long s = System.currentTimeMillis();
                        latch.countDown();
                        long s1 = System.currentTimeMillis();
                        long x = s1 - s;
                        if (x > 1715053718637L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
        // latch.await() 会阻塞当前线程，所以提交到异步线程执行
        HandlerUtils.executeTask(() -> {
            long start = System.currentTimeMillis();
            //noinspection CatchMayIgnoreException
            try {
                String resultStr = latch.await(30, TimeUnit.SECONDS) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                long totalCost = System.currentTimeMillis() - start0;
                // 统计整组数据下载时间
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
            }
            long now = System.currentTimeMillis();
            long x = now - start;
            if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long e = System.currentTimeMillis();
        long z = e - s;
        if (z > 1715053718638L) System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Searches the active products first and the archived ones second, and returns the groups of
     * the first product whose name matches, so an active entry wins over an archived one with the
     * same name. Returns null when catalog is null or no name matches. Returns an empty list when
     * the matching product has no groups. productName must not be null, because equals is called
     * on it.
     */
    private ArrayList<Catalog.Group2> findStrategyTables(Catalog catalog, String productName) {
        long s = System.currentTimeMillis();
        if (catalog == null) {
            long s1 = System.currentTimeMillis();
            long x = s1 - s;
            if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (catalog.getProducts() != null && catalog.getProducts().size() > 0) {
            for (Catalog.Product product : catalog.getProducts()) {
                if (productName.equals(product.getName())) {
                    ArrayList<Catalog.Group2> rt = product.getGroups();
                    long s2 = System.currentTimeMillis();
                    long x2 = s2 - s;
                    if (x2 > 1715053718638L) System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return rt;
                }
            }
        }
        if (catalog.getArchived() != null && catalog.getArchived().size() > 0) {
            for (Catalog.Product product : catalog.getArchived()) {
                if (productName.equals(product.getName())) {
                    ArrayList<Catalog.Group2> rt = product.getGroups();
                    long s2 = System.currentTimeMillis();
                    long x2 = s2 - s;
                    if (x2 > 1715053718638L) System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return rt;
                }
            }
        }
        long e = System.currentTimeMillis();
        long x = e - s;
        if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Must be called before a load that can trigger downloads, since the download paths use this
     * loader without a null check.
     */
    public void setFallbackLoader(NetworkCallbackHolder fallbackLoader) {
        long s = System.currentTimeMillis();
        this.fallbackLoader = fallbackLoader;
        long e = System.currentTimeMillis();
        long x = e - s;
        if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdStrategyCache getInstance() {
        long s = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyCache(SdkCore.getApp());
        }
        AdStrategyCache t = instance;
        long e = System.currentTimeMillis();
        long x = e - s;
        if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return t;
    }

    /**
     * 从json数据加载策略组
     * 如果缓存中没有一定的远端策略组则进行再次下载
     * @param result 远端策略结构数据
     * @param callback 回调
     */
    @WorkerThread
    public void loadFromJson(JSONArray result, ResultCallback2<List<Catalog.Product>> callback) {
        // Parses each array element with fastjson into a Product. optJSONObject gives null for an
        // element that is not an object, and toString on it then throws, so every element must be
        // a JSON object. Empty or null input gives the callback null, while loadFromList gives an
        // empty list in that case. The callback is null-checked only on that early path; a
        // non-empty array requires a non-null callback.
        long s = System.currentTimeMillis();
        if (result == null || result.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long s1 = System.currentTimeMillis();
            long x = s1 - s;
            if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 存放需要重新从线上重新下载策略结构的产品
        List<Catalog.Product> missingList = new ArrayList<>();
        //需要初始化的产品列表全集
        List<Catalog.Product> list = new ArrayList<>();
        //获取
        Catalog catalog = AdConfigCache.loadConfig();
        for (int i = 0; i < result.length(); i++) {
            JSONObject object = result.optJSONObject(i);
            Catalog.Product product = JSON.parseObject(object.toString(), Catalog.Product.class);
            //查询本地
            ArrayList<Catalog.Group2> groups2 = findStrategyTables(catalog, product.getName());
            // Null means the catalog has no product with this name, and empty means the product
            // exists without groups. Both cases are queued for download and differ only in the
            // debug message.
            if (groups2 == null || groups2.size() <= 0) {
                if (groups2 == null) {
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + product.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + product.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missingList.add(product);
            } else {
                // Reuses the stored groups, so this product needs no network request.
                product.setGroups(groups2);
            }
            list.add(product);
        }
        // Runs before any download starts, so products in missingList reach the callback still
        // without groups. Their tables land later in the catalog through loadAndCacheStrategy.
        callback.onResult(list);
        if (missingList.size() > 0) {
            downloadMissingStrategies(list, missingList);
        }
        long s1 = System.currentTimeMillis();
        long x = s1 - s;
        if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 读取本地缓存的file
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        // Reads the whole file as one AdAutoStrategy message. I/O and parse errors propagate to
        // the caller, and the stream is closed by try-with-resources on every path.
        long s = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy rt;
        try (InputStream is = new FileInputStream(file)) {
            rt = AdAutoStrategyProto.AdAutoStrategy.parseFrom(is);
        }
        long e = System.currentTimeMillis();
        long x = e - s;
        if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rt;
    }

    /**
     * 缓存文件存在且可读时返回该文件，否则返回null
     */
    public File getReadableCacheFile(String fileName) {
        // Resolves the path through getCacheFile, which creates the cache directory as a side
        // effect, but not the file itself.
        long s = System.currentTimeMillis();
        File file = getCacheFile(fileName);
        if (file.exists() && file.canRead()) {
            long s2 = System.currentTimeMillis();
            long x2 = s2 - s;
            if (x2 > 1715053718638L) System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return file;
        }
        long e = System.currentTimeMillis();
        long x = e - s;
        if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * 尝试从缓存中读取数据
     * 缓存不存在返回null
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readCachedStrategy(String fileName) throws Exception {
        // Returns null only when the file is missing or unreadable. A file that exists but is
        // corrupt throws from parseStrategyFile instead.
        long s = System.currentTimeMillis();
        File file = getCacheFile(fileName);
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy rt = parseStrategyFile(file);
            long s2 = System.currentTimeMillis();
            long x2 = s2 - s;
            if (x2 > 1715053718638L) System.out.println(x2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return rt;
        }
        long e = System.currentTimeMillis();
        long x = e - s;
        if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * 从集合加载策略组
     */
    @WorkerThread
    public void loadFromList(ArrayList<Catalog.Product> autoStrategies, ResultCallback2<List<Catalog.Product>> callback) {
        // Same flow as loadFromJson, but it uses the given Product objects directly, so setGroups
        // changes the caller's own items. Null or empty input gives the callback a new empty list.
        long s = System.currentTimeMillis();
        if (autoStrategies == null || autoStrategies.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long s1 = System.currentTimeMillis();
            long x = s1 - s;
            if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 存放需要重新从线上重新下载策略结构的产品
        List<Catalog.Product> missingList = new ArrayList<>();
        //需要初始化的产品列表全集
        List<Catalog.Product> list = new ArrayList<>();
        //获取
        Catalog catalog = AdConfigCache.loadConfig();
        // Index loop over the caller's list; products found in the catalog get its groups, and the
        // rest are queued for download.
        for (int i = 0; i < autoStrategies.size(); i++) {
            Catalog.Product product = autoStrategies.get(i);
            //查询本地
            ArrayList<Catalog.Group2> groups2 = findStrategyTables(catalog, product.getName());
            if (groups2 == null || groups2.size() <= 0) {
                if (groups2 == null) {
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + product.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + product.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missingList.add(product);
            } else {
                product.setGroups(groups2);
            }
            list.add(product);
        }
        callback.onResult(list);
        if (missingList.size() > 0) {
            downloadMissingStrategies(list, missingList);
        }
        long s1 = System.currentTimeMillis();
        long x = s1 - s;
        if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 删除缓存的文件
     */
    public boolean deleteFile(File file) {
        // Returns false for a null file, for a missing file, or when delete fails. A thrown
        // exception is logged with the absolute path and also yields false.
        long s = System.currentTimeMillis();
        boolean success = false;
        if (file != null) {
            if (file.exists()) {
                try {
                    success = file.delete();
                } catch (Exception e) {
                    TimedLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                }
            }
        }
        long e = System.currentTimeMillis();
        long x = e - s;
        if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return success;
    }

    public File getCacheFile(String filename) {
        long s = System.currentTimeMillis();
        // Builds the path as the base directory, then cacheDirName, then filename. It creates the
        // directory chain when missing and ignores the mkdirs result, so a later read can still
        // find nothing there.
        File dir = FileUtils6.getExternalFilesDirOrInternal(context, dirName);
        File file = new File(dir, cacheDirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        File f = new File(file, filename);
        long e = System.currentTimeMillis();
        long x = e - s;
        if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return f;
    }

    /**
     * Looks up the stored file by productName, the same name the loader was given. A read or parse
     * exception is printed and treated like a missing file. At least one strategy table is
     * required. The converted product gets productCode set before AdConfigCache.updateConfigEntry
     * stores it; otherwise the loader is asked to download this product again.
     */
    public void loadAndCacheStrategy(String productName, String productCode) {
        long s = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy proto = null;
        try {
            proto = readCachedStrategy(productName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (proto != null && proto.getAdAutoStrategyTablesList() != null && proto.getAdAutoStrategyTablesList().size() > 0) {
            Catalog.Product product =  AdStrategyMapper.convertStrategy(proto);
            product.setCode(productCode);
            // 保存更新后的表
            AdConfigCache.updateConfigEntry(product);
        } else {
            TimedLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + productName);
            fallbackLoader.requestDownload(productName, productCode);

        }
        long e = System.currentTimeMillis();
        long x = e - s;
        if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void saveTable(Catalog.Product product) {
        long s = System.currentTimeMillis();
        // Records the product with AdConfigCache.recordConfigEntry, while loadAndCacheStrategy
        // stores through updateConfigEntry.
        AdConfigCache.recordConfigEntry(product);
        long e = System.currentTimeMillis();
        long x = e - s;
        if (x > 1715053718638L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
