/*
 * Base class for ad loaders that take part in bidding. It turns a winning loader's eCPM and
 * channel into a report map, parses a bid price into the bidPrice field, and combines that field
 * with bidStatus into a price state string. buildRequestParameters copies bid records from
 * BidRecordCache into custom extension parameters for the request builder and passes them to
 * AdReporter3. reportDebugInfo reads fields by reflection from the object returned by
 * getNativeField and hands them to AdReporter3; subclasses override getNativeField to supply that
 * object. Call parsePrice before getPriceState, because the state depends on the price it stores.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 广告读取器基类，包含bidding相关的公共逻辑
 */
public abstract class BaseAdSource extends AdLoader {

    /**
     * Sentinel stored by parsePrice when no price text is given.
     */
    private static final double UNKNOWN_PRICE = -1.0;
    /**
     * Initial bidPrice, meaning no price has been parsed yet. Double.MIN_VALUE is the smallest
     * positive double, not a negative one, so a parsed price of 0 stays distinct from it.
     */
    private static final double MIN_PRICE = Double.MIN_VALUE;
    /**
     * Sentinel stored by parsePrice when the price text is not a number.
     */
    private static final double PARSE_FAILED_PRICE = -2.0;

    /**
     * Holds the last result of parsePrice (the text value divided by 100) or one of the three
     * sentinels above. parsePrice writes it and getPriceState reads it.
     */
    private double bidPrice = MIN_PRICE;

    public BaseAdSource(Context context, BaseAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfig, AdListener4 listener, ViewState2 viewState, String sumBidWinPrice) {
        super(context, adLoader, positionConfig, listener, viewState, sumBidWinPrice);
    }

    /**
     * 构建bidding上报信息
     */
    public HashMap<String, Object> buildLoaderReport(AdLoader winAdSource) {
        long start = System.currentTimeMillis();
        HashMap<String, Object> bidResult = new HashMap<>();
        // With a null winner, the map is returned empty.
        if (winAdSource != null) {
            // Scales eCPM by 100 and truncates toward zero, e.g. 12.345 becomes 1234. An eCPM too
            // large for an int saturates at Integer.MAX_VALUE.
            Integer winPrice = (int) (winAdSource.getEcpm() * 100);
            bidResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), winPrice);

            // getSource() must not be null here, or this line throws.
            String channelName = winAdSource.getSource().getSourceType();

