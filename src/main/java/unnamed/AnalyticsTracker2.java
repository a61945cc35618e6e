/*
 * Collects analytics events and stored properties for an Android SDK and hands them to Reporter2.
 * Public tracking and sending methods funnel into dispatch, which either parks the event in
 * pendingEvents while PrivacyPolicyManager reports agreement, or builds a JSON payload and passes
 * it to Reporter2 as a reported event, a submit or a request, chosen by the type string. Event
 * payloads combine the cached device info map, the properties persisted in ConfigStore3 and the
 * caller's data. Every access to the persisted properties is synchronized on the store, and
 * initialize(false) refreshes device info and replays parked events. One shared instance is
 * created lazily through InstanceHolder.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton tracker; the constructor is private, so instances come only from InstanceHolder.
 */
public class AnalyticsTracker2 {
    private static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Persisted key/value properties held as a JSONObject; its monitor is also the lock for every
     * read-modify-write below.
     */
    private final ConfigStore3 store;
    /**
     * Holds a day string that isSameDay compares against today's formatted date.
     */
    private final SettingsStore lastDayStore;

    /**
     * Null until the first enqueue; additions and the replay loop both lock on the list itself.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Built on the first isSameDay call that finds a stored day, then reused.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Must be assigned before collectDeviceInfo runs, because that method copies it into the map
     * only when it is non-empty.
     */
    private String deviceId = null;
    /**
     * Unmodifiable snapshot from collectDeviceInfo; null until the constructor (when not agreed)
     * or initialize(false) fills it.
     */
    private Map<String, Object> deviceInfo;

    /**
     * Returns the holder's instance, so the first call triggers construction.
     */
    public static AnalyticsTracker2 getInstance() {
        long startTime = System.currentTimeMillis();
        AnalyticsTracker2 tracker;
        tracker = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719148L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return tracker;
    }

