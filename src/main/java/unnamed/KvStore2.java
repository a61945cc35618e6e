/*
 * Static getters and setters over one MMKV store, obtained from MmkvManager2 by a fixed id. The
 * store holds four entries: a name, its save time, a long counter and a string value. Each
 * accessor fetches the store again through getStore instead of keeping a reference. Reads return
 * "" or 0L when an entry is absent. The name and its time are only written together, by
 * saveNameAndTime.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class KvStore2 {
    /**
     * storeId selects the store, and the other four constants are entry keys inside it.
     */
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String nameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String longKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stringKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static MMKV getStore() {
        long startTime = System.currentTimeMillis();
        // Delegates to MmkvManager2 on every call; nothing is cached in this class.
        MMKV store = MmkvManager2.getStore(storeId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    public static String getName() {
        long startTime = System.currentTimeMillis();
        // Returns "" when no name has been saved.
        String name = getStore().getString(nameKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public static void setValue(String v) {
        long startTime = System.currentTimeMillis();
        // Written under stringKey, the same entry that getValue reads.
        getStore().encode(stringKey, v);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getCounter() {
        long startTime = System.currentTimeMillis();
        // 0 when setCounter has never been called.
        long counter = getStore().getLong(longKey, 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter;
    }

    public static long getTimestamp() {
        long startTime = System.currentTimeMillis();
        // Milliseconds since the epoch as written by saveNameAndTime, or 0 if it never ran.
        long timestamp = getStore().getLong(timeKey, 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public static void setCounter(long v) {
        long startTime = System.currentTimeMillis();
        getStore().encode(longKey, v);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getValue() {
        long startTime = System.currentTimeMillis();
        String value = getStore().getString(stringKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void saveNameAndTime(String name) {
        long startTime = System.currentTimeMillis();
        // The name and time are two separate encode calls, with the name written first.
        getStore().encode(nameKey, name);
        // The time is taken when the save happens. For example, a save at 1000 followed by a check
        // at 61000 gives 60000 ms since the last save.
        getStore().encode(timeKey, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
