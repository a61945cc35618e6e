package com.syvetor.basis.statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdController2;

/**
 * SensorsData events of an ad controller: shown, exposed, and shown for a source key. Reached as
 * {@code SensorsMustangAD.Companion.getInstance()}.
 */
public class SensorsMustangAD {

    /**
     * Kotlin-companion form in Java, so callers written as
     * SensorsMustangAD.Companion.getInstance() keep working.
     */
    public static final Companion Companion = new Companion();

    private static final String EVENT_SHOW = "AdShow";
    private static final String EVENT_EXPOSURE = "AdExposure";
    private static final String EVENT_SHOW_SOURCE = "AdShowSource";

    /**
     * Made with the class. The constructor is private, so this is the only instance.
     */
    private static final SensorsMustangAD INSTANCE = new SensorsMustangAD();

    public static final class Companion {
        private Companion() {
        }

        public SensorsMustangAD getInstance() {
            return INSTANCE;
        }
    }

    private SensorsMustangAD() {
    }

    private static JSONObject properties(AdController2 controller) {
        JSONObject json = new JSONObject();
        // With no controller or no info, the event is still tracked, with no properties.
        if (controller != null && controller.getInfo() != null) {
            try {
                json.put("placement_id", controller.getInfo().getPlacementId());
                // put throws only for a NaN or infinite eCPM. Then placement_id is already in and
                // the eCPM alone is left out.
                json.put("ecpm", controller.getInfo().getEcpm());
            } catch (JSONException ignored) {
            }
        }
        return json;
    }

    public void trackShow(AdController2 controller) {
        SensorsDataAPI.sharedInstance().track(EVENT_SHOW, properties(controller));
    }

    public void trackExposure(AdController2 controller) {
        SensorsDataAPI.sharedInstance().track(EVENT_EXPOSURE, properties(controller));
    }

    public void trackShowSource(AdController2 controller, String source) {
        JSONObject json = properties(controller);
        try {
            // A null source removes the key, so the event goes without it.
            json.put("source", source);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track(EVENT_SHOW_SOURCE, json);
    }
}
