/*
 * Holds two immutable strings; getParams builds a new map on every call holding extraValue under
 * its own key, deviceId, and the platform fixed to android.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DeviceParams implements AdListener6 {

    public final String extraValue;

    public final String deviceId;

    public DeviceParams(String extraValue, String deviceId) {
        this.extraValue = extraValue;
        this.deviceId = deviceId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("", extraValue);
        map.put("device_id", deviceId);
        map.put("device_platform", "android");
        return map;
    }
}
