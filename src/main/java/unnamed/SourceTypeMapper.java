/*
 * Maps an ad loader to an AdSourceType in two lookups. The loader's source gives a string key
 * through resolveType(), which picks an inner table, and the loader's integer ad type then picks
 * the entry in that table. The tables are built once in the static initializer and kept in a
 * public HashMap. If any step fails (no source, a BaseCheckImpl source, an unknown key or an
 * unmapped type), the result is OTHER, so it is never null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class SourceTypeMapper {
    /**
     * The outer key is a source's type string and the inner key an integer ad type. The map is a
     * plain, public, unsynchronized HashMap, so changes made after class initialization are seen
     * by every caller and need outside coordination across threads.
     */
    public static final Map<String, Map<Integer, AdSourceType>> typeMappings = new HashMap<>();

    static {
        Map<Integer, AdSourceType> map = new HashMap<>();
        // Each inner map is stored before it is filled. It is the same object, so the entries
        // added below are visible through typeMappings. Reassigning the local variable afterwards
        // leaves the stored table alone. A repeated outer key would replace the earlier table.
        typeMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        // Several integers can share one type: 3, 5 and 7 all give FEED here. A gap such as 4 has
        // no entry and so resolves to OTHER.
        map.put(3, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        map.put(6, AdSourceType.REWARD_VIDEO);
        map.put(7, AdSourceType.FEED);
        map.put(8, AdSourceType.SPLASH);
        map.put(9, AdSourceType.INTERACTION);
        map.put(10, AdSourceType.BANNER);
        map.put(11, AdSourceType.INTERACTION);
        map.put(12, AdSourceType.FULL_VIDEO);

        map = new HashMap<>();
        typeMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.INTERACTION);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FULL_VIDEO);
        map.put(6, AdSourceType.INTERACTION);
        map.put(7, AdSourceType.SPLASH);
        map.put(8, AdSourceType.FEED);
        map.put(12, AdSourceType.INTERACTION);
        map.put(15, AdSourceType.INTERACTION);
        map.put(16, AdSourceType.FEED);
        map.put(17, AdSourceType.FEED);
        map.put(20, AdSourceType.BANNER);
        map.put(21, AdSourceType.BANNER);
        map.put(23, AdSourceType.BANNER);

        map = new HashMap<>();
        typeMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(2, AdSourceType.SPLASH);
        map.put(3, AdSourceType.FEED);
        // Lookups go by key, not order, so listing 9 before 4 changes nothing.
        map.put(9, AdSourceType.FEED);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        map.put(6, AdSourceType.REWARD_VIDEO);
        map.put(7, AdSourceType.BANNER);
        map.put(8, AdSourceType.INTERACTION);
        map.put(10, AdSourceType.INTERACTION);

        map = new HashMap<>();
        typeMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.FEED);
        map.put(3, AdSourceType.INTERACTION);
        map.put(4, AdSourceType.BANNER);
        map.put(5, AdSourceType.FULL_VIDEO);
        map.put(6, AdSourceType.SPLASH);
        map.put(7, AdSourceType.INTERACTION);

        map = new HashMap<>();
        typeMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.FEED);

        map = new HashMap<>();
        typeMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.FEED);
        map.put(2, AdSourceType.INTERACTION);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.SPLASH);
        map.put(5, AdSourceType.REWARD_VIDEO);
        map.put(6, AdSourceType.FULL_VIDEO);

        map = new HashMap<>();
        typeMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.FULL_VIDEO);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        // The only explicit OTHER entry. Type 6 for this source gives the same result an unmapped
        // type would.
        map.put(6, AdSourceType.OTHER);
        map.put(7, AdSourceType.SPLASH);

        map = new HashMap<>();
        typeMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.INTERACTION);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.INTERACTION);

        map = new HashMap<>();
        typeMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(3, AdSourceType.FULL_VIDEO);
        map.put(5, AdSourceType.INTERACTION);

        map = new HashMap<>();
        typeMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(3, AdSourceType.FULL_VIDEO);
        map.put(4, AdSourceType.INTERACTION);
        map.put(5, AdSourceType.BANNER);
        map.put(6, AdSourceType.FEED);
        map.put(7, AdSourceType.INTERACTION);

        map = new HashMap<>();
        typeMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(4, AdSourceType.INTERACTION);
        map.put(5, AdSourceType.BANNER);
        map.put(8, AdSourceType.FEED);

        // The last source gets an empty table, so every loader whose source resolves to this key
        // gets OTHER.
        typeMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashMap<>());
    }

    public static AdSourceType resolveSourceType(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null adLoader throws NullPointerException here; only the source it returns may be
        // null.
        BaseAdLoader source = adLoader.getAdSource();
        Map<Integer, AdSourceType> map;
        AdSourceType adSourceType;
        // Because && short-circuits, the table lookup runs only after both earlier checks pass, so
        // resolveType() is never called on a BaseCheckImpl source. For example, a source whose key
        // selects the table mapping 6 to REWARD_VIDEO, with a loader of ad type 6, gives
        // REWARD_VIDEO.
        if (source != null && !(source instanceof BaseCheckImpl) && (map = typeMappings.get(adLoader.getAdSource().resolveType())) != null) {
            adSourceType = map.get(adLoader.getAdType());
        } else {
            adSourceType = null;
        }
        // A loader with ad type 4 under the first table finds no entry, so map.get returns null
        // and this fallback sets OTHER.
        if (adSourceType == null) {
            adSourceType = AdSourceType.OTHER;
        }
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
