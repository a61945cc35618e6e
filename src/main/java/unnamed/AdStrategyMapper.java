/*
 * Converts an auto-strategy protobuf response into a Catalog, and renders a Catalog as a short
 * text summary. parseResponse puts the response's auto strategies in the archived list and its V2
 * strategies in the products list. Each strategy becomes a Product whose groups come from
 * convertTables, which builds each group's measures through convertDetails. serialize reads the
 * same two lists back and appends decoded fragments, the combined count and each collected
 * product's name.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyMapper {
    
    /**
     * Maps tables to Group2 objects in input order. It returns null, not an empty list, when
     * tables is null or empty, so a product's groups can be null. Both bid-price fields are
     * narrowed with an int cast.
     */
    private static ArrayList<Catalog.Group2> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        ArrayList<Catalog.Group2> groups2 = null;
        if (tables != null && tables.size() > 0) {
            groups2 = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
                Catalog.Group2 group2 = new Catalog.Group2();
                group2.setLevel(table.getAbscissa());
                group2.setPriority((int) table.getBidPriceHigh());
                group2.setIndex((int) table.getBidPriceLow());
                group2.setMeasures(convertDetails(table.getAutoStrategyDetailsList()));
                group2.setNames(table.getAdPlatformsList_2());
                groups2.add(group2);
            }
        }
        return groups2;
    }

    /**
     * Follows the same null-for-empty rule as convertTables, so a table with no details gets null
     * measures. Both ECPM gap bounds are narrowed to int; ordinate and probability pass through
     * unchanged.
     */
    private static ArrayList<Catalog.Measure> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        ArrayList<Catalog.Measure> measures =null;
        if (details != null && details.size() > 0) {
            measures = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
                Catalog.Measure measure = new Catalog.Measure();
                measure.setDepth((int) detail.getEcpmGapHigh());
                measure.setWidth((int) detail.getEcpmGapLow());
                measure.setHeight(detail.getOrdinate());
                measure.setScale(detail.getProbability());
                measures.add(measure);
            }
        }
        return measures;
    }

    public static Catalog parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse raw) {
        // If neither strategy list is present, archived and products stay unset on the new
        // Catalog.
        Catalog result = new Catalog();
       
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategies = raw.getAutoStrategiesList();
        if (autoStrategies != null) {
            ArrayList<Catalog.Product> products = new ArrayList<>();
            // The list is attached before it is filled, so the catalog holds every product the
            // loop adds.
            result.setArchived(products);
            // Each archived product is built with the same mapping that convertStrategy applies to
            // the V2 list.
            for (AdAutoStrategyProto.AdAutoStrategy autoStrategy : autoStrategies) {
                Catalog.Product product = new Catalog.Product();
                product.setName(autoStrategy.getAutoStrategyId());
                product.setQuantity(autoStrategy.getAdPositionType());
                product.setGroups(convertTables(autoStrategy.getAdAutoStrategyTablesList()));
                products.add(product);
            }
        }
        
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2Strategies = raw.getAutoV2StrategiesList();
        if (autoV2Strategies != null) {
            ArrayList<Catalog.Product> products = new ArrayList<>();
            result.setProducts(products);
            
            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoV2Strategies) {
                // V2 strategies go to products rather than archived, which keeps the two sources
                // apart for serialize.
                Catalog.Product product = convertStrategy(strategy);
                products.add(product);
            }
        }
        return result;
    }

    public static Catalog.Product convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        Catalog.Product product = new Catalog.Product();
        product.setName(strategy.getAutoStrategyId());
        product.setQuantity(strategy.getAdPositionType());
        List<AdAutoStrategyProto.AdAutoStrategyTable> tables = strategy.getAdAutoStrategyTablesList();
        product.setGroups(convertTables(tables));
        return product;
    }

    /**
     * Reads archived first, then products, and does not modify the catalog. For example, two
     * archived and three products give a count of 5 in the text.
     */
    public static String serialize(Catalog config) {
        List<Catalog.Product> products = config.getArchived();
        List<Catalog.Product> products2 = config.getProducts();
        StringBuilder builder = new StringBuilder();
        List<Catalog.Product> allProducts = new ArrayList<>();
        
        int count1 = 0;
        int count2 = 0;
        String substring1 = "";
        String substring2 = "";
        
        if (products != null) {
            count1 = products.size();
        }
        // Archived products are collected only when that list is non-empty.
        if (count1 > 0) {
            substring1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            allProducts.addAll(products);
        }
        if (products2 != null) {
            count2 = products2.size();
        }
        // The total counts both lists, even when the second list's names are not collected below.
        int totalCount = count1 + count2;
        // Only the second list is listed when the first one is empty
        if (TextUtils.isEmpty(substring1)) {
            substring2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            allProducts.addAll(products2);
        }
        
        builder.append(substring1);
        builder.append(substring2);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(totalCount);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The name section and its enclosing fragments are written only for a positive total. An
        // empty catalog yields just the leading fragments and the count 0.
        if (totalCount > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            for (Catalog.Product product : allProducts) {
                builder.append(product.getName());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder.toString();
    }

}
