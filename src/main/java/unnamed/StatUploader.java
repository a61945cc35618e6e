/*
 * Turns a list of Stat records into one JSON payload and passes it to a JsonCallback; StatUtils
 * builds the payload using the elapsed-realtime instant captured when this uploader was created.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatUploader {
    private final JsonCallback sender;
    private final long startRealtime;
    
    public StatUploader(JsonCallback sender) {
        this.sender = sender;
        // SystemClock.elapsedRealtime counts from boot and is not moved by wall-clock changes, so
        // this start instant stays comparable with later elapsed-realtime readings.
        this.startRealtime = SystemClock.elapsedRealtime();
    }
    
    public void upload(List<Stat> stats) {
        long startTime = System.currentTimeMillis();
        // A null or empty list sends nothing.
        if (stats == null || stats.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718261L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        JSONObject payload = StatUtils.buildUploadPayload(stats, startRealtime);
        // A null payload from StatUtils is dropped too; otherwise the payload goes to the sender
        // synchronously on the calling thread.
        if (payload == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718261L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        sender.onResponse(payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
