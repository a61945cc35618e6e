/*
 * Reports placement events to Sensors analytics. trackPosition maps a position index to a decoded
 * placement label and adds the drama count from the DataCenter singleton when it is positive. It
 * then passes the JSON properties to sendEvent, which tracks them under a decoded event name on
 * the shared SensorsDataAPI instance.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
    
    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), properties);
        
        if (FeatureFlags.isPushEnabled()) {
        
            StringDecoder.decode(new byte[]{}, new byte[]{});
        
            String jsonString = JsonUtils.formatJson(properties.toString());
            String propertiesStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonString;
        }
    }
    
    public static void trackPosition(int position) {
        String placement = "";
        // Only positions 0, 1 and 2 get a label; any other value leaves placement empty, and the
        // check below then sends nothing.
        switch (position) {
            case 0:
                placement = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 1:
                placement = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 2:
                placement = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
        }
        
        if (!TextUtils.isEmpty(placement)) {
            // A JSONException from put is caught and ignored, so the event is dropped without any
            // report.
            try {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placement);
                
                DataCenter dataCenter = DataCenter.Companion.getInstance();
                int count = DataCenter.Companion.getDramaCount(dataCenter);
                // A count of zero or less is left out of the properties instead of being sent.
                if (count > 0) {
                    obj.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), count);
                }
                
                sendEvent(obj);
            } catch (JSONException e) {
            }
        }
    }
}
