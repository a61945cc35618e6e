/*
 * Builds JSON analytics events for one app session and passes each to AnalyticsHelper.trackEvent,
 * keeping all progress in static fields shared by every caller. createEvent starts each payload
 * with a name, an integer type and the cached isEnabled flag. Helpers such as addDuration,
 * addSessionId, addEndTime, addNetworkType and addFields then append fields, and most report
 * methods move currentState to a float stage. The mark methods record start, foreground and
 * background timestamps once each, and later durations are measured from these. AtomicBoolean
 * guards make the start, stop, detail, flag, consent and error events one-shot, and a reportStop
 * that comes before reportStart is held in deferredStart and sent once reportStart runs.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so one reporting state exists for the loaded class and all callers read
 * and write the same timestamps, flags and stage.
 */
public class EventReporter2 {
    // 状态常量
    public static final float LEVEL_1 = 1.0f;
    /**
     * These are stage values stored in currentState: whole numbers mark main stages and decimals
     * mark sub-stages, e.g. reportSwitchBase stores 2.11 or 2.12. Comparisons here use only
     * LEVEL_1, LEVEL_7 and LEVEL_8, in reportWarning and reportError, so the sub-stage digits do
     * not affect sending in this class.
     */
    public static final float LEVEL_2 = 2.0f;
    public static final float STATE_2_1 = 2.1f;
    public static final float STATE_2_2 = 2.2f;
    public static final float STATE_2_3 = 2.3f;
    public static final float STATE_2_4 = 2.4f;
    public static final float STATE_2_5 = 2.5f;
    public static final float STATE_2_11 = 2.11f;
    public static final float STATE_2_12 = 2.12f;
    public static final float STATE_2_21 = 2.21f;
    public static final float STATE_2_22 = 2.22f;
    public static final float STATE_2_31 = 2.31f;
    public static final float STATE_2_32 = 2.32f;
    public static final float STATE_2_41 = 2.41f;
    public static final float STATE_2_42 = 2.42f;
    public static final float STATE_2_51 = 2.51f;
    public static final float STATE_2_52 = 2.52f;
    public static final float LEVEL_3 = 3.0f;
    public static final float STATE_4_1 = 4.1f;
    public static final float STATE_4_2 = 4.2f;
    public static final float STATE_4_3 = 4.3f;
    public static final float LEVEL_6 = 6.0f;
    public static final float LEVEL_7 = 7.0f;
    public static final float LEVEL_8 = 8.0f;
    public static final float LEVEL_9 = 9.0f;
    public static final float LEVEL_10 = 10.0f;
    public static final float STATE_5_1 = 5.1f;
    public static final float STATE_5_2 = 5.2f;
    
    /**
     * Millisecond timestamps from System.currentTimeMillis. Zero means not yet recorded, and each
     * mark method tests for zero before writing, so the first call wins and later calls keep the
     * original time.
     */
    public static long appStartTime;
    public static long foregroundTime;
    public static long backgroundTime;
    /**
     * Set only by reportStop. addEndTime measures from it, and stays silent while it is still
     * zero.
     */
    public static long endTime;
    /**
     * Starts at 0.0, below LEVEL_1, so reportWarning and reportError send nothing until a report
     * method raises it. reportStop stores the int TYPE_END, which widens to 7.0 and equals
     * LEVEL_7.
     */
    public static float currentState;
    
