/*
 * Builds a device identifier by joining the Android ID from the component provider, a random UUID,
 * wall-clock millis and elapsed-realtime nanos, then hashing the result with Md5Utils.md5.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.UUID;

public class DeviceIdGenerator {

    public static String generateDeviceId() {
        String androidId = "";
        // If the lookup throws, androidId stays empty and the ID is still built from the random
        // and time parts.
        try {
            androidId = ComponentManager.Companion.getInstance().getDeviceProvider().getAndroidId();
        } catch (Exception ignored) {
        }

        StringBuilder sb = new StringBuilder();
        sb.append(androidId)
                .append(UUID.randomUUID().toString())
                .append(System.currentTimeMillis())
                .append(SystemClock.elapsedRealtimeNanos());

        return Md5Utils.md5(sb.toString());
    }
}
