/*
 * Keeps a persistent list of AdStatus records, stored as one JSON array string under a single key
 * in a named MMKV instance. addItemAsync hands each record to a background executor. The executor
 * loads the current list, inserts the record at the front and writes the whole list back, so the
 * stored list is ordered newest first. A lazily created singleton is reached through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class AdItemStore {

    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String itemsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holder is loaded, and INSTANCE built, only on the first getInstance call, relying on JVM
     * class initialisation for one-time creation.
     */
    public static class Holder {
        private static final AdItemStore INSTANCE = new AdItemStore();

        private Holder() {}

        public static AdItemStore getInstance() {
            return INSTANCE;
        }
    }

    public static AdItemStore getInstance() {
        return Holder.getInstance();
    }

    private static void saveItems(List<AdStatus> items) {
        MMKV mmkv = MmkvManager.getInstance().getMMKV(storeName);
        // When MmkvManager returns no instance, the list is not written and no error is reported.
        if (mmkv == null) return;
        String json = JSON.toJSONString(items);
        mmkv.encode(itemsKey, json);
    }

    private static List<AdStatus> loadItems() {
        MMKV mmkv = MmkvManager.getInstance().getMMKV(storeName);
        // Returns null, not an empty list, when there is no MMKV instance, no stored text, or text
        // that fastjson cannot parse; prependItem treats each of these cases as an empty list.
        if (mmkv == null) return null;
        try {
            String json = mmkv.decodeString(itemsKey, "");
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseArray(json, AdStatus.class);
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    private static void prependItem(AdStatus status) {
        List<AdStatus> items = loadItems();
        if (items == null) {
            items = new ArrayList<>();
        }
        // Index 0 keeps the newest record first; if loading returned null, the saved list holds
        // only this record.
        items.add(0, status);
        saveItems(items);
    }

    public void addItemAsync(AdStatus status) {
        BackgroundExecutor.getInstance().execute(() -> {
            prependItem(status);
        });
    }

    private AdItemStore() {
        MmkvManager.getInstance().getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