    // 状态标志
    public static String sessionId = "";
    /**
     * Set by reportStop when it runs before reportStart. reportStart reads it, sends it as a field
     * and then issues the stop itself.
     */
    public static final AtomicBoolean deferredStart = new AtomicBoolean(false);
    public static final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Makes the end event one-shot: only the first reportStop after start records endTime and
     * sends.
     */
    public static final AtomicBoolean ended = new AtomicBoolean(false);
    /**
     * Shared by reportWarning and reportError, so whichever first passes its stage check is the
     * only error-type event ever sent.
     */
    public static final AtomicBoolean errorReported = new AtomicBoolean(false);
    /**
     * Shared by reportDetail, reportCustomEvent and reportDetailLabel, so only the first of the
     * three to run emits anything.
     */
    public static final AtomicBoolean detailSent = new AtomicBoolean(false);
    public static final AtomicBoolean flagSent = new AtomicBoolean(false);
    /**
     * Shared by reportOption and endPlay, so only one of them sends, and it sends once.
     */
    public static final AtomicBoolean consentSent = new AtomicBoolean(false);
    public static final AtomicBoolean spareFlag = new AtomicBoolean(false);

    /**
     * Null means not loaded yet. isEnabled fills it from SettingsManager2 on first use, and
     * resetCache clears it so the next createEvent reads the setting again.
     */
    public static Boolean cachedEnabled = null;

    // 事件类型
    private static final int TYPE_GENERAL = 50;
    /**
     * Integer codes that createEvent writes as the event type. TYPE_GENERAL is shared by the
     * pulse, refresh, heartbeat, idle and sync reports, which differ in name and addFields key,
     * and TYPE_COUNTER carries the five on/off switch reports.
     */
    private static final int TYPE_INIT = 1;
    private static final int TYPE_LAUNCH = 2;
    private static final int TYPE_STOP = 3;
    private static final int TYPE_BEGIN_PLAY = 4;
    private static final int TYPE_END_PLAY = 5;
    private static final int TYPE_START = 6;
    private static final int TYPE_END = 7;
    private static final int TYPE_START_THREE = 9;
    private static final int TYPE_START_FOUR = 10;
    private static final int TYPE_COUNTER = 51;

    public static final String keyStringA = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String keyStringB = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * Keeps the first non-empty id. Once sessionId holds a value, later calls are ignored, and
     * null or empty ids never replace it.
     */
    public static void setSessionId(String id) {
        if (TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(id)) {
            sessionId = id;
        }
    }

    /**
     * Single route to reportStop, used by finishSession, endSession and the deferred branch of
     * reportStart.
     */
    private static void stopReporting() {
        reportStop();
    }

    /**
     * Every event starts here with three fields: name, type and isEnabled(). If a put throws
     * JSONException, the trace is printed and the object is returned with the fields already set,
     * so callers always get a non-null object. isEnabled is evaluated for each event, so a
     * resetCache between events can change this flag.
     */
    @NonNull
    public static JSONObject createEvent(@NonNull String name, int type) {
        JSONObject json = new JSONObject();
        try {
            json.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    name);
            json.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    type);
            json.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    isEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same effect as endSession. Both only forward to reportStop, so a call before reportStart is
     * deferred rather than sent.
     */
    public static void finishSession() {
        stopReporting();
    }

    public static void endSession() {
        stopReporting();
    }