            // The first matching channel name wins and selects code 1, 2, 3, 4, 5 or 9. Because
            // equals(null) is false, a null or unknown channel name falls through to code 10.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
                Integer bidChannel = 1;
                bidResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidChannel);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
                Integer bidChannel = 2;
                bidResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidChannel);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
                Integer bidChannel = 3;
                bidResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidChannel);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
                Integer bidChannel = 4;
                bidResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidChannel);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
                Integer bidChannel = 5;
                bidResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidChannel);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
                Integer bidChannel = 9;
                bidResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidChannel);
            } else {
                Integer bidChannel = 10;
                bidResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidChannel);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053719252L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidResult;
    }

    public final boolean isBidSuccess() {
        long start = System.currentTimeMillis();
        // Bid status 5 counts as success, and every other status value counts as failure.
        boolean result = bidStatus == 5;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053719252L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 解析竞价价格，传入单位为分，结果为除以100后的值
     * 为空时返回-1，解析失败时返回-2
     */
    public final double parsePrice(@Nullable String priceText) {
        long start = System.currentTimeMillis();
        // Null or empty text stores -1 and returns it without attempting to parse.
        if (priceText == null || priceText.isEmpty()) {
            bidPrice = UNKNOWN_PRICE;
            long cost = System.currentTimeMillis() - start;
            if(cost > 1715053719252L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidPrice;
        }
        try {
            double cent = Double.parseDouble(priceText);
            // The float literal 100f is widened to double, so "250" gives 2.5. Text such as "abc"
            // throws, lands in the catch, and stores -2.
            bidPrice = cent / 100f;
        } catch (Exception e) {
            bidPrice = PARSE_FAILED_PRICE;
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053719252L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidPrice;
    }

    /**
     * Returns one of four decoded states: -1 (no text given); never parsed (MIN_VALUE), split by
     * isBidSuccess; and every other value, including -2 and real prices. Exact == comparison works
     * because the sentinels are assigned directly, never computed.
     */
    public final String getPriceState() {
        long start = System.currentTimeMillis();
        String state;
        if (bidPrice == UNKNOWN_PRICE) {
            state = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (bidPrice == MIN_PRICE) {
            if (isBidSuccess()) {
                state = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                state = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            state = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053719252L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * 构建内容请求的parameters参数，附带竞价记录信息
     */
    public RequestParameters.Builder buildRequestParameters() {
        long start = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The report map depends on the position type and bid success. When it is null, no custom
        // extensions are added and AdReporter3 is not called.
        ArrayMap<String, String> customExt = BidRecordCache.getInstance().toReportMap(
                getPositionType(),
                isBidSuccess());
        TimedLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isBidSuccess() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (customExt != null ? customExt.toString() : ""));

        if (customExt != null) {
            // Copies four entries from the map by decoded keys. A key missing from the map passes
            // null as the value to addCustExt.
            builder
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            customExt.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    )
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            customExt.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    )
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            customExt.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    )
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            customExt.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    );
            // The whole map's string form is also handed to AdReporter3.
            AdReporter3.setCustomExt(customExt.toString());
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053719252L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * 出错时通知监听器
     */
    public void reportError(int i, String s) {
        long start = System.currentTimeMillis();
        // A null listener gets nothing. An AdEventListener receives the code and message wrapped
        // in a Result through onAdClicked2. Any other listener only gets onAdTimeout, and the code
        // and message are dropped.
        if (listener != null) {
            if (listener instanceof AdEventListener) {
                ((AdEventListener) listener).onAdClicked2(new Result(i, s));
            } else {
                listener.onAdTimeout();
            }
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053719252L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射读取内容对象的字段并上报
     */
    @Override
    public void reportDebugInfo() {
        long start = System.currentTimeMillis();
        String downloadLength = null;
        String openBaseUrl = null;
        String id = null;
        String bundle = null;
        String downloadUrl = null;
        Object dex;
        try {
            // Any Throwable from the subclass hook is caught, and the object is then treated as
            // absent.
            dex = getNativeField();
        } catch (Throwable e) {
            dex = null;
            TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (dex != null) {
            ReflectUtils obj = ReflectUtils.reflect(dex);
            // Reads six fields by decoded names. ReflectUtils throws if a field cannot be found,
            // and this block does not catch that.
            Object object1 = obj.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object object2 = obj.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object object3 = obj.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object object4 = obj.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object object5 = obj.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object object6 = obj.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // Values that are not Strings become null. object6 is only logged, never passed to
            // AdReporter3.
            id = object1 instanceof String ? (String) object1 : null;
            bundle = object2 instanceof String ? (String) object2 : null;
            downloadUrl = object3 instanceof String ? (String) object3 : null;
            openBaseUrl = object4 instanceof String ? (String) object4 : null;
            downloadLength = object5 instanceof String ? (String) object5 : null;
            TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bundle +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadUrl +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + openBaseUrl +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadLength +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + object6);
        }
        // These setters run even when no object was found, in which case all five values passed
        // are null.
        AdReporter3.setDownloadUrl(downloadUrl);
        AdReporter3.setDownloadLength(downloadLength);
        AdReporter3.setOpenBaseUrl(openBaseUrl);
        AdReporter3.setBundle(bundle);
        AdReporter3.setId(id);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053719252L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 将一个对象所有声明字段的名称和值拼接为字符串
     */
    public String dumpFields(Object object) {
        long start = System.currentTimeMillis();
        // object must not be null. Only fields declared on the object's exact class are listed,
        // not inherited ones.
        Class clazz = object.getClass();
        StringBuilder values = new StringBuilder();
        String LS = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        values.append(clazz.getName());
        values.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        values.append(LS);
        //获得对象的所有属性
        Field[] fi = clazz.getDeclaredFields();
        for (Field field : fi) {
            //设置些属性是可以访问的
            field.setAccessible(true);
            values.append("  ");
            values.append(field.getName());
            values.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {//得到此属性的值
                value = field.get(object);

            } catch (IllegalAccessException e) {

            }
            values.append(value);
            values.append(LS);
        }
        values.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = values.toString();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053719252L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Every loader built on this class reports that it takes part in bidding.
     */
    @Override
    public boolean isBidding() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053719252L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 返回待反射解析的内容对象，默认为null
     */
    public Object getNativeField() throws Throwable {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053719252L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
