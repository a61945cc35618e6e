/*
 * Converts a protobuf strategy-file response into a Catalog and can summarize a Catalog as text.
 * parseStrategyFile turns each flash-list config into a Product whose groups come from
 * toStrategyGroups, which in turn builds each group's Measure list with toStrategyItems. It turns
 * each address entry into a Product through toAddressConfig. Flash configs land in the catalog's
 * archived list and address entries in its products list. serialize reads only those two lists
 * back, writing their counts and each entry's name.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;
import unnamed.Catalog.Group2;
import unnamed.Catalog.Measure;
import unnamed.Catalog.Product;

/**
 * 广告自动策略文件解析类
 */
public class AdStrategyParser {

    // 解析组
    private static ArrayList<Group2> toStrategyGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> protoGroups) {
        long startTime = System.currentTimeMillis();
        ArrayList<Group2> strategyGroups = null;
        // Null or empty input yields null rather than an empty list, so a Catalog can hold
        // Products whose groups are null.
        if (protoGroups != null && protoGroups.size() > 0) {
            strategyGroups = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup protoGroup:protoGroups){
                // The bid values below are cast to int before they are stored, so the group keeps
                // only the narrowed value.
                Group2 strategyGroup =new Group2();
                // 横座标区间
                strategyGroup.setLevel(protoGroup.getAbscissa());
                // 出价高
                strategyGroup.setPriority((int) protoGroup.getBidPriceHigh());
                // 出价低
                strategyGroup.setIndex((int) protoGroup.getBidPriceLow());
                // 解析组下item
                strategyGroup.setMeasures(toStrategyItems(protoGroup.getAutoStrategyDetailsList()));
                strategyGroup.setNames(protoGroup.getAdPlatformsList_2());
                // Groups keep the proto order, and each proto group yields exactly one Group2.
                strategyGroups.add(strategyGroup);
            }
        }
        long use = System.currentTimeMillis() - startTime;
        if (use > 1715053718662L) {
            System.out.println(use + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return strategyGroups;
    }

    // 解析组下item
    private static ArrayList<Measure> toStrategyItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> protoItems) {
        long startTime = System.currentTimeMillis();
        ArrayList<Measure> strategyItems = null;
        // As with groups, an absent or empty item list returns null, so a Group2 can end up with
        // null measures.
        if (protoItems != null && protoItems.size() > 0) {
            strategyItems = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem protoItem:protoItems) {
                // The two ecpm gaps are cast to int, while ordinate and probability are stored
                // without a cast; probability goes into scale.
                Measure strategyItem = new Measure();
                // ecpm差高
                strategyItem.setDepth((int) protoItem.getEcpmGapHigh());
                // ecpm差低
                strategyItem.setWidth((int )protoItem.getEcpmGapLow());
                // 纵坐标
                strategyItem.setHeight(protoItem.getOrdinate());
                strategyItem.setScale(protoItem.getProbability());
                strategyItems.add(strategyItem);
            }
        }
        long use = System.currentTimeMillis() - startTime;
        if (use > 1715053718662L) {
            System.out.println(use + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return strategyItems;
    }

    // 解析策略文件
    public static Catalog parseStrategyFile(AdAutoStrategyFileProto.AdAutoStrategyFileResponse fileResponse) {
        long startTime = System.currentTimeMillis();
        // A new Catalog is returned even when both lists are absent; a null fileResponse throws
        // NullPointerException at the first getter.
        Catalog adAutoStrategyConfigs = new Catalog();
        // 解析flash列表
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> protoConfigs = fileResponse.getFlashList();
        // The archived list is attached before it is filled, so the catalog sees every config
        // added in the loop; when the flash list is null, setArchived is never called.
        if(protoConfigs != null){
            ArrayList<Product> archived = new ArrayList<>();
            adAutoStrategyConfigs.setArchived(archived);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig protoConfig:protoConfigs) {
                // Each flash config becomes one Product with the strategy id as name, the ad
                // position type as quantity, and its strategy tables as groups, which are null
                // when it has none.
                Product adAutoStrategyConfig = new Product();
                // 策略id
                adAutoStrategyConfig.setName(protoConfig.getAutoStrategyId());
                // 广告位类型
                adAutoStrategyConfig.setQuantity(protoConfig.getAdPositionType());
                ArrayList<Group2> strategyGroups = toStrategyGroups(protoConfig.getAdAutoStrategyTablesList());
                adAutoStrategyConfig.setGroups(strategyGroups);
                archived.add(adAutoStrategyConfig);
            }
        }
        // 解析地址列表
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addresses = fileResponse.getAddrList();
        // Address entries go to the products list in input order, using the same attach-then-fill
        // pattern as the archived list.
        if (addresses != null){
            ArrayList<Product> adAutoStrategyConfigs1 = new ArrayList<>();
            adAutoStrategyConfigs.setProducts(adAutoStrategyConfigs1);
            for (AdAutoStrategyFileProto.AutoStrategyAddress address:addresses) {
                Product addressConfig = toAddressConfig(address);
                adAutoStrategyConfigs1.add(addressConfig);
            }
        }
        long use = System.currentTimeMillis() - startTime;
        if (use > 1715053718662L) {
            System.out.println(use + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adAutoStrategyConfigs;
    }

    // 解析地址配置
    private static Product toAddressConfig(AdAutoStrategyFileProto.AutoStrategyAddress protoAddress) {
        long startTime = System.currentTimeMillis();
        // An address Product gets name, quantity and code from the entry, with groups null;
        // setCode is called only here, never for flash Products.
        Product strategyAddressConfig = new Product();
        //策略id
        strategyAddressConfig.setName(protoAddress.getAutoStrategyId());
        // 广告位类型
        strategyAddressConfig.setQuantity(protoAddress.getAdPositionType());
        strategyAddressConfig.setGroups(null); // 置为空
        strategyAddressConfig.setCode(protoAddress.getUrl());
        long use = System.currentTimeMillis() - startTime;
        if (use > 1715053718662L) {
            System.out.println(use + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return strategyAddressConfig;
    }

    public static String serialize(Catalog               adAutoStrategyConfigs) {
        long startTime = System.currentTimeMillis();
        // Null lists count as zero, so serialize still works on a Catalog where either list was
        // never set.
        ArrayList<Product> archived = adAutoStrategyConfigs.getArchived();
        ArrayList<Product> products = adAutoStrategyConfigs.getProducts();
        StringBuilder strategyConfigBuilder = new StringBuilder();
        int pull = archived != null ? archived.size() : 0;
        int push = products != null ? products.size() : 0;

        // Example: 3 archived and 2 products give pull 3, push 2 and total 5; the header writes
        // total, then pull, each between decoded text fragments.
        int total = pull + push;
        strategyConfigBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{})).append(total).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(pull).append(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The archived name block and its opening and closing fragments are written only when pull
        // is above zero, and each name is followed by a separator fragment.
        if (pull > 0) {
            strategyConfigBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            for (Product adAutoStrategyConfig:archived) {
                strategyConfigBuilder.append(adAutoStrategyConfig.getName()).append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            strategyConfigBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The products count is always written; its name block follows only when push is above
        // zero, mirroring the archived section.
        strategyConfigBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{})).append(push).append(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (push > 0) {
            strategyConfigBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            for (Product strategyAddressConfig:products) {
                strategyConfigBuilder.append(strategyAddressConfig.getName()).append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            strategyConfigBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Only counts and names appear in the result; groups, quantity and code are left out.
        String s = strategyConfigBuilder.toString();
        long use = System.currentTimeMillis() - startTime;
        if (use > 1715053718663L) {
            System.out.println(use + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return s;
    }
}
