/*
 * Builds analytics events for the drama viewing page and sends them through SensorsDataAPI. Each
 * public track method gets a fresh JSONObject from buildEventProperties, adds its own fields
 * (often through fillDramaInfo), and passes the object to sendEvent. The common fields are an
 * integer state code, its decoded name and the SDK version, plus cached balance and drama count
 * when they are available. Only trackRedpacketPrice depends on readiness: before markSdkReady
 * runs, it caches one price in static fields, and markSdkReady replays that price once.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 漫剧 观看页 事件上报工具类
 */
public class DramaEventTracker {

    /**
     * Flag indicating whether the SDK is ready.
     * A value of {@code true} means the SDK has been initialized.
     * This flag is initially set to {@code false} and is set to {@code true} by {@link #markSdkReady()}.
     */
    private static AtomicBoolean sdkReady = new AtomicBoolean(false);

    /**
     * Flag indicating whether there is a pending redpacket price to be processed.
     * A value of {@code true} means there is a redpacket price waiting to be processed.
     */
    private static AtomicBoolean hasPendingPrice = new AtomicBoolean(false);

    /**
     * Stores the pending redpacket price that will be processed once the SDK is ready.
     */
    private static double pendingRedpacketPrice;

    /**
     * 上报红包价格，未就绪时先缓存
     *
     * @param redpacketPrice 红包价格
     */
    public static void trackRedpacketPrice(double redpacketPrice){
        // Readiness is checked on every call, and while it is false the price is held instead of
        // sent. Only the latest value survives: calling with 1.5 and then 2.0 before markSdkReady
        // leaves only 2.0 to be sent.
        if (!sdkReady.get()) {
            //缓存
            pendingRedpacketPrice = redpacketPrice;
            // The price is written before the flag is raised, so when markSdkReady sees the flag,
            // the field already holds this call's price.
            hasPendingPrice.set(true);
            return;
        }
        try {
            // Uses state code 4. A JSONException from building the properties or adding the price
            // drops the event without rethrowing, as in every tracker here.
            JSONObject properties = buildEventProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // org.json rejects a NaN or infinite double with a JSONException, so such a price is
            // never sent.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 广告相关事件上报
     *
     * @param adposId        广告位id
     * @param adCloseState   广告关闭状态
     * @param actionTimeMiss 操作耗时，按比例换算后上报
     */
    public static void trackAdClose(String adposId, String adCloseState, long actionTimeMiss) {
        try {
            // Code 12 is shared with trackAdExposure, and the two events differ only by the
            // duration property added below.
            JSONObject properties = buildEventProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            // The duration is turned into a string with String.valueOf and passed to
            // DecimalMath.divideStringScaled with a decoded second operand and 1. The result is
            // formatted by DecimalMath.formatNumber before it is stored.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalMath.formatNumber(DecimalMath.divideStringScaled(String.valueOf(actionTimeMiss), StringDecoder.decode(new byte[]{}, new byte[]{}), 1)));
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 观看页曝光事件上报
     *
     * @param dramaItem 当前观看的漫剧数据对象
     */
    public static void trackDramaExposure(final DramaItem dramaItem) {
        try {
            JSONObject properties = buildEventProperties(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The return value is ignored here because fillDramaInfo changes and returns the same
            // object. A null dramaItem leaves only the common properties.
            fillDramaInfo(properties, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 弹窗底部按钮点击事件上报
     *
     * @param popName        弹窗名称
     * @param popButton      按钮名称
     * @param dramaItem      当前观看的漫剧数据对象
     */
    public static void trackPopupButtonClick(String popName,String popButton, final DramaItem dramaItem) {
        try {
            JSONObject properties = buildEventProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties = fillDramaInfo(properties, dramaItem);
            // A null popName or popButton leaves that key out, because org.json removes a mapping
            // when a null value is put.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 弹窗事件上报
     *
     * @param popName    弹窗名称
     * @param dramaItem  当前观看的漫剧数据对象
     */
    public static void trackPopupClose(String popName, final DramaItem dramaItem) {
        try {
            JSONObject properties = buildEventProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties = fillDramaInfo(properties, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 漫剧详情事件上报
     *
     * @param dramaItem 当前观看的漫剧数据对象
     */
    public static void trackDramaDetail(DramaItem dramaItem) {
        try {
            JSONObject properties = buildEventProperties(5, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties = fillDramaInfo(properties, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 会话开始事件上报
     */
    public static void trackSessionStart() {
        try {
            // Session start carries only the common properties, under state code 2.
            JSONObject properties = buildEventProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 仅含通用属性的状态事件上报
     */
    public static void trackActivityStateEleven() {
        try {
            sendEvent(buildEventProperties(11, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }
    }


    /**
     * 上报初始化事件并标记就绪，随后补发缓存的红包价格
     */
    public static void markSdkReady() {
        // The init event (code 1) is sent unconditionally, since sendEvent itself never checks
        // readiness.
        try {
            JSONObject properties = buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException e) {
        }
        // Readiness is set even if building the init event failed, so later red packet prices are
        // sent directly.
        sdkReady.set(true);
        // compareAndSet clears the pending flag in one step, so the cached price is replayed at
        // most once. The replay runs after sdkReady is true, so trackRedpacketPrice sends it
        // instead of caching it again.
        if (hasPendingPrice.compareAndSet(true, false)) {
            trackRedpacketPrice(pendingRedpacketPrice);
        }
    }

    /**
     * 添加漫剧相关数据属性
     *
     * @param jsonObject 事件属性对象
     * @param dramaItem  漫剧数据对象
     * @return 传入的事件属性对象
     * @throws JSONException
     */
    private static JSONObject fillDramaInfo(JSONObject jsonObject, DramaItem dramaItem) throws JSONException {
        // If either argument is null, the object is returned unchanged.
        if (dramaItem != null && jsonObject != null) {
            // The drama id is stored as its String form, while the title is stored as returned.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getTitle());
        }
        return jsonObject;
    }

    /**
     * Returns the readiness state to its initial values and discards any cached price without
     * sending it. Prices are cached again until markSdkReady is called once more.
     */
    public static void resetState() {
        sdkReady.set(false);
        hasPendingPrice.set(false);
        pendingRedpacketPrice = 0.0;
    }


    /**
     * 构建通用属性事件对象
     *
     * @param activityStateValue 状态值
     * @param activityState      状态名称
     * @return 事件属性对象
     * @throws JSONException
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Every event starts with the state name and its integer code, followed by the SDK version
        // from SettingsManager2.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsManager2.getInstance().getSdkVersion());
        DataCenter dataCenter = DataCenter.Companion.getInstance();
        DramaModels userProfile = dataCenter.getDramaIndexByCache();
        // The balance is added only when the cached drama index and its balanceInfo both exist;
        // otherwise the key is omitted.
        if (userProfile != null && userProfile.balanceInfo != null) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.balanceInfo.balance);
        }
        int count = DataCenter.Companion.getDramaCount(dataCenter);
        // A count of zero or less leaves the key out instead of reporting it.
        if (count > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        }
        return jsonObject;
    }

    /**
     * 广告相关事件上报（不含耗时）
     *
     * @param adposId      广告位id
     * @param adCloseState 广告关闭状态
     */
    public static void trackAdExposure(String adposId, String adCloseState) {
        try {
            // Same code and properties as trackAdClose, but without the duration field.
            JSONObject properties = buildEventProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    private static void sendEvent(final JSONObject properties) {
        // Every event goes out under one decoded event name, so events are told apart only by the
        // state code and name in their properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (FeatureFlags.isPushEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
