/*
 * Converts between JSON and Stat records and starts background handler threads. parseStrings turns
 * each element of an array in the input into a new Stat through createStat, which stamps a fresh
 * id from IdGenerator and a cache time from TimeSync and clears both upload flags.
 * buildUploadPayload goes the other way, wrapping a list of Stats into one JSON object holding an
 * array of events. createDefaultHandler delegates to createHandler with no callback.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {
    /**
     * Returns null for null input or when the array field is missing or empty, never an empty
     * list; otherwise one Stat per element, in array order.
     */
    @Nullable
    public static List<Stat> parseStrings(JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718258L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (array != null && array.length() != 0) {
            // Sized to the array length up front, since exactly one Stat is added per element.
            ArrayList arrayList = new ArrayList(array.length());
            for (int i = 0; i < array.length(); i++) {
                // The event name is read from one string field of the element, and the whole
                // element is stored as the Stat's content.
                arrayList.add(createStat(array.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})), array.optJSONObject(i)));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718258L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return arrayList;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Starts a new HandlerThread named name and binds the Handler to its looper; getLooper blocks
     * until the started thread has prepared its looper, so start must come first. Nothing here
     * quits the looper, so the thread keeps running after return.
     */
    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Returns null if a JSONException stops the build before the events array is added; otherwise
     * returns the payload, even for an empty list, which gives an empty events array.
     */
    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> list, long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        JSONArray events = new JSONArray();
        try {
            // Taken once before the loop, so every event in one payload shares the same unique id
            // and current time.
            long currentTime = TimeSync.getCurrentTime();
            String uniqueId = IdGenerator.generateUniqueId();
            for (Stat stat : list) {
                JSONObject event = new JSONObject();
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                // An unparsable content string throws JSONException here, which abandons the whole
                // payload rather than skipping one event.
                JSONObject content = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                // The session id is written both on the event and inside its content.
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                // time the stat has spent in the cache
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime - stat.statCacheTime);
                events.put(event);
            }
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), events);
        } catch (JSONException e) {
            // The exception is not rethrown, so callers see only the null return.
            logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // The events key is present only if the loop finished without an exception.
        if (payload.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718258L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // The message itself is not recorded anywhere.
    public static void logMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The session id is a freshly generated id rather than one passed in, and null json becomes
     * empty content; both upload flags start false.
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator.generateUniqueId();
        stat.eventName = eventName;
        stat.content = json == null ? "" : json.toString();
        stat.statCacheTime = TimeSync.getCurrentTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    /**
     * With a null callback, messages reach the base Handler's empty handleMessage, so only posted
     * Runnables do work.
     */
    @NonNull
    public static Handler createDefaultHandler(@NonNull String name) {
        long currentTimeMillis = System.currentTimeMillis();
        Handler handler = createHandler(name, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
}
