/*
 * Builds analytics event properties for short-drama screens and sends them through the Sensors
 * Data SDK. Every public track method calls buildActivityJson, which first fills the drama fields
 * from buildDramaItemJson and then adds the activity id, state, module and search keywords. Each
 * method then puts its own extra fields onto that same JSONObject and hands it to sendTrack. The
 * only shared state is read, never written: the DataCenter singleton supplies a cached drama
 * index, a level and a cursor at build time, so the values reported depend on that cache at the
 * moment of the call. A JSONException anywhere ends the call without sending the event.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so calls carry no state between events apart from what
 * DataCenter returns.
 */
public class DramaTrackReporter {

    /**
     * 短剧通用 track 数据, item 为空时返回空对象
     */
    private static JSONObject buildDramaItemJson(DramaItem item) throws JSONException {
        // A new object is filled for each event. JSONObject.put with a null value leaves that key
        // absent rather than writing a JSON null, so a DramaItem whose getTitle returns null
        // simply has no title key.
        JSONObject properties = new JSONObject();

        if (item == null) {
            return properties;
        }

        // 短剧主要信息
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(item.getDramaId()));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getTitle());
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getDramaTag());

        // The subtitle is added only when gzdpDrama is set; otherwise that key is missing from the
        // event.
        if (item.gzdpDrama != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getSubTitle());
        }

        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getCurrentProgress());
        // The three checks are independent, but one int can match at most one of them. Source type
        // 1, 2 or 3 adds exactly one constant pair, and any other value, such as 0, adds none.
        if (item.dramaSourceType == 1) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (item.dramaSourceType == 2) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (item.dramaSourceType == 3) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 支持一些公共参数
        DramaModels drama = DataCenter.Companion.getInstance().getDramaIndexByCache();
        // Everything in this block, including the item's own watched counts and transientId, is
        // reported only when DataCenter holds a cached drama index. With an empty cache, those
        // item-derived keys are left out as well.
        if (drama != null) {
            int totalNum = drama.episodeCount;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalNum);

            if (drama.balanceInfo != null) {
                double balance = drama.balanceInfo.balance;
                // Balance is sent as the text returned by DecimalMath.formatDoubleWithPattern, not
                // as the raw double.
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalMath.formatDoubleWithPattern(balance));
            }

            // Both unlock values come from the same record, so they appear together or not at all.
            if (drama.unlockRecord != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.unlockRecord.unlockedNo);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.unlockRecord.unlockedIndex);
            }

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.hasCheckedIn);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.isSigned);

            // Both values are computed from the item's own episode state, not from the cached
            // index, even though they are only reported when the index exists.
            int watchedNum = item.countFinishedEpisodes();
            int watchedProgress = item.getMaxFinishedIndex();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), watchedNum);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), watchedProgress);

            String recommendId = item.transientId;
            // TextUtils.isEmpty treats null and "" alike, so a missing or blank transientId adds
            // no key.
            if (!TextUtils.isEmpty(recommendId)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), recommendId);
            }
        }

        // Reached only with a non-null item because of the early return. These DataCenter reads
        // run even when the cache read above returned null. Only positive values are reported: a
        // level of 0 or -1 leaves the key out, while 4 is sent as 4.
        int watchedEpsort = DataCenter.Companion.getInstance().getDramaLevel(item);
        if (watchedEpsort > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), watchedEpsort);
        }
        int dramaRank = DataCenter.Companion.getInstance().getCursor();
        // Same rule for the cursor: 0 is dropped and 3 is sent as 3.
        if (dramaRank > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaRank);
        }

        return properties;
    }

    /**
     * 在短剧通用 track 数据上追加活动状态与模块信息
     */
    private static JSONObject buildActivityJson(int activityId, String activityState, String moduleName, int moduleOrder, String searchKeywords, DramaItem dramaTrackData) throws JSONException {
        // Appends to the object built from the drama fields. A null item therefore still yields an
        // event carrying the activity fields below.
        JSONObject properties = buildDramaItemJson(dramaTrackData);

        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityId);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleOrder);
        // searchKeywords is null when it comes from the three-argument trackActivity1,
        // trackActivity2 or trackActivity3's callers passing null. In that case put leaves the key
        // absent.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
        return properties;
    }

    /**
     * A mutable holder for popup-event inputs, read by trackActivity50FromData. Unset fields keep
     * Java defaults (null, 0, false), and trackActivity50FromData reports the flag and sequence
     * even at those defaults.
     */
    public static class TrackData {
        public DramaItem dramaItem;
        public String moduleName;
        public String searchKeywords;
        public String popName;
        public String popButton;
        public int moduleOrder;
        public boolean popupFlag;
        public int popupSequence;
    }

    public static class ExtendedTrackData extends TrackData {
        /**
         * Left null by the constructor. trackActivity51FromData puts it as-is, so a null ecpm
         * leaves that key absent.
         */
        public String ecpm;

        /**
         * Copies all eight TrackData fields by plain assignment, so dramaItem refers to the same
         * DramaItem object as in data. data must not be null.
         */
        public ExtendedTrackData(TrackData data) {
            this.dramaItem = data.dramaItem;
            this.moduleName = data.moduleName;
            this.moduleOrder = data.moduleOrder;
            this.searchKeywords = data.searchKeywords;
            this.popName = data.popName;
            this.popButton = data.popButton;
            this.popupFlag = data.popupFlag;
            this.popupSequence = data.popupSequence;
        }
    }

    /**
     * Uses activity id 1 with a built-in state and no search keywords. The five-argument overload
     * at the end lets the caller supply both keywords and state.
     */
    public static void trackActivity1(DramaItem item, String moduleName, int moduleOrder) {
        try {
            JSONObject properties = buildActivityJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, item);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    /**
     * Same shape as the three-argument trackActivity1, differing in activity id and state.
     */
    public static void trackActivity2(DramaItem item, String moduleName, int moduleOrder) {
        try {
            JSONObject properties = buildActivityJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, item);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    /**
     * First of the variants that forward the caller's searchKeywords.
     */
    public static void trackActivity3(DramaItem item, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildActivityJson(3, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    /**
     * 附带观看时长
     */
    public static void trackActivity4ViewTime(DramaItem item, String moduleName, int moduleOrder, String searchKeywords, long viewTime) {
        try {
            JSONObject properties = buildActivityJson(4, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            // viewTime is put as a long after the shared fields. Nothing here converts or checks
            // it, so 0 or a negative value is sent unchanged.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), viewTime);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity5(DramaItem item, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildActivityJson(5, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            // Unlike the other methods, this one reads item.transientCount directly, so item must
            // not be null. Only JSONException is caught here.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.transientCount);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    /**
     * 奖励字段为 -1 时不上报
     */
    public static void trackActivity6(DramaItem item, String moduleName, int moduleOrder, String searchKeywords, final UserInfo4 rewardBean) {
        try {
            JSONObject properties = buildActivityJson(6, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            // A null rewardBean sends only the shared fields. Each reward is tested against -1
            // separately: with awardMovieTicket 2, awardBalance -1 and awardExp 0, the ticket and
            // exp keys are sent and the balance key is not.
            if (rewardBean != null) {
                if (rewardBean.awardMovieTicket != -1) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardBean.awardMovieTicket);
                }

                if (rewardBean.awardBalance != -1) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardBean.awardBalance);
                }

                if (rewardBean.awardExp != -1) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardBean.awardExp);
                }
            }
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity50WithPopup(DramaItem item, String moduleName, int moduleOrder, String searchKeywords, String popupName) {
        try {
            // Shares activity id 50 with trackActivity50WithEcpm and trackActivity50FromData. What
            // differs between them is the set of extra keys added after buildActivityJson.
            JSONObject properties = buildActivityJson(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupName);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity51WithPopup(DramaItem item, String moduleName, int moduleOrder, String searchKeywords, String popupName, String popBtnText) {
        try {
            // Activity 51 carries both the popup name and the button text; either one left null is
            // omitted.
            JSONObject properties = buildActivityJson(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popBtnText);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity50WithEcpm(DramaItem item, String moduleName, int moduleOrder, String searchKeywords, String popupName, String ecpm) {
        try {
            JSONObject properties = buildActivityJson(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupName);
            // Here ecpm is a String, so it is sent as text, whereas trackActivity9Ecpm sends a
            // number.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity51WithEcpm(DramaItem item, String moduleName, int moduleOrder, String searchKeywords, String popupName, String popBtnText, String ecpm) {
        try {
            JSONObject properties = buildActivityJson(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popBtnText);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity52Quit(DramaItem item, String moduleName, int moduleOrder, String searchKeywords, String popBtnText) {
        try {
            // Activity 52 records only the button text beyond the shared fields.
            JSONObject properties = buildActivityJson(52, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popBtnText);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity53(DramaItem item, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // No extra keys, so the event is fully described by the shared drama and activity
            // fields.
            JSONObject properties = buildActivityJson(53, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity7Redpacket(DramaItem item, String moduleName, int moduleOrder, String searchKeywords, String type, String redPacketValue) {
        try {
            JSONObject properties = buildActivityJson(7, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            // Both red-packet values are strings passed through untouched; a null in either one
            // drops only that key.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redPacketValue);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity8(DramaItem item, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Carries only the shared fields, like activity 53.
            JSONObject properties = buildActivityJson(8, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity9Ecpm(DramaItem item, String moduleName, int moduleOrder, String searchKeywords, double ecpm) {
        try {
            JSONObject properties = buildActivityJson(9, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            // put(String, double) throws JSONException for NaN or infinite values. The catch
            // swallows it, so such an ecpm drops the whole event, not just this key.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    /**
     * The single exit for every event: all public methods route here, each with the same
     * event-name argument, so the activity id and state inside the properties tell the events
     * apart.
     */
    private static void sendTrack(final JSONObject properties) {
        // Each caller builds a fresh JSONObject per call, so no properties object is shared
        // between two events.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (FeatureFlags.isPushEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logContent = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * popButton 为空时不上报该字段
     */
    public static void trackActivity50FromData(TrackData data) {
        try {
            // Unpacks the holder into locals. data must not be null, because only JSONException is
            // caught.
            DramaItem item = data.dramaItem;
            String moduleName = data.moduleName;
            int moduleOrder = data.moduleOrder;
            String searchKeywords = data.searchKeywords;
            String popupName = data.popName;
            String popButton = data.popButton;
            boolean popup_flag = data.popupFlag;
            int popupSequence = data.popupSequence;
            JSONObject properties = buildActivityJson(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupName);
            // For example, a popButton of "" or null leaves the key out, while "OK" is sent.
            if (!TextUtils.isEmpty(popButton)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            // The flag and sequence are always put, so false and 0 are reported rather than
            // omitted.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popup_flag);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupSequence);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity54(DramaItem item, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Same shape as trackActivity53, differing only by activity id 54.
            JSONObject properties = buildActivityJson(54, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity56(DramaItem item, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Activity 56 likewise carries only the shared fields.
            JSONObject properties = buildActivityJson(56, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity57(DramaItem item, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Activity 57 follows the same pattern.
            JSONObject properties = buildActivityJson(57, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity58(DramaItem item, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Activity 58 follows the same pattern.
            JSONObject properties = buildActivityJson(58, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    public static void trackActivity59(DramaItem item, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Activity 59 follows the same pattern.
            JSONObject properties = buildActivityJson(59, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    /**
     * popButton 为空时不上报该字段
     */
    public static void trackActivity51FromData(ExtendedTrackData data) {
        try {
            // data must not be null. The dramaItem copied in by the ExtendedTrackData constructor
            // is the same object the caller's TrackData held.
            DramaItem item = data.dramaItem;
            String moduleName = data.moduleName;
            int moduleOrder = data.moduleOrder;
            String searchKeywords = data.searchKeywords;
            String popupName = data.popName;
            String popButton = data.popButton;
            boolean popup_flag = data.popupFlag;
            int popupSequence = data.popupSequence;
            String ecpm = data.ecpm;
            JSONObject properties = buildActivityJson(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupName);
            // Unlike popButton, ecpm has no emptiness test: an empty string is sent as "", while
            // null leaves the key absent.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            if (!TextUtils.isEmpty(popButton)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            // As in trackActivity50FromData, the flag and sequence go out even at false and 0.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popup_flag);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupSequence);

            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }

    /**
     * Overload of trackActivity1 that takes the caller's activityState instead of the built-in
     * one; a null state leaves the state key absent.
     */
    public static void trackActivity1(DramaItem item, String moduleName, int moduleOrder, String searchKeywords, String activityState) {
        try {
            JSONObject properties = buildActivityJson(1, activityState, moduleName, moduleOrder, searchKeywords, item);
            sendTrack(properties);
        } catch (JSONException e) {
            // nothing
        }
    }
}
