/*
 * Resolves a catalog product and one of its groups into a Place for a requested name or type, tag
 * and numeric value. Each lookup reloads the catalog through AdConfigCache.loadConfig and finds
 * the first product by name or, in mode 5, by validated type. It then picks the first group whose
 * name list carries the wanted tag, or else defaultTag, and whose index-to-priority range contains
 * the value. Products found without groups are reported, which triggers strategy loading through a
 * lazily cached NetworkCallbackHolder shared across calls, and findSegmentAt later uses a Place's
 * source group and offset to locate a covering measure.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class LocationCache {
    /**
     * Fallback tag that lookup searches group names for when no group carries the wanted tag; it
     * also becomes the wanted tag when the caller's tag equals the decoded comparison string.
     */
    private static final String defaultTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int NONE = -1;
    /**
     * Cached after the first getInstance call and reused by every later reportEmpty call; only
     * read and written inside the synchronized getInstance.
     */
    private static NetworkCallbackHolder instance;

    /**
     * Never returns null: when lookup finds nothing, a Place with a null source group is built
     * from the name, tag and value, so callers must handle a missing source. Example: a name
     * absent from the catalog yields a Place with that name, offset equal to value and source
     * null.
     */
    @NonNull
    public static Place findOrCreate(int mode, @Nullable String name, int type, double value, String tag) {
        long start = System.currentTimeMillis();
        Place place = LocationCache.lookup(mode, name, type, value, tag);
        if (place == null) {
            place = LocationCache.createEntry(name, tag, null, value);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return place;
    }

    /**
     * Synchronized so concurrent callers share one holder; the first call fetches it from
     * NetworkCallbackHolder.getInstance and later calls return the stored field.
     */
    private static synchronized NetworkCallbackHolder getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = NetworkCallbackHolder.getInstance();
        }
        NetworkCallbackHolder networkCallbackHolder = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return networkCallbackHolder;
    }

    /**
     * Acts only on a non-null product whose group list is null or empty: it logs a warning naming
     * the product and asks the strategy cache to load a strategy by the product's name and code.
     * Products that have groups are left untouched.
     */
    private static void reportEmpty(Catalog.Product product) {
        long start = System.currentTimeMillis();
        if (product != null && (product.getGroups() == null || product.getGroups().size() == 0)) {
            TimedLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + product.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Uses the lazily cached holder instead of fetching a new one on each report.
            NetworkCallbackHolder.getStrategyCache(LocationCache.getInstance()).loadAndCacheStrategy(product.getName(), product.getCode());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Unsupported types map to -1
    private static int validateType(int type) {
        long start = System.currentTimeMillis();
        // Accepted codes are 1 to 6 and 8. Example: validateType(7) returns -1, so mode 5 then
        // matches only a product whose quantity is -1.
        if (type != 1 && type != 2 && type != 3 && type != 4 && type != 5 && type != 6 && type != 8) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718912L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns the first matching product in catalog order, or null when the catalog, its product
     * list or a match is missing. Outside mode 5 the name must be non-empty and is compared
     * exactly, case-sensitively, with each product name; type is ignored there.
     */
    @Nullable
    private static Catalog.Product findItem(int mode, Catalog catalog, @Nullable String name, int type) {
        long start = System.currentTimeMillis();
        int validType = LocationCache.validateType(type);
        Catalog.Product found = null;
        if (mode == 5) {
            // Mode 5 matches by type instead of by name
            if (catalog != null && catalog.getProducts() != null && catalog.getProducts().size() > 0) {
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Iterator<Catalog.Product> iterator = catalog.getProducts().iterator();
                while (iterator.hasNext()) {
                    Catalog.Product product = iterator.next();
                    if (validType == product.getQuantity()) {
                        found = product;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(name) && catalog != null && catalog.getProducts() != null) {
            Iterator<Catalog.Product> iterator = catalog.getProducts().iterator();
            while (iterator.hasNext()) {
                Catalog.Product product = iterator.next();
                if (name.equals(product.getName())) {
                    found = product;
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * Bounds may arrive in either order and the interval is half-open. Example: value 5 with
     * bounds 10 and 5 gives min 5 and max 10, so true; value 10 gives false, and equal bounds
     * never match anything.
     */
    private static boolean inRange(double value, double bound1, double bound2) {
        long start = System.currentTimeMillis();
        double min = Math.min(bound1, bound2);
        double max = Math.max(bound1, bound2);
        boolean inside = value >= min && value < max;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inside;
    }

    /**
     * False for a null product, a null group list or an empty one.
     */
    private static boolean hasItems(Catalog.Product product) {
        long start = System.currentTimeMillis();
        boolean result = product != null && product.getGroups() != null && product.getGroups().size() > 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reloads the catalog on every call; a found product without groups is reported before the
     * check, so this query can start strategy loading as a side effect.
     */
    public static boolean isCached(int mode, String name, int type) {
        long start = System.currentTimeMillis();
        Catalog.Product product = LocationCache.findItem(mode, AdConfigCache.loadConfig(), name, type);
        if (product != null) {
            LocationCache.reportEmpty(product);
        }
        boolean cached = hasItems(product);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    /**
     * Returns the first measure, in list order, whose width-to-depth range, both shifted by the
     * place's offset, contains extent. Example: offset 2, width 0 and depth 3 covers extents from
     * 2 up to but excluding 5. Returns null for a negative extent or a place without source or
     * measures.
     */
    @Nullable
    public static Catalog.Measure findSegmentAt(double extent, Place place) {
        long start = System.currentTimeMillis();
        Catalog.Measure found = null;
        if (place != null && place.source != null && place.source.getMeasures() != null && extent >= 0.0) {
            double offset = place.offset;
            Iterator<Catalog.Measure> iterator = place.source.getMeasures().iterator();
            while (iterator.hasNext()) {
                Catalog.Measure measure = iterator.next();
                if (LocationCache.inRange(extent, measure.getWidth() + offset, measure.getDepth() + offset)) {
                    found = measure;
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * Result record with public mutable fields; createEntry fills name, detail, source and offset,
     * while create fills the display fields and leaves source null.
     */
    public static final class Place {
        public String title;
        public Catalog.Group2 source;
        public String subtitle;
        public String name;
        public String detail;
        public double limit;
        public double zoom;
        public double offset;

        /**
         * Joins offset, source index, source priority and the source itself into one string; index
         * and priority appear as null when source is null.
         */
        public String describe() {
            long start = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.offset
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.source == null ? null : this.source.getIndex())
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.source == null ? null : this.source.getPriority())
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.source;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }

        /**
         * Sets offset to zoom and copies title into subtitle and detail; source stays null, so
         * findSegmentAt returns null for such a place.
         */
        public static Place create(String name, double zoom, double limit, String title) {
            long start = System.currentTimeMillis();
            Place place = new Place();
            place.name = name;
            place.zoom = zoom;
            place.limit = limit;
            place.title = title;
            place.subtitle = title;
            place.detail = title;
            place.offset = zoom;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return place;
        }
    }

    /**
     * Returns null when no product matches, the product has no groups, or no eligible group's
     * range contains value; unlike findOrCreate it never builds a group-less Place.
     */
    public static Place lookup(int mode, @Nullable String name, int type, double value, String tag) {
        long start = System.currentTimeMillis();
        Catalog.Product product = LocationCache.findItem(mode, AdConfigCache.loadConfig(), name, type);
        if (product != null) {
            LocationCache.reportEmpty(product);
        }
        // Only matching uses the substituted tag; createEntry still receives the caller's original
        // tag.
        String wantedTag = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag) ? defaultTag : tag;
        Place place = null;
        if (LocationCache.hasItems(product)) {
            // Groups carrying the wanted tag take precedence; the default tag is tried only when no group carries it
            boolean tagFound = false;
            for (Catalog.Group2 group : product.getGroups()) {
                if (group.getNames() == null || group.getNames().size() <= 0 || !group.getNames().contains(wantedTag)) {
                    continue;
                }
                // Set before the range test, so a group carrying the wanted tag but out of range
                // still blocks the defaultTag pass. Example: wanted tag in a group with index 0
                // and priority 10, value 15, gives tagFound true, no place, and a null result.
                tagFound = true;
                if (!LocationCache.inRange(value, group.getIndex(), group.getPriority())) {
                    continue;
                }
                place = LocationCache.createEntry(product.getName(), tag, group, value);
                break;
            }
            if (!tagFound) {
                // Picks the first group listing defaultTag whose index-to-priority range contains
                // value; groups lacking a name list are skipped.
                for (Catalog.Group2 group : product.getGroups()) {
                    if (group.getNames() == null || group.getNames().size() <= 0 || !group.getNames().contains(defaultTag)
                            || !LocationCache.inRange(value, group.getIndex(), group.getPriority())) {
                        continue;
                    }
                    place = LocationCache.createEntry(product.getName(), tag, group, value);
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return place;
    }

    /**
     * Stores value in offset, which findSegmentAt later adds to each measure's bounds; group is
     * null when called from findOrCreate. detail gets a decoded substitute when tag equals the
     * decoded comparison string, otherwise the tag itself.
     */
    private static Place createEntry(String name, String tag, Catalog.Group2 group, double value) {
        long start = System.currentTimeMillis();
        Place place = new Place();
        place.name = name;
        place.detail = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : tag;
        place.source = group;
        place.offset = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return place;
    }
}
