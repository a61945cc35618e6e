/*
 * Caches a product catalog in two layers: a soft-referenced in-memory entry and an MMKV store that
 * holds one JSON entry per product, keyed by product name, plus a separator-joined list of those
 * names. getCache serves the in-memory catalog and otherwise rebuilds it from the store through
 * loadFromStore, then re-caches it. saveAsync and updateItem change the in-memory copy on the
 * calling thread and hand the store writes to HandlerUtils tasks. saveToStore rewrites the name
 * list and then calls removeStaleKeys to drop entries and key files for names that are no longer
 * listed. The per-product JSON itself is written only by saveItem, through updateItem and
 * saveItemAsync.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CacheManager2 {
    public static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keysKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds at most the single catalog stored under cacheKey; the soft reference lets the garbage
     * collector clear it under memory pressure, after which getCache reloads from the store.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap();

    /**
     * Catalogs that are null or have a null or empty product list are ignored entirely, so an
     * empty catalog never replaces the cached one in memory or in the store.
     */
    public static void saveAsync(final Catalog catalog) {
        long startTime = System.currentTimeMillis();
        if (catalog != null && catalog.getProducts() != null && !catalog.getProducts().isEmpty()) {
            // The memory cache is updated before the background write, so getCache sees the new
            // catalog immediately even while the store still holds the old name list.
            memoryCache.put(cacheKey, new SoftReference(catalog));
            HandlerUtils.executeTask(new Runnable() {
                @Override
                public void run() {
                    long taskStart = System.currentTimeMillis();
                    CacheManager2.saveToStore(catalog);
                    long taskElapsed = System.currentTimeMillis() - taskStart;
                    if (taskElapsed > 1715053718899L) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Mutates the matching cached products in place, so the change shows in memory at once and is
     * persisted per product in the background; if there is no catalog, or it has no products,
     * nothing happens.
     */
    public static void updateItem(Catalog.Product item) {
        long startTime = System.currentTimeMillis();
        Catalog catalog = getCache();
        // Archived and active products are merged into a set, so a product present in both lists
        // is visited once as far as Product's equals and hashCode treat them as equal.
        Set<Catalog.Product> objects = new HashSet();
        if (catalog != null) {
            if (catalog.getArchived() != null) {
                objects.addAll(catalog.getArchived());
            }

            if (catalog.getProducts() != null) {
                objects.addAll(catalog.getProducts());
            }
        }

        if (objects.size() > 0) {
            Iterator<Catalog.Product> iterator = objects.iterator();

            while(iterator.hasNext()) {
                final Catalog.Product product = (Catalog.Product)iterator.next();
                // Matches by name only, and calls getName on the argument, so a null name on the
                // argument throws; every match gets its own write task.
                if (item.getName().equals(product.getName())) {
                    product.setGroups(item.getGroups());
                    HandlerUtils.executeTask(new Runnable() {
                        @Override
                        public void run() {
                            long taskStart = System.currentTimeMillis();
                            CacheManager2.saveItem(MmkvFactory.openMmkv(CacheManager2.storeId), product);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1715053718899L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }
                    });
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + product.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getGroups().size());
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718899L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Rebuilds a catalog from the name list and per-product JSON entries; archived and active
     * products are all restored into the products list, and names whose entry is missing or empty
     * are skipped.
     */
    private static Catalog loadFromStore() {
        long startTime = System.currentTimeMillis();
        MMKV db = MmkvFactory.openMmkv(storeId);
        long readStart = System.currentTimeMillis();
        Catalog catalog = null;
        try {
            String[] keys = null;
            String keyList = db.decodeString(keysKey);
            if (!TextUtils.isEmpty(keyList)) {
                keys = keyList.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // With no stored name list, null is returned so getCache does not cache an empty
            // catalog and will try the store again on its next call.
            if (keys == null || keys.length == 0) {
                return null;
            }

            // The catalog is created before parsing, so if a parse throws, the products parsed so
            // far are still returned after the error is reported.
            catalog = new Catalog();
            ArrayList<Catalog.Product> products = new ArrayList();
            catalog.setProducts(products);

            for (String key : keys) {
                String str = db.decodeString(key);
                if (!TextUtils.isEmpty(str)) {
                    products.add((Catalog.Product) JSON.parseObject(str, Catalog.Product.class));
                }
            }
        } catch (Exception e) {
            AdErrorInfo errorInfo = new AdErrorInfo();
            errorInfo.resultInfo = e.getMessage();
            errorInfo.errorType = StringDecoder.decode(new byte[]{-35,-73,-128,-48,-68,-91,-38,-65,-97,-36,-67,-99,-42,-65,-92,-33,-104,-81,-48,-96,-106}, new byte[]{});

            EventReporter3.reportObject(errorInfo);
        } finally {
            // Runs on every exit, including the early null return, so the read time is always
            // logged.
            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - readStart));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        return catalog;
    }

    /**
     * Checks the MMKV store directly, not the in-memory cache, and reports a non-empty string
     * under cacheKey as present; any read failure is reported and treated as absent.
     */
    public static boolean hasCache() {
        long startTime = System.currentTimeMillis();
        String value = null;
        try {
            value = MmkvFactory.openMmkv(storeId).decodeString(cacheKey, null);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return !TextUtils.isEmpty(value);
        } catch (Exception e) {
            AdErrorInfo errorInfo = new AdErrorInfo();
            errorInfo.resultInfo = value;
            errorInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportObject(errorInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * The JSON write happens on a background task, but the log line runs on the caller's thread
     * and calls getGroups().size(), so the product must have non-null groups.
     */
    public static void saveItemAsync(final Catalog.Product category) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.executeTask(new Runnable() {
            @Override
            public void run() {
                long taskStart = System.currentTimeMillis();
                CacheManager2.saveItem(MmkvFactory.openMmkv(CacheManager2.storeId), category);
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1715053718899L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + category.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + category.getGroups().size());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718899L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Rewrites only the name list and the save timestamp; product JSON entries are not written
     * here, so loadFromStore finds content only for names that saveItem has stored.
     */
    @WorkerThread
    private static void saveToStore(Catalog info) {
        long startTime = System.currentTimeMillis();
        if (info == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            MMKV db = MmkvFactory.openMmkv(storeId);
            db.remove(keyListKey);
            StringBuilder builder = new StringBuilder();
            List<Catalog.Product> list = new ArrayList();
            if (info.getArchived() != null) {
                list.addAll(info.getArchived());
            }

            if (info.getProducts() != null) {
                list.addAll(info.getProducts());
            }

            try {
                // Joins names with the separator and no trailing separator: products named x and y
                // give x, separator, y; an empty catalog gives an empty string.
                for(int i = 0; i < list.size(); ++i) {
                    builder.append(((Catalog.Product)list.get(i)).getName());
                    if (i != list.size() - 1) {
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                String keyList = builder.toString();
                // The previous list must be read before it is overwritten, otherwise
                // removeStaleKeys would compare the new list against itself and remove nothing.
                String oldKeyList = db.decodeString(keysKey);
                db.encode(keysKey, keyList);
                db.encode(timestampKey, System.currentTimeMillis());
                // An exception from removeStaleKeys lands in the catch below and is only logged,
                // so stale entries can survive while the new name list is already stored.
                removeStaleKeys(db, oldKeyList, keyList);
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + keyList);
            } catch (Exception e) {
                e.printStackTrace();
                TimedLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * A null from the store is not cached, so each later call hits the store again until a catalog
     * exists.
     */
    public static Catalog getCache() {
        long startTime = System.currentTimeMillis();
        Object obj = null;
        SoftReference<Object> softReference = (SoftReference)memoryCache.get(cacheKey);
        if (softReference != null) {
            obj = softReference.get();
        }

        if (obj instanceof Catalog) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return (Catalog)obj;
        } else {
            Catalog catalog = loadFromStore();
            if (catalog != null) {
                memoryCache.put(cacheKey, new SoftReference(catalog));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return catalog;
        }
    }

    @WorkerThread
    private static void saveItem(MMKV db, Catalog.Product info) {
        long startTime = System.currentTimeMillis();
        String content = JSON.toJSONString(info);
        // The product name is the store key, matching the names saveToStore joins into the name
        // list; two products with the same name overwrite each other.
        db.encode(info.getName(), content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718899L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Removes entries (and their files) whose keys are no longer in the new key list.
    private static void removeStaleKeys(MMKV db, String oldKeyList, String newKeyList) throws Exception {
        // With no previous list there is nothing to compare against, so no entries are removed.
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(oldKeyList)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            String[] oldKeys = oldKeyList.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String[] newKeys = newKeyList.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Removes each old name absent from the new list: old names a, b, c and new names a, c
            // remove only b, both its MMKV entry and its key file directory. The nested scan costs
            // old count times new count comparisons.
            for (String key : oldKeys) {
                boolean find = false;

                for (String nKey : newKeys) {
                    if (key.equals(nKey)) {
                        find = true;
                        break;
                    }
                }

                if (!find) {
                    db.remove(key);
                    FileCache2 fileCache = FileCache2.getInstance();
                    fileCache.removeKeyFile(fileCache.getKeyDir(key));
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
