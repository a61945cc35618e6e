/*
 * Reports play, pause, search and search-result events to Sensors Analytics. Each public method
 * starts from buildCommonProperties, which reads the cached drama index, then adds a fixed event
 * number and its own values and hands the object to sendEvent. A JSONException from any put is
 * caught and ignored, so that event is simply not sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingReporter {

    
    /**
     * Adds event number 4 plus the keyword, source and resultCount to the common properties.
     */
    public static void trackSearchResult(String keyword, String source, int resultCount) {
        try {
            JSONObject prop = buildCommonProperties();
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})); 
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword); 
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source); 
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCount); 
            sendEvent(prop);
        } catch (JSONException ignore) {
        }
    }

    
    /**
     * Event number 1 with one fixed decoded value and no arguments.
     */
    public static void trackPlay() {
        try {
            JSONObject prop = buildCommonProperties();
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})); 
            
            sendEvent(prop);
        } catch (JSONException ignore) {
        }
    }

    /**
     * Returns an empty object when no drama index is cached; balance and user id are each added
     * only when their nested object is non-null, while the episode count is added whenever an
     * index exists.
     */
    private static JSONObject buildCommonProperties() throws JSONException {
        JSONObject json = new JSONObject();
        DramaModels dramaIndex = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (dramaIndex != null) {
            int count = dramaIndex.episodeCount;
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count); 
            if (dramaIndex.balanceInfo != null) {
                double amount = dramaIndex.balanceInfo.balance;
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount); 
            }
            if (dramaIndex.userInfo != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaIndex.userInfo.user_id); 
            }
        }
        return json;
    }

    
    /**
     * Built like trackSearchResult but with event number 3 and no result count.
     */
    public static void trackSearch(String keyword, String source) {
        try {
            JSONObject prop = buildCommonProperties();
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})); 
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword); 
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source); 
            sendEvent(prop);
        } catch (JSONException ignore) {
        }
    }

    
    /**
     * Event number 2; otherwise built like trackPlay.
     */
    public static void trackPause() {
        try {
            JSONObject prop = buildCommonProperties();
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})); 
            sendEvent(prop);
        } catch (JSONException ignore) {
        }
    }

    /**
     * Passes the properties to the track call of the SensorsDataAPI shared instance under a
     * decoded event name.
     */
    private static void sendEvent(final JSONObject prop) {
        // For Sensors Analytics
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), prop); 

        if (FeatureFlags.isPushEnabled()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(prop.toString());
        }
    }
}
