/*
 * Keeps one process-wide Listener2 in a static field: setting replaces any earlier listener and
 * clearing drops it, so callers check hasListener or a null result before calling back. The
 * interface pairs a play-state callback with start, progress, success and failure callbacks for a
 * DownloadTask5.
 */
package unnamed;

public class ListenerHolder {

    /** 下载监听器 */
    private static Listener2 listener;

    /**
     * 是否有监听器
     */
    public static boolean hasListener() {
        return getListener() != null;
    }

    /**
     * 设置监听器
     */
    public static void setListener(Listener2 listener1) {
        // The static reference keeps the listener reachable until it is replaced or clearListener
        // runs.
        listener = listener1;
    }

    /**
     * 清除监听器
     */
    public static void clearListener() {
        listener = null;
    }

    /**
     * 获取监听器
     */
    public static Listener2 getListener() {
        return listener;
    }

    /**
     * 下载状态监听
     */
    public interface Listener2 {

        /**
         * 播放状态改变
         */
        void onPlayStateChanged(int position, boolean isPlaying, PlaybackInfo state);

        /** 下载成功 */
        void onDownloadFinished(DownloadTask5 task);

        /** 下载失败 */
        void onDownloadFailed(DownloadTask5 task);

        /** 开始下载 */
        void onDownloadStarted(DownloadTask5 task);

        /** 下载过程时回调 */
        void onDownloadProgress(DownloadTask5 task);
    }
}