    /**
     * Sends a TYPE_COUNTER event with a key field and an on/off value label chosen by isOn, then
     * stores 2.31 for on or 2.32 for off. It is not one-shot, so each call sends.
     */
    public static void reportSwitchLong(boolean isOn) {
        JSONObject createEvent = createEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TYPE_COUNTER);
        String key = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        // The two byte arrays select the label for each state. All five switch reporters use this
        // same pair, so changing it here alone would make their values differ.
        String value = isOn
                ? StringDecoder.decode(
                new byte[]{(byte) -48, (byte) -87, (byte) -69, (byte) -45, (byte) -73, (byte) -68},
                new byte[]{})
                : StringDecoder.decode(
                new byte[]{(byte) -45, (byte) -78, (byte) -91, (byte) -46, (byte) -120, (byte) -82},
                new byte[]{});
        addFields(createEvent, key, value);
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                createEvent);
        // The stage is set unconditionally. A switch report after reportStop moves currentState
        // from 7.0 back to 2.31, so reportWarning's stage check would pass again, though
        // errorReported still limits it to one send.
        if (isOn) {
            currentState = STATE_2_31;
        } else {
            currentState = STATE_2_32;
        }
    }

    /**
     * Same pattern as reportSwitchLong, but it stores 2.41 for on and 2.42 for off.
     */
    public static void reportSwitchExt(boolean isOn) {
        JSONObject createEvent = createEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TYPE_COUNTER);
        String key = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String value = isOn
                ? StringDecoder.decode(
                new byte[]{(byte) -48, (byte) -87, (byte) -69, (byte) -45, (byte) -73, (byte) -68},
                new byte[]{})
                : StringDecoder.decode(
                new byte[]{(byte) -45, (byte) -78, (byte) -91, (byte) -46, (byte) -120, (byte) -82},
                new byte[]{});
        addFields(createEvent, key, value);
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                createEvent);
        if (isOn) {
            currentState = STATE_2_41;
        } else {
            currentState = STATE_2_42;
        }
    }

    /**
     * One-shot through consentSent, which endPlay shares. Whichever runs first sends a
     * TYPE_END_PLAY event with both durations and the boolean, then stores 5.2 here or 5.1 in
     * endPlay; after that, calls to either method do nothing.
     */
    public static void reportOption(boolean value) {
        if (consentSent.compareAndSet(false, true)) {
            JSONObject createEvent = createEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    TYPE_END_PLAY);
            addDuration(createEvent);
            try {
                createEvent.put(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    createEvent);
            currentState = STATE_5_2;
        }
    }

    public static void addEndTime(@NonNull JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            if (endTime > 0) {
                json.put(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        System.currentTimeMillis() - endTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a TYPE_GENERAL event and stores 2.5. The literal empty value is dropped by addFields,
     * so only the first addFields field is added beside the createEvent fields.
     */
    public static void reportPulse() {
        JSONObject createEvent = createEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TYPE_GENERAL);
        addFields(createEvent,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                "");
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                createEvent);
        currentState = STATE_2_5;
    }

    /**
     * Same shape as reportPulse, but it stores 2.4. It is not one-shot, so each call sends and
     * resets the stage.
     */
    public static void reportRefresh() {
        JSONObject createEvent = createEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TYPE_GENERAL);
        addFields(createEvent,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                "");
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                createEvent);
        currentState = STATE_2_4;
    }

    /**
     * One-shot through detailSent. Caller fields are copied over the base event, so a source key
     * equal to a createEvent key replaces that value. addDuration runs after the copy, so its keys
     * win over copied ones with the same name. Stores 4.2.
     */
    public static void reportDetail(JSONObject json) {
        if (detailSent.compareAndSet(false, true)) {
            JSONObject createEvent = createEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    TYPE_BEGIN_PLAY);
            copyFields(createEvent, json);
            addDuration(createEvent);
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    createEvent);
            currentState = STATE_4_2;
        }
    }

    /**
     * Same TYPE_GENERAL pattern as reportPulse, storing 2.1.
     */
    public static void reportHeartbeat() {
        JSONObject createEvent = createEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TYPE_GENERAL);
        addFields(createEvent,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                "");
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                createEvent);
        currentState = STATE_2_1;
    }

    /**
     * Lazy cached read. The first call stores SettingsManager2's result, and the value stays fixed
     * until resetCache sets it back to null.
     */
    public static boolean isEnabled() {
        if (cachedEnabled == null) {
            cachedEnabled = SettingsManager2.getInstance().isStoredValueChanged();
        }
        return cachedEnabled;
    }

    public static void resetCache() {
        cachedEnabled = null;
    }

    /**
     * Same body as reportDetail but stores 4.3. It does nothing if reportDetail or
     * reportDetailLabel has already claimed detailSent.
     */
    public static void reportCustomEvent(JSONObject json) {
        if (detailSent.compareAndSet(false, true)) {
            JSONObject createEvent = createEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    TYPE_BEGIN_PLAY);
            copyFields(createEvent, json);
            addDuration(createEvent);
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    createEvent);
            currentState = STATE_4_3;
        }
    }

    /**
     * Sends only while currentState is in the range 1.0 up to but not including 7.0. For example,
     * after reportStart (6.0) it sends, and after reportStop (7.0) it returns. It shares
     * errorReported with reportError, so at most one of the two is ever sent.
     */
    public static void reportWarning(@NonNull String str) {
        if (currentState < LEVEL_1) {
            return;
        }
        if (currentState >= LEVEL_7) {
            return;
        }
        if (errorReported.compareAndSet(false, true)) {
            JSONObject createEvent = createEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    TYPE_START_THREE);
            // The payload adds durations, the message, the session id and, if a stop was recorded,
            // the time since that stop. addSessionId and addEndTime each skip their field when
            // their source is unset.
            addDuration(createEvent);
            try {
                createEvent.put(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addSessionId(createEvent);
            addEndTime(createEvent);
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    createEvent);
        }
    }

    /**
     * Same TYPE_GENERAL pattern as reportPulse, storing 2.2.
     */
    public static void reportIdle() {
        JSONObject createEvent = createEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TYPE_GENERAL);
        addFields(createEvent,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                "");
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                createEvent);
        currentState = STATE_2_2;
    }

    /**
     * Switch report like reportSwitchLong, storing 2.51 for on or 2.52 for off.
     */
    public static void reportSwitchExtEnabled(boolean isOn) {
        JSONObject createEvent = createEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TYPE_COUNTER);
        String key = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String value = isOn
                ? StringDecoder.decode(
                new byte[]{(byte) -48, (byte) -87, (byte) -69, (byte) -45, (byte) -73, (byte) -68},
                new byte[]{})
                : StringDecoder.decode(
                new byte[]{(byte) -45, (byte) -78, (byte) -91, (byte) -46, (byte) -120, (byte) -82},
                new byte[]{});
        addFields(createEvent, key, value);
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                createEvent);
        if (isOn) {
            currentState = STATE_2_51;
        } else {
            currentState = STATE_2_52;
        }
    }

    /**
     * Same TYPE_GENERAL pattern as reportPulse, storing 2.3.
     */
    public static void reportSync() {
        JSONObject createEvent = createEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TYPE_GENERAL);
        addFields(createEvent,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                "");
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                createEvent);
        currentState = STATE_2_3;
    }

    /**
     * Sends a TYPE_INIT event with only the createEvent fields, then stores 1.0, the lowest stage
     * that reportWarning and reportError accept.
     */
    public static void reportInit() {
        JSONObject createEvent = createEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TYPE_INIT);
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                createEvent);
        currentState = LEVEL_1;
    }

    /**
     * Records the foreground time once. After that, addDuration adds a second elapsed field
     * measured from it. reportFlag calls this.
     */
    public static void markForegroundTime() {
        if (foregroundTime == 0) {
            foregroundTime = System.currentTimeMillis();
            String tag = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + foregroundTime;
        }
    }

    /**
     * Once the ended flag is won, endTime is recorded before anything else, so later reportError
     * calls can add time since stop. The event then gets the addNetworkType field, the time since
     * the background mark and the session id, and the stage becomes 7.0. Any later call does
     * nothing.
     */
    public static void reportStop() {
        // Not started yet: remember the request so reportStart sends it later
        if (!started.get()) {
            deferredStart.set(true);
            return;
        }
        if (ended.compareAndSet(false, true)) {
            endTime = System.currentTimeMillis();
            JSONObject createEvent = createEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    TYPE_END);
            addNetworkType(createEvent);
            try {
                // reportStart sets backgroundTime just before it calls stopReporting on the
                // deferred path, so there this value is only the short gap inside reportStart.
                if (backgroundTime > 0) {
                    createEvent.put(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}),
                            System.currentTimeMillis() - backgroundTime);
                }
                addSessionId(createEvent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    createEvent);
            // TYPE_END is the int 7, stored as 7.0, which equals LEVEL_7. From then on
            // reportWarning returns early, while reportError still passes its check because 7.0 is
            // below 8.0.
            currentState = TYPE_END;
        }
    }

    /**
     * One-shot through started. Sends TYPE_START with the addNetworkType field and the deferred
     * flag, stores 6.0 and marks the background time. If a stop came earlier, it sends that stop
     * right after, so a stop before start becomes start followed by stop.
     */
    public static void reportStart() {
        if (started.compareAndSet(false, true)) {
            // Read after started has been set. From this point reportStop sends directly instead
            // of writing deferredStart.
            boolean deferred = deferredStart.get();
            JSONObject createEvent = createEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    TYPE_START);
            addNetworkType(createEvent);
            try {
                createEvent.put(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        deferred);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    createEvent);
            currentState = LEVEL_6;
            // This runs before stopReporting, so the deferred reportStop finds backgroundTime
            // above zero and includes the elapsed field.
            markBackgroundTime();
            if (deferred) {
                stopReporting();
            }
        }
    }

    /**
     * Copies each top-level key of source into target and overwrites any key target already has;
     * nested objects are put by reference. If either side is null it returns. Any exception ends
     * the loop, and keys copied before it stay in place.
     */
    public static void copyFields(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                target.put(key, source.get(key));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both elapsed values come from one clock read, so they share the same instant. Example: start
     * 10000, foreground 12000 and now 15000 give 5000 and 3000. The first value needs
     * markStartTime to have run; otherwise appStartTime is 0 and the value equals the raw current
     * time.
     */
    public static void addDuration(@NonNull JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            long currentTime = System.currentTimeMillis();
            json.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    currentTime - appStartTime);
            if (foregroundTime > 0) {
                json.put(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        currentTime - foregroundTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the background time once. reportStart calls it, and reportStop measures its elapsed
     * field from it.
     */
    public static void markBackgroundTime() {
        if (backgroundTime == 0) {
            backgroundTime = System.currentTimeMillis();
            String tag = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + backgroundTime;
        }
    }

    /**
     * Chooses one of three labels in a fixed order: the DeviceRiskChecker result first, then the
     * SettingsManager2 feature flag, then a default. When the risk check is true, the feature flag
     * is not consulted. reportStart and reportStop use it.
     */
    public static void addNetworkType(@NonNull JSONObject json) {
        if (json == null) {
            return;
        }

        String networkType;
        if (DeviceRiskChecker.isEnvironmentUnsafe(AppHelper.getApplication())) {
            networkType = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        } else if (SettingsManager2.getInstance().isFeatureActive()) {
            networkType = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        } else {
            networkType = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        }

        try {
            json.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    networkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The counterpart of reportOption through the shared consentSent flag. It sends the same
     * TYPE_END_PLAY event shape but stores 5.1.
     */
    public static void endPlay(boolean isEnabled) {
        if (consentSent.compareAndSet(false, true)) {
            JSONObject createEvent = createEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    TYPE_END_PLAY);
            addDuration(createEvent);
            try {
                createEvent.put(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        isEnabled);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    createEvent);
            currentState = STATE_5_1;
        }
    }

    /**
     * Switch report like reportSwitchLong, storing 2.21 for on or 2.22 for off.
     */
    public static void reportSwitchState(boolean isOn) {
        JSONObject createEvent = createEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TYPE_COUNTER);
        String key = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String value = isOn
                ? StringDecoder.decode(
                new byte[]{(byte) -48, (byte) -87, (byte) -69, (byte) -45, (byte) -73, (byte) -68},
                new byte[]{})
                : StringDecoder.decode(
                new byte[]{(byte) -45, (byte) -78, (byte) -91, (byte) -46, (byte) -120, (byte) -82},
                new byte[]{});
        addFields(createEvent, key, value);
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                createEvent);
        if (isOn) {
            currentState = STATE_2_21;
        } else {
            currentState = STATE_2_22;
        }
    }

    /**
     * Switch report like reportSwitchLong, storing 2.11 for on or 2.12 for off.
     */
    public static void reportSwitchBase(boolean isOn) {
        JSONObject createEvent = createEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TYPE_COUNTER);
        String key = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String value = isOn
                ? StringDecoder.decode(
                new byte[]{(byte) -48, (byte) -87, (byte) -69, (byte) -45, (byte) -73, (byte) -68},
                new byte[]{})
                : StringDecoder.decode(
                new byte[]{(byte) -45, (byte) -78, (byte) -91, (byte) -46, (byte) -120, (byte) -82},
                new byte[]{});
        addFields(createEvent, key, value);
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                createEvent);
        if (isOn) {
            currentState = STATE_2_11;
        } else {
            currentState = STATE_2_12;
        }
    }

    /**
     * Writes each of the two values under its own key, and only when the value is non-empty. A
     * null or empty value is skipped, so the TYPE_GENERAL reports that pass an empty value add
     * only the first field, while the switch reports add both.
     */
    public static void addFields(@NonNull JSONObject json, @NonNull String str, String value) {
        if (json == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(str)) {
                json.put(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        str);
            }
            if (!TextUtils.isEmpty(value)) {
                json.put(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the base time for addDuration's first field once. Later calls keep the first value.
     */
    public static void markStartTime() {
        if (appStartTime == 0) {
            appStartTime = System.currentTimeMillis();
            String tag = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + appStartTime;
        }
    }

    /**
     * Third member of the detailSent group. Same body as reportDetail, but it stores 4.1.
     */
    public static void reportDetailLabel(JSONObject json) {
        if (detailSent.compareAndSet(false, true)) {
            JSONObject createEvent = createEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    TYPE_BEGIN_PLAY);
            copyFields(createEvent, json);
            addDuration(createEvent);
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    createEvent);
            currentState = STATE_4_1;
        }
    }

    /**
     * One-shot through flagSent. Sends a TYPE_STOP event with the boolean and stores 3.0, then
     * marks the foreground time so later addDuration calls include the second elapsed field.
     */
    public static void reportFlag(boolean value) {
        if (flagSent.compareAndSet(false, true)) {
            JSONObject createEvent = createEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    TYPE_STOP);
            try {
                createEvent.put(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    createEvent);
            currentState = LEVEL_3;
            markForegroundTime();
        }
    }

    /**
     * Sends TYPE_LAUNCH with only the createEvent fields and stores 2.0. It is not guarded, so
     * each call sends and resets the stage.
     */
    public static void reportLaunch() {
        JSONObject createEvent = createEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TYPE_LAUNCH);
        AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                createEvent);
        currentState = LEVEL_2;
    }

    /**
     * Sends only while currentState is in the range 1.0 up to but not including 8.0. Unlike
     * reportWarning, it still sends after reportStop (7.0), when addEndTime adds the time since
     * stop. It shares errorReported with reportWarning, so at most one of the two is sent.
     */
    public static void reportError(@NonNull String str) {
        if (currentState < LEVEL_1) {
            return;
        }
        if (currentState >= LEVEL_8) {
            return;
        }
        if (errorReported.compareAndSet(false, true)) {
            JSONObject createEvent = createEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    TYPE_START_FOUR);
            addDuration(createEvent);
            try {
                createEvent.put(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addSessionId(createEvent);
            addEndTime(createEvent);
            AnalyticsHelper.trackEvent(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    createEvent);
        }
    }

    /**
     * Adds the session id to stop, warning and error events, but only after setSessionId has
     * stored a non-empty id.
     */
    public static void addSessionId(@NonNull JSONObject json) {
        if (json == null) {
            return;
        }
        if (!TextUtils.isEmpty(sessionId)) {
            try {
                json.put(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        sessionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
