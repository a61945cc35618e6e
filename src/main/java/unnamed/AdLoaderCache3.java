/*
 * Keeps ad loaders in the base cache's slot sets under keys made by putting a decoded prefix in
 * front of the caller's label. Most LoaderStore calls go straight to the matching AdCacheBase
 * operation with that prefixed key. Calls that must fetch or create a loader first build an
 * AdConfig10 through its builder and hand it to acquireLoader or acquireLoaderPair, so the flags
 * set there decide how the base class treats the request. Each method times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache3 extends AdCacheBase implements LoaderStore {

    /**
     * The no-argument form appends a decoded suffix to the inherited logTag, so the debug line
     * written by onSlotEmptied carries the extended tag.
     */
    public AdLoaderCache3() {
        this.logTag += CfrRuntime.decode(new byte[0], new byte[]{});
    }

    /**
     * Reads the other store's records under the plain name from, then stores them here under the
     * prefixed form of that name, so the source key and the target key differ by the prefix.
     */
    @Override
    public void copyFrom(String from, AdRecordStore all) {
        long started = System.currentTimeMillis();
        String key = CfrRuntime.decode(new byte[0], new byte[]{}) + from;
        storeEntries(key, all.getRecords(from));
        long elapsed = System.currentTimeMillis() - started;
        // The elapsed time is printed only when it is above this constant, and the check never
        // changes what the method does or returns.
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
    }

    /**
     * Builds a text dump of one slot. The builder starts from a decoded constant. When the
     * prefixed slot exists, it gets a header, the slot key and each loader's description followed
     * by a separator, in the set's sort order. When there is no slot for code, only the starting
     * constant comes back.
     */
    @Override
    public String getName(String code) {
        long started = System.currentTimeMillis();
        String slotKey = CfrRuntime.decode(new byte[0], new byte[]{}) + code;
        StringBuilder sb = new StringBuilder(CfrRuntime.decode(new byte[0], new byte[]{}));
        ConcurrentSkipListSet<CachedLoader> slots = slotMap.get(slotKey);
        if (slots != null) {
            sb.append(CfrRuntime.decode(new byte[0], new byte[]{}));
            sb.append(slotKey);
            sb.append(CfrRuntime.decode(new byte[0], new byte[]{}));
            // Iterating a ConcurrentSkipListSet does not throw if other threads add or remove
            // loaders meanwhile, so the dump may or may not include those changes.
            for (CachedLoader slot : slots) {
                sb.append(slot.loader.getDescription());
                sb.append(CfrRuntime.decode(new byte[0], new byte[]{}));
            }
        }
        String r = sb.toString();
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
        return r;
    }

    /**
     * Asks the base class for a loader under the prefixed label with enabled set, no supplied
     * loader and caching off; read sets only the visible flag.
     */
    @Override
    public AdLoader findLoader(String label, boolean read) {
        long started = System.currentTimeMillis();
        AdLoader loader = acquireLoader(AdConfig10.AdConfigBuilder.forKey(CfrRuntime.decode(new byte[0], new byte[]{}) + label).withEnabled(true).withLoader(null).withCached(false).withVisible(read).build());
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
        return loader;
    }

    /**
     * Returns peekEntries for the prefixed key, with no enabledOnly choice, unlike
     * getFilteredRecords.
     */
    @Override
    public Set<CachedLoader> getRecords(String groupKey) {
        long started = System.currentTimeMillis();
        Set<CachedLoader> r = peekEntries(CfrRuntime.decode(new byte[0], new byte[]{}) + groupKey);
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
        return r;
    }

    /**
     * Only positive slot ids lead to work: the id is logged and passed as text, with an empty
     * second argument, to the AdPoolManager singleton's requestPosition. Zero or negative ids do
     * nothing except the timing check.
     */
    @Override
    public void onSlotEmptied(int slotId) {
        long started = System.currentTimeMillis();
        if (slotId > 0) {
            TimedLog.debug(logTag, CfrRuntime.decode(new byte[0], new byte[]{}) + slotId + CfrRuntime.decode(new byte[0], new byte[]{}));
            AdPoolManager.getInstance().requestPosition(String.valueOf(slotId), "");
        }
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
    }

    /**
     * Hands back the base class's collection of slot sets unchanged; the wider return type fits
     * because a ConcurrentSkipListSet is a SortedSet.
     */
    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllRecordSets() {
        long started = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<CachedLoader>> records = getAllSlots();
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
        return records;
    }

    @Override
    public Set<CachedLoader> getFilteredRecords(String key, boolean enabledOnly) {
        long started = System.currentTimeMillis();
        Set<CachedLoader> result = getEntries(CfrRuntime.decode(new byte[0], new byte[]{}) + key, enabledOnly);
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
        return result;
    }

    /**
     * Works like the two-argument findLoader, but param goes in through withLoader and init
     * through withCached instead of null and false.
     */
    @Override
    public AdLoader findOrCreateLoader(String label, @Nullable AdLoader param, boolean init, boolean read) {
        long started = System.currentTimeMillis();
        AdLoader loader = acquireLoader(AdConfig10.AdConfigBuilder.forKey(CfrRuntime.decode(new byte[0], new byte[]{}) + label).withEnabled(true).withLoader(param).withCached(init).withVisible(read).build());
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
        return loader;
    }

    /**
     * Clears the whole slot stored under the prefixed label, not a single loader.
     */
    @Override
    public void removeLoader(String label) {
        long started = System.currentTimeMillis();
        clearSlot(CfrRuntime.decode(new byte[0], new byte[]{}) + label);
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
    }

    /**
     * Calls this class's cacheLoader rather than the base addLoader, so the loader is marked
     * cached and the prefix is added once, inside cacheLoader; a label that already carries the
     * prefix would end up prefixed twice.
     */
    @Override
    public void addLoader(String label, AdLoader loader) {
        long started = System.currentTimeMillis();
        cacheLoader(label, loader);
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
    }

    /**
     * Takes value out of the set kept under the prefixed label through removeEntry; nothing is
     * added.
     */
    @Override
    public void storeLoader(String label, AdLoader value) {
        long started = System.currentTimeMillis();
        removeEntry(CfrRuntime.decode(new byte[0], new byte[]{}) + label, value);
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
    }

    /**
     * Only label is prefixed; value and index go to findReadyLoader unchanged.
     */
    @Override
    public AdLoader findLoader(String label, String value, int index) {
        long started = System.currentTimeMillis();
        AdLoader loader = findReadyLoader(CfrRuntime.decode(new byte[0], new byte[]{}) + label, value, index);
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
        return loader;
    }

    /**
     * markCached runs before the loader enters the base cache, so readers of the set find it
     * already flagged; a null loader fails here before anything is stored.
     */
    @Override
    public void cacheLoader(String label, AdLoader loader) {
        long started = System.currentTimeMillis();
        loader.markCached();
        super.addLoader(CfrRuntime.decode(new byte[0], new byte[]{}) + label, loader);
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String label) {
        long started = System.currentTimeMillis();
        boolean r = hasEntryFor(CfrRuntime.decode(new byte[0], new byte[]{}) + label);
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
        return r;
    }

    /**
     * Unlike findLoader, enabled is false and withVisible is never called, so the visible flag
     * keeps the builder's default.
     */
    @Override
    public AdLoader getLoader(String label) {
        long started = System.currentTimeMillis();
        AdLoader retried = acquireLoader(AdConfig10.AdConfigBuilder.forKey(CfrRuntime.decode(new byte[0], new byte[]{}) + label).withEnabled(false).withLoader(null).withCached(false).build());
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
        return retried;
    }

    /**
     * The result is countEntries on the prefixed label with value passed through, so it is a count
     * of entries.
     */
    @Override
    public int getLoaderPriority(String label, boolean value) {
        long started = System.currentTimeMillis();
        int r = countEntries(CfrRuntime.decode(new byte[0], new byte[]{}) + label, value);
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
        return r;
    }

    /**
     * Requests two loaders at once through acquireLoaderPair, with label and page URL null and
     * visible always true.
     */
    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader param, boolean init) {
        long started = System.currentTimeMillis();
        AdLoader[] loaders = acquireLoaderPair(AdConfig10.AdConfigBuilder.forKey(CfrRuntime.decode(new byte[0], new byte[]{}) + key).withEnabled(true).withLabel(null).withPageUrl(null).withLoader(param).withCached(init).withVisible(true).build());
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718894L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
        return loaders;
    }

    /**
     * Passes slotKey to AdCacheBase and skips the logTag suffix that the no-argument constructor
     * adds.
     */
    public AdLoaderCache3(String slotKey) {
        super(slotKey);
    }
}
