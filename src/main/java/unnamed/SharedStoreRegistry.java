/*
 * Keeps one process-wide registry that creates and caches AlarmScheduler objects by name.
 * getInstance builds the singleton lazily from the first context it receives, preferring the
 * application context. getStore returns the cached scheduler for a name, or creates one whose name
 * joins the package name, a fixed prefix and the store name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class SharedStoreRegistry {

    private static SharedStoreRegistry instance;
    private Context appContext;
    /**
     * Cache keyed by store name; reads and writes happen while holding this map's lock.
     */
    private HashMap<String, AlarmScheduler> stores = new HashMap<>();
    private static final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private SharedStoreRegistry(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext() returns null.
        if (applicationContext != null) {
            appContext = applicationContext;
        } else {
            appContext = context;
        }
    }

    public static SharedStoreRegistry getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Once the instance exists, later calls ignore the context they pass.
            if (instance == null) {
                instance = new SharedStoreRegistry(context);
            }
            return instance;
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053719043L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public AlarmScheduler getStore(String storeName) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Null or empty names return null and are never cached.
            if (TextUtils.isEmpty(storeName)) {
                return null;
            }
            AlarmScheduler store;
            // Lookup and insert happen under one lock, so two threads asking for the same name get
            // the same scheduler.
            synchronized (stores) {
                store = stores.get(storeName);
                if (store == null) {
                    store = new AlarmScheduler(appContext, appContext.getPackageName() + prefix + storeName);
                    stores.put(storeName, store);
                }
            }
            return store;
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053719043L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
