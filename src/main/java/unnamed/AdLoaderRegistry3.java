/*
 * Adapts slot-id calls from AdLoaderRegistry2 onto AdCacheBase. Most methods prepend a fixed
 * decoded prefix to the slot id and forward it to a base method, such as clearSlot, countEntries,
 * getEntries or removeEntry. Lookups build an AdConfig10 through its builder and pass it to
 * acquireLoader or acquireLoaderPair. Loaders are marked cached before they are stored.
 * getLoaderByName, onSlotEmptied, isSwitchEnabled and getAllRecordSets add no prefix themselves.
 * When a slot empties, BottomAdPoolManager is asked to load its high-eCPM config.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * {@link AdLoader} 注册表，管理所有 {@link AdLoader} 实例以及相关的广告缓存策略。
 * 这个类类似于一个广告池，用于管理广告的加载和缓存。
 */
public final class AdLoaderRegistry3 extends AdCacheBase implements AdLoaderRegistry2 {
    public AdLoaderRegistry3() {
        // The no-argument constructor appends a decoded suffix to the inherited logTag; the tagged
        // constructor passes its tag straight to super and appends nothing.
        this.logTag = this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderRegistry3(String tag) {
        super(tag);
    }

    @Override
    public void addLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Routed through storeLoader so that both entry points mark the loader cached before
        // insertion.
        storeLoader(slotId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String slotId, @Nullable AdLoader loader, boolean forceNew) {
        long startTime = System.currentTimeMillis();
        // forceNew is passed to withCached. Label and page URL are explicitly null, while enabled
        // and visible are true. The result is whatever array acquireLoaderPair returns.
        AdLoader[] result = acquireLoaderPair(
            AdConfig10.AdConfigBuilder.forKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                .withEnabled(true)
                .withLabel(null)
                .withPageUrl(null)
                .withLoader(loader)
                .withCached(forceNew)
                .withVisible(true)
                .build()
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void copyFrom(String key, AdRecordStore store) {
        long startTime = System.currentTimeMillis();
        // Records are read from the source store under the unprefixed key but written here under
        // the prefixed key.
        storeEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, store.getRecords(key));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is marked cached before it enters the cache, so stored entries always carry
        // the mark.
        loader.markCached();
        // The super call skips this class's addLoader override; that override calls storeLoader,
        // so calling it here would recurse without end.
        super.addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSwitchEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports the switch as disabled.
        return false;
    }

    @Override
    public String getName(String slotId) {
        long startTime = System.currentTimeMillis();
        String slotName = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        // If the prefixed slot has no record set in slotMap, only the builder's initial text is
        // returned. Otherwise the slot name and each record's source id are appended in the set's
        // sorted order. This reads slotMap directly instead of going through peekEntries.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedLoader> records = this.slotMap.get(slotName);
        if (records != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(slotName);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedLoader record : records) {
                builder.append(record.loader.getSourceId());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<CachedLoader> getRecords(String slotId) {
        long startTime = System.currentTimeMillis();
        // Looks up the prefixed slot through peekEntries, unlike getFilteredRecords, which uses
        // getEntries with a forceNew flag.
        Set<CachedLoader> records = peekEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return records;
    }

    @Override
    public void removeLoader(String slotId) {
        long startTime = System.currentTimeMillis();
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean setLoaderEnabled(String slotId, boolean enable) {
        long startTime = System.currentTimeMillis();
        // Despite the name, this writes nothing here; the result is hasAvailable for the prefixed
        // slot, with enable passed through unchanged.
        boolean result = hasAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, enable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onSlotEmptied(int slotId) {
        long startTime = System.currentTimeMillis();
        // The slotId argument is ignored; every emptied slot triggers the same log line and config
        // load.
        TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolManager.getInstance().loadHighEcpmConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllRecordSets() {
        long startTime = System.currentTimeMillis();
        // Returns every slot's sorted record set with no prefix filtering.
        Collection<? extends SortedSet<CachedLoader>> result = getAllSlots();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<CachedLoader> getFilteredRecords(String slotId, boolean forceNew) {
        long startTime = System.currentTimeMillis();
        Set<CachedLoader> result = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, forceNew);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String slotId) {
        long startTime = System.currentTimeMillis();
        // Only the enabled option is set, to false; every other builder option keeps its default.
        AdLoader result = acquireLoader(
            AdConfig10.AdConfigBuilder.forKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                .withEnabled(false)
                .build()
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader findLoader(String type, String tag, int value) {
        long startTime = System.currentTimeMillis();
        // Only type is prefixed; tag and value are passed to findReadyLoader unchanged.
        AdLoader result = findReadyLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + type, tag, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoaderByName(String slotId) {
        long startTime = System.currentTimeMillis();
        // The slot id is left unprefixed here because getOrCreateLoader adds the prefix, so it is
        // applied once.
        AdLoader result = getOrCreateLoader(slotId, null, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void cacheLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Despite the name, this removes the loader from the prefixed slot through removeEntry.
        removeEntry(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority(String slotId, boolean forceNew) {
        long startTime = System.currentTimeMillis();
        // Returns the countEntries result for the prefixed slot, filtered by forceNew.
        int result = countEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, forceNew);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getOrCreateLoader(String slotId, @Nullable AdLoader loader, boolean forceNew) {
        long startTime = System.currentTimeMillis();
        // Unlike getLoaders, this sets no label, page URL or visibility and asks acquireLoader for
        // a single loader.
        AdLoader result = acquireLoader(
            AdConfig10.AdConfigBuilder.forKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                .withEnabled(true)
                .withLoader(loader)
                .withCached(forceNew)
                .build()
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
