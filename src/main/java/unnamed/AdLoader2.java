package unnamed;

import android.content.Context;

public interface AdLoader2 {
    boolean isAvailable(Context context, String adId);

    void attach(AdLoader2 otherLoader);

    AdLoader2 copy();

    /** The load round's note in the position manager's log, once a controller has dispatched its loaders. */
    class ReportTask {
        private final AdLoadManager3 manager;

        public ReportTask(AdLoadManager3 manager) {
            this.manager = manager;
        }

        public void destroy() {
            if (manager != null) manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + manager.getStatInfo());
        }

        public void clearListeners() {
            destroy();
        }
    }
}