    /**
     * Appends the raw dispatch arguments so initialize can later resend them unchanged through
     * send.
     */
    private void enqueue(String eventType, String name, JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<>();
        }
        List<PendingEvent> events = this.pendingEvents;
        // Locks the same list monitor as the replay loop in initialize, so an append cannot
        // interleave with a flush.
        synchronized (events) {
            this.pendingEvents.add(new PendingEvent(eventType, name, data));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719148L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * Sends the name with an empty JSONObject, so the payload carries only device info, stored
     * properties and the fields dispatch derives.
     */
    public void trackEvent(String eventName) {
        long startTime = System.currentTimeMillis();
        send(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                ),
                eventName,
                new JSONObject()
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719148L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * Reads under the store lock so it never sees a half-finished removeKey, mergeData or
     * clearStore.
     */
    public JSONObject getStoredData() {
        long startTime = System.currentTimeMillis();
        JSONObject config;
        synchronized (this.store) {
            config = this.store.getConfig();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719148L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return config;
    }

    /**
     * Read, remove and save all happen under one lock, so a concurrent merge cannot be lost; an
     * absent key just saves the config unchanged.
     */
    public void removeKey(String key) {
        long startTime = System.currentTimeMillis();
        synchronized (this.store) {
            JSONObject config = this.store.getConfig();
            config.remove(key);
            this.store.saveConfig(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719148L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * Overwrites the persisted properties with an empty object; no read is needed, but the lock
     * still orders it against other updates.
     */
    public void clearStore() {
        long startTime = System.currentTimeMillis();
        synchronized (this.store) {
            this.store.saveConfig(new JSONObject());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719148L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * Like trackEvent, but the caller's data is copied into the event payload after the stored
     * properties.
     */
    public void trackEventWithData(String name, JSONObject data) {
        long startTime = System.currentTimeMillis();
        send(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                name,
                data
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719148L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * A null argument returns at once without touching the store.
     */
    public void mergeData(JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (data == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719148L) {
                System.out.println(elapsed +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }
            return;
        }
        synchronized (this.store) {
            JSONObject config = this.store.getConfig();
            // Merges the incoming keys into the loaded config object, which is then written back
            // while the lock is still held.
            ReportUtils3.mergeJsonIgnoreCase(data, config);
            this.store.saveConfig(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719148L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * Passing true does nothing; passing false refreshes the identifier and device info, then
     * replays every parked event.
     */
    public void initialize(boolean isSilent) {
        long startTime = System.currentTimeMillis();
        if (!isSilent) {
            // Set first because collectDeviceInfo reads deviceId when building the map.
            this.deviceId = DeviceInfo.getAndroidId(SdkCore.getApp());
            this.deviceInfo = this.collectDeviceInfo();
            List<PendingEvent> events = this.pendingEvents;
            if (events != null) {
                // Flush the events that were held back while sending was deferred
                synchronized (events) {
                    for (PendingEvent event : this.pendingEvents) {
                        // Each replay goes through send and dispatch again, so the agreement check
                        // is applied a second time.
                        this.send(event.type, event.name, event.data);
                    }
                    // Cleared after the loop so the same events are not replayed by a later
                    // initialize(false).
                    this.pendingEvents.clear();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719148L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Calls dispatch directly so the callbacks reach Reporter2; only the submit and request
     * branches use them, and the event branch ignores them.
     */
    public void sendWithCallback(JSONObject data, Callbacks3.SuccessCallback<JSONObject> success, Callbacks3.ErrorCallback failure) {
        long startTime = System.currentTimeMillis();
        dispatch(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                null,
                data,
                success,
                failure
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719148L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * Callback-free counterpart of sendWithCallback: goes through send, which passes null
     * callbacks and a null name.
     */
    public void sendData(JSONObject data) {
        long startTime = System.currentTimeMillis();
        send(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                null,
                data
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719148L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * Shared path for fire-and-forget calls: dispatch with both callbacks null.
     */
    private void send(String type, String name, JSONObject data) {
        long startTime = System.currentTimeMillis();
        dispatch(type, name, data, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719148L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * Routes one event: parks it, or builds a payload and picks reportEvent, submit or request by
     * comparing type with three fixed strings.
     */
    private void dispatch(String type, String name, JSONObject data, Callbacks3.SuccessCallback<JSONObject> success, Callbacks3.ErrorCallback failure) {
        long startTime = System.currentTimeMillis();

        // While isAgreed returns true nothing is sent; the event is stored with its original
        // arguments and no callback fires.
        if (PrivacyPolicyManager.getInstance().isAgreed()) {
            // Hold the event until initialize(false) is called
            enqueue(type, name, data);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719148L) {
                System.out.println(elapsed +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }
            return;
        }

        // A JSONException while building the payload is printed and the event is dropped without
        // calling either callback.
        try {
            if (
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
                    .equals(type)
            ) {
                // Event payload starts as a copy of deviceInfo; then stored properties and caller
                // data are copied in, in that order.
                JSONObject params = new JSONObject(this.deviceInfo);
                synchronized (this.store) {
                    // The copy happens inside the lock so a concurrent mergeData cannot change the
                    // config mid-copy.
                    ReportUtils3.copyJson(this.store.getConfig(), params);
                }
                ReportUtils3.copyJson(data, params);
                String networkType = NetworkTypeHelper.getNetworkTypeName(SdkCore.getApp());
                // Boolean flag: whether the current network type name equals one fixed name; the
                // name itself is stored under the next key.
                params.put(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        networkType.equals(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                )
                        )
                );
                params.put(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                        , networkType
                );
                // Stamp taken once here; with no stored day isSameDay yields true.
                long now = System.currentTimeMillis();
                params.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                        ),
                        this.isSameDay(now));

                // Overrides a payload entry only when params already has that key and deviceInfo
                // has its source key; otherwise the copied value stays.
                if (params.has(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ))
                        && this.deviceInfo.containsKey(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ))) {
                    params.put(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            this.deviceInfo.get(
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ))
                    );
                }
                // Only this branch uses name; submit and request ignore it.
                Reporter2.getInstance().reportEvent(name, params);
            } else {
                // Submit and request payloads contain only the caller's data, with no device info,
                // stored properties or derived fields.
                JSONObject params = new JSONObject();
                ReportUtils3.copyJson(data, params);
                if (
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                        .equals(type)
                ) {
                    Reporter2.getInstance().submit(params, success, failure);
                } else if (
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                        .equals(type)
                ) {
                    // A type matching none of the three strings falls through, and nothing is
                    // sent.
                    Reporter2.getInstance().request(params, success, failure);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053719148L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }


    /**
     * Returns whether the stored day string equals stamp formatted with the shared pattern; for
     * example, a stored value equal to today's formatted date gives true.
     */
    private boolean isSameDay(long stamp) {
        long startTime = System.currentTimeMillis();
        String lastDay = lastDayStore.getValue();
        // A null or empty stored value counts as the same day.
        if (TextUtils.isEmpty(lastDay)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719148L) {
                System.out.println(elapsed +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }
            return true;
        }
        if (this.dateFormat == null) {
            this.dateFormat = new SimpleDateFormat(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    Locale.getDefault()
            );
        }

        // Plain string equality, so the stored value must use exactly the same pattern and locale
        // formatting to match.
        boolean sameDay = lastDay.equals(this.dateFormat.format(Long.valueOf(stamp)));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719148L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }

        return sameDay;
    }

    /**
     * Builds the static description of app, SDK, OS, device and screen that every event payload
     * starts from.
     */
    private Map<String, Object> collectDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> info = new HashMap<>();
        info.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        // Any exception from ModuleManager or SdkConfig is swallowed; entries already put stay,
        // and later SdkConfig entries are skipped.
        try {
            SdkConfig config = ModuleManager.get(SdkConfig.class);
            info.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    config.getSlotId()
            );
            info.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                    )
                    ,
                    config.getSDKVersionCode()
            );
            // Stores the same SDK version code value under a second key.
            info.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    config.getSDKVersionCode()
            );
        } catch (Exception e) {
        }

        String releaseKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        // A null release string is replaced by a fixed fallback so the key is always present.
        String release = Build.VERSION.RELEASE;
        info.put(
                releaseKey,
                release == null ?
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) :
                        release
        );
        info.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                ReportUtils3.getBrand()
        );
        String model = Build.MODEL;
        // Empty or null model gets a fixed fallback; otherwise surrounding whitespace is trimmed.
        if (TextUtils.isEmpty(model)) {
            info.put(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}
                    ),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}
                    )
            );
        } else {
            info.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}
                    )
                    ,
                    model.trim()
            );
        }

        try {
            // If the package lookup fails, the version name key is left out and the failure is
            // logged under TAG.
            PackageInfo packageInfo = SdkCore.getApp().getPackageManager()
                    .getPackageInfo(SdkCore.getApp().getPackageName(), 0);
            info.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                    ),
                    packageInfo.versionName);
        } catch (Exception e) {
            String tag = TAG;
            TimedLog.error(
                    tag,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            TimedLog.logException(tag, e);
        }

        // Starting dimensions come from resource metrics; they remain the values unless the real
        // size is read below.
        DisplayMetrics displayMetrics = SdkCore.getApp().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        try {
            Display display = ((WindowManager) SdkCore.getApp()
                    .getSystemService(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    )).getDefaultDisplay();
            int rotation = display.getRotation();
            // Prefer the real screen size, which includes system decorations
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            }
            // Rotation and both dimensions go to ReportUtils3 helpers, and their result is stored
            // under each key.
            info.put(
                    StringDecoder.decode(
                            new byte[]{17, 74, 84, 71, 86, 86, 92, 103, 66, 80, 83, 65, 91},
                            new byte[]{}
                    ),
                    ReportUtils3.chooseIntIfNotZeroOrTwo(rotation, widthPixels, heightPixels)
            );
            info.put(
                    StringDecoder.decode(
                            new byte[]{17, 74, 84, 71, 86, 86, 92, 103, 93, 92, 94, 82, 91, 71},
                            new byte[]{}
                    ),
                    ReportUtils3.chooseIntIfZeroOrTwo(rotation, widthPixels, heightPixels)
            );
        } catch (Exception e) {
            // Fallback stores the current width and height: metrics values if the failure came
            // before getRealSize, real size if it came after.
            info.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    widthPixels
            );
            info.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    heightPixels
            );
        }

        // The identifier is added only when non-empty, which is why callers assign deviceId before
        // calling this method.
        if (!TextUtils.isEmpty(this.deviceId)) {
            info.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                    )
                    , this.deviceId);
        }

