/*
 * Collects analytics and ad events and routes them to their sinks. Most report methods build a
 * JSONObject payload under fixed decoded keys and pass it to dispatchEvent. That method checks
 * SdkConfig.isAdEnabled() on every call: when it is true the event goes into the pendingEvents
 * queue, and otherwise it goes straight to eventStore.callAsync. flush2(false) later sends each
 * queued event back through dispatchEvent, clears the queue and flushes AnalyticsTracker. The ad
 * show, click, load, impression and request methods build nothing here and pass their arguments to
 * EventReporter5. reportTrackingUrl adds query parameters and hands the URL to eventStore.loadAd.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用事件统计。
 */
public class EventReporter6 {

    /**
     * Lazily created singleton, assigned at most once inside the class lock in getInstance.
     */
    private static EventReporter6 instance;

    /**
     * Application context taken from whatever Context first reaches getInstance, so the singleton
     * holds no reference to a shorter-lived Activity or Service.
     */
    private Context appContext;
    /**
     * Events held back by dispatchEvent while ads are enabled. It stays null until the first
     * queueEvent creates it, and flush2 empties it after sending each entry.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Receives events directly through callAsync when ads are disabled, and receives finished
     * tracking URLs through loadAd.
     */
    private JsAdBridge eventStore;

    /**
     * One-shot tag shared by every caller. setPendingTag stores it and the next
     * reportWithPendingTag that finds it non-empty adds it to its payload and then clears it. It
     * is volatile so a write on one thread is visible to the thread that reads it.
     */
    private static volatile String pendingTag;


    /**
     * Private, so getInstance is the only way to create the object. The given Context only
     * supplies its application context.
     */
    private EventReporter6(Context context) {
        appContext = context.getApplicationContext();
        eventStore = new JsAdBridge(appContext);
    }

    public static EventReporter6 getInstance(Context context) {
        long l0 = System.currentTimeMillis();

        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops a second thread that also passed the outer test from building another
        // one. Only the first caller's context is used, and contexts passed later are ignored.
        if (instance == null) {
            synchronized (EventReporter6.class) {
                if (instance == null) {
                    instance = new EventReporter6(context);
                }
            }
        }

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Compares the DAY_OF_YEAR field of time with that of the current moment, both read through
     * the default Calendar. For example, 23:50 on day 120 checked at 00:10 on day 121 gives false.
     */
    private boolean isSameDay(long time) {
        long l0 = System.currentTimeMillis();

        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time);
        Calendar c2 = Calendar.getInstance();

        boolean r = c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718255L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 把广告来源标识转换为对应的 ADN 枚举，未识别的来源返回 other。
     */
    private UROIAdEnum.ADN toAdn(String source) {
        long l0 = System.currentTimeMillis();

        UROIAdEnum.ADN adn;
        // Tests source against three decoded identifiers in order, and the first match wins.
        // Calling equals on the decoded string means a null source simply fails each test and ends
        // up as other.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            adn = UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            adn = UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            adn = UROIAdEnum.ADN.baidu;
        } else {
            adn = UROIAdEnum.ADN.other;
        }

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718255L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adn;
    }