        // Wrapped as unmodifiable because the map is shared across dispatches; each event copies
        // it into a new JSONObject.
        Map<String, Object> result = Collections.unmodifiableMap(info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719148L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return result;
    }

    /**
     * Mirrors the dispatch gate: device info is gathered now only when not agreed, otherwise it
     * waits for initialize(false).
     */
    private AnalyticsTracker2() {
        if (!PrivacyPolicyManager.getInstance().isAgreed()) {
            this.deviceId = DeviceInfo.getAndroidId(SdkCore.getApp());
            this.deviceInfo = this.collectDeviceInfo();
        }

        // Stores are created after device info; collectDeviceInfo does not read them, so this
        // order is harmless.
        this.store = new ConfigStore3();
        this.lastDayStore = new SettingsStore();
    }

    /**
     * The JVM initializes this class once, on its first use, so the tracker is built lazily and
     * its constructor runs exactly once.
     */
    public static class InstanceHolder {
        private static final AnalyticsTracker2 instance = new AnalyticsTracker2();

        private InstanceHolder() {
        }

        public static AnalyticsTracker2 getInstance() {
            long startTime = System.currentTimeMillis();
            AnalyticsTracker2 tracker = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719148L) {
                System.out.println(elapsed +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }

            return tracker;
        }
    }

    /**
     * Plain holder for dispatch arguments; being a non-static inner class, each instance also
     * keeps a reference to its tracker.
     */
    public class PendingEvent {
        public String type;
        public String name;
        public JSONObject data;

        public PendingEvent(String type, String name, JSONObject data) {
            this.type = type;
            this.name = name;
            this.data = data;
        }
    }

    /**
     * Each constant is computed once, when the interface is first initialized, by calling
     * StringDecoder.
     */
    public interface Keys {
        String KEY_TYPE = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String KEY_NAME = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String KEY_DATA = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