    /**
     * Creates the list on first use and appends in call order, so flush2 later sends events in the
     * order they were dispatched. A null payload is stored as it is.
     */
    private void queueEvent(String event, JSONObject jsonObject) {
        long l0 = System.currentTimeMillis();

        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(event, jsonObject));

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718255L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static, so a tag can be set before any instance exists. A later call replaces an earlier tag
     * that has not yet been consumed.
     */
    public static void setPendingTag(String tag) {
        long l0 = System.currentTimeMillis();

        pendingTag = tag;

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 把两个值写入 JSON 的子对象中（子对象不存在时新建）。
     *
     * @param extra 原始 JSON
     * @return 处理后的 JSON，解析失败时返回原串
     */
    public static String withExtra(String extra, String key, String placementType) {
        long l2 = System.currentTimeMillis();

        try {
            // Parses the input. A parse failure or a failed put throws into the catch below, which
            // returns the input string unchanged.
            JSONObject o = new JSONObject(extra);
            // Reuses an existing nested object so its other keys are kept. If the key is absent or
            // holds a non-object, optJSONObject returns null and a new empty object is stored
            // under that key.
            JSONObject ex = o.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (ex == null) {
                ex = new JSONObject();
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
            }
            // Both values overwrite any existing entries with the same keys in the nested object.
            // A null value passed to put removes that key instead of storing it.
            ex.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            ex.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placementType);
            long l1 = System.currentTimeMillis();

            if (l1 - l2 > 1715053718254L) {
                System.out.println(l1 - l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns a freshly serialized string. The caller's input string is not altered.
            return o.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            long l1 = System.currentTimeMillis();

            if (l1 - l2 > 1715053718254L) {
                System.out.println(l1 - l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return extra;
        }
    }

    /**
     * Sends two fixed decoded pairs through SdkConfig.reportEvent, bypassing dispatchEvent and its
     * queue. Because the call sits outside the try, a failed put still sends whatever was already
     * added.
     */
    public void reportStartup() {
        long l0 = System.currentTimeMillis();

        JSONObject property = new JSONObject();
        try {
            property.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            property.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.get(SdkConfig.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), property);

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when isTest is true. Otherwise it sends each queued event through dispatchEvent
     * and then flushes AnalyticsTracker.
     */
    public void flush2(boolean isTest) {
        long l0 = System.currentTimeMillis();

        if (!isTest) {
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    dispatchEvent(event.eventName, event.payload);
                }
                // Cleared after the loop and not inside it, because removing entries from an
                // ArrayList during for-each iteration throws ConcurrentModificationException.
                pendingEvents.clear();
            }
            AnalyticsTracker.getInstance(appContext).flush();
        }

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718255L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportSession() {
        long l0 = System.currentTimeMillis();

        // Each call installs a new session from SessionFactory as the tracker's event filter,
        // replacing the previous one.
        AnalyticsTracker.getInstance(appContext).setEventFilter(new SessionFactory().newSession());

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Payload holds name and cacheTime (a long) under two keys. The dispatch sits inside the try,
     * so if either put throws, the error is printed and no event is sent.
     */
    public void reportTimed(String name, long cacheTime) {
        long l0 = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheTime);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pattern as reportTimed with a single field: if the put fails, nothing is dispatched.
     */
    public void reportSingleValue(String cmdValue) {
        long l0 = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cmdValue);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same one-field shape as reportSingleValue. The dispatch is inside the try, so a failed put
     * sends nothing.
     */
    public void reportSimple(String name) {
        long l0 = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportPair(String key, String value) {
        long l0 = System.currentTimeMillis();

        // Unlike the methods above, the dispatch is outside the try, so even if a put throws, the
        // event is sent with whichever of the two fields were added.
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jo);

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报信息.
     */
    public void reportWithObject(String cmd, JSONObject jsonObject) {
        long l0 = System.currentTimeMillis();

        try {
            // A null payload is replaced by an empty object. A non-null one is the caller's own
            // object: the cmd key is added to it in place, and if the event is queued, that same
            // object is kept by reference until flush2.
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cmd);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报信息.
     */
    public void reportWithNullableObject(String cmd, JSONObject jsonObject) {
        long l0 = System.currentTimeMillis();

        try {
            // Same null substitution as reportWithObject in one expression. The caller's object is
            // still modified in place.
            jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cmd);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报信息.
     */
    public void reportWithOptional(String cmd, String other) {
        long l0 = System.currentTimeMillis();

        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cmd);
            // other is added only when it is non-null and non-empty, so an empty string leaves the
            // key out entirely.
            if (!TextUtils.isEmpty(other)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), other);
            }

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            // The same JSONObject instance that dispatchEvent may have queued is also passed to
            // ImplLoader.onJsonResult, so both consumers share one object.
            ImplLoader.getInstance().onJsonResult(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报信息，并带上暂存的标记（只带一次，随后清空）.
     */
    public void reportWithPendingTag(String value) {
        long l0 = System.currentTimeMillis();

        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // The tag is attached and then set to null, so only the first report after
            // setPendingTag carries it. For example, setPendingTag("a") followed by two calls: the
            // first payload contains "a" and the second does not. An empty tag is left as it is.
            if (!TextUtils.isEmpty(pendingTag)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingTag);
                pendingTag = null;
            }

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            ImplLoader.getInstance().onJsonResult(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 上报Map对象事件, 当 map 为 null 时, 上报 null 对象.
     */
    public void reportMap(String eventName, Map<?, ?> map) {
        long l0 = System.currentTimeMillis();

        try {
            // A null map is dispatched as a null payload. Otherwise the map is converted to a
            // JSONObject, and any exception from that conversion is caught so nothing is sent.
            dispatchEvent(eventName, map == null ? null : new JSONObject(map));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报空对象事件.
     */
    public void reportEmptyEvent() {
        long l0 = System.currentTimeMillis();

        // Dispatches a fixed event with a null payload. When ads are enabled, that null is queued
        // in a PendingEvent as it is.
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718255L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdResult(int taskId, String sdkPlacementId, String sdkPlacementType, String placementCode) {
        long l0 = System.currentTimeMillis();

        try {
            JSONObject jsonObject = new JSONObject();

            // taskId is stored as an int. placementCode is added only when it is non-empty, while
            // the two SDK placement fields are always put.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), taskId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkPlacementId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkPlacementType);
            if (!TextUtils.isEmpty(placementCode)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placementCode);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdRequest(int takeId, String taskUuid, String adId, String advertiser, String placementCode) {
        long l0 = System.currentTimeMillis();

        // Builds no payload here. All five arguments go unchanged to EventReporter5.fetchRemote.
        EventReporter5.getInstance(appContext).fetchRemote(takeId, taskUuid, adId, advertiser, placementCode);

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告细节信息；extraInfo 中的键值对会原样并入上报内容.
     */
    public void reportAdDetail(int eventType, TextHolder placementCode, String taskUuid, String sdkPlacementId, long duration,
                               Map<String, Object> extraInfo) {
        long l0 = System.currentTimeMillis();

        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            // placementCode must be non-null. getText() on null throws a NullPointerException,
            // which the JSONException catch does not handle.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placementCode.getText());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), taskUuid);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkPlacementId);
            // The user info may be null, and then the city is null. Putting null leaves that key
            // out of the payload.
            UserInfo uu = ModuleManager.get(UserManager.class).getUserInfo();
            String currentCity = uu == null ? null : uu.getCurrentCity();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            // duration is added only when it is positive, so 0 or a negative value omits the key.
            if (duration > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            }
            // extraInfo entries are written after the fixed fields, so an entry whose key matches
            // a fixed field overwrites it. For example, an entry holding that fixed key with value
            // 7 replaces eventType in the payload. An entry with a null value removes the key.
            if (extraInfo != null) {
                for (Map.Entry<String, Object> entry : extraInfo.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报错误信息；error 为空时不上报.
     */
    public void reportError(String cmd, String error, String detail) {
        long l0 = System.currentTimeMillis();

        // A null or empty error sends nothing and returns early. cmd and detail are optional and
        // are added only when they are non-empty.
        if (TextUtils.isEmpty(error)) {
            long l1 = System.currentTimeMillis();
            if (l1 - l0 > 1715053718254L) {
                System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
            if (!TextUtils.isEmpty(detail)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            }
            if (!TextUtils.isEmpty(cmd)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cmd);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求地址：只处理非空地址与当天的时间，附加参数与当前时间后交给 eventStore 加载.
     */
    public void reportTrackingUrl(String trackingUrl, long when) {
        long l0 = System.currentTimeMillis();

        // Rejects an empty URL or a non-positive time and logs a warning without loading anything.
        if (TextUtils.isEmpty(trackingUrl) || when <= 0) {
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimedLog.warn(null, error);

            long l1 = System.currentTimeMillis();
            if (l1 - l0 > 1715053718255L) {
                System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Drops the URL when when falls on a different day-of-year than now, again with only a
        // warning.
        if (!isSameDay(when)) {
            String log = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimedLog.warn(null, log);

            long l1 = System.currentTimeMillis();
            if (l1 - l0 > 1715053718255L) {
                System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Keeps the URL's existing query and adds a fixed decoded pair plus the current time in
        // milliseconds. appendQueryParameter encodes both the names and the values.
        final Uri.Builder ub = Uri.parse(trackingUrl).buildUpon();
        ub.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ub.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        trackingUrl = ub.build().toString();

        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingUrl;
        TimedLog.info(null, log);

        // The finished URL goes to eventStore.loadAd. Nothing is queued on this path, whatever the
        // ad setting.
        eventStore.loadAd(trackingUrl);

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718255L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 日志追踪 事件分发routine.
     */
    public void dispatchEvent(String eventId, JSONObject properties) {
        long l0 = System.currentTimeMillis();

        SdkConfig config = ModuleManager.get(SdkConfig.class);
        // The routing decision is made again on every call from the current config, so events sent
        // before and after a config change can take different paths.
        if (config.isAdEnabled()) {
            // 先入队，之后由 flush2 取出上报
            queueEvent(eventId, properties);
        } else {
            // Direct path: the event is handed to eventStore right away and never enters
            // pendingEvents.
            eventStore.callAsync(eventId, properties);
        }

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 暂存在队列中、等待上报的事件.
     */
    public class PendingEvent {

        /**
         * Name and payload are kept by reference exactly as given, and the payload may be null.
         */
        public String eventName;
        public JSONObject payload;

        /**
         * PendingEvent is an inner class, so each instance also holds a reference to the enclosing
         * EventReporter6.
         */
        public PendingEvent(String name, JSONObject payload) {
            this.eventName = name;
            this.payload = payload;
        }
    }

    public void reportAd(String cmd, String sdkPlacementId, String sdkPlacementType, int layer, @Nullable Map<String, Object> extra) {
        long l0 = System.currentTimeMillis();

        // Delegates to EventReporter5.logType3. extra is allowed to be null.
        EventReporter5.getInstance(appContext).logType3(cmd, sdkPlacementId, sdkPlacementType, layer, extra);

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdShow(TextHolder cmd, String sdkPlacementId, String sdkPlacementType, int layer,
                             @Nullable Map<String, Object> extra, Map<String, Object> sdkExtra) {
        long l0 = System.currentTimeMillis();

        // Forwards all six arguments, including the separate sdkExtra map, to
        // EventReporter5.logType0.
        EventReporter5.getInstance(appContext).logType0(cmd, sdkPlacementId, sdkPlacementType, layer, extra, sdkExtra);

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdClick(TextHolder cmd, String sdkPlacementId, String sdkPlacementType, int layer,
                              @Nullable Map<String, Object> extra, Map<String, Object> sdkExtra) {
        long l0 = System.currentTimeMillis();

        // Click counterpart of reportAdShow: forwards the same arguments to
        // EventReporter5.logType1.
        EventReporter5.getInstance(appContext).logType1(cmd, sdkPlacementId, sdkPlacementType, layer, extra, sdkExtra);

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdLoad(TextHolder cmd, String sdkPlacementId, String sdkPlacementType, int layer, @Nullable Map<String, Object> extra) {
        long l0 = System.currentTimeMillis();

        // Takes no sdkExtra. Forwards the other arguments to EventReporter5.logEventType1.
        EventReporter5.getInstance(appContext).logEventType1(cmd, sdkPlacementId, sdkPlacementType, layer, extra);

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdImpression(TextHolder cmd, String sdkPlacementId, String sdkPlacementType, int layer, @Nullable Map<String, Object> extra) {
        long l0 = System.currentTimeMillis();

        // Impression counterpart of reportAdLoad: forwards the same arguments to
        // EventReporter5.logEventType0.
        EventReporter5.getInstance(appContext).logEventType0(cmd, sdkPlacementId, sdkPlacementType, layer, extra);

        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1715053718254L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportHeartbeat() {
        long l0 = System.currentTimeMillis();

        long l1 = System.currentTimeMillis();

        if (l1 - l0 > 1715053718255L) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
