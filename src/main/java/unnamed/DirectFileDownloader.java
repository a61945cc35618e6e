package unnamed;

import android.app.Notification;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** In-process file downloads by id: starts, tracks, pauses and clears them. */
public final class DirectFileDownloader {
    public static final byte STATUS_INVALID = 0;
    public static final byte STATUS_PENDING = 1;
    public static final byte STATUS_PROGRESS = 3;
    public static final byte STATUS_COMPLETED = -3;
    public static final byte STATUS_ERROR = -1;
    public static final byte STATUS_PAUSED = -2;

    /**
     * The fields are volatile because the pool thread writes them while callers on other threads
     * read them.
     */
    private static final class Task {
        final String url;
        final String path;
        volatile byte status = STATUS_PENDING;
        volatile long soFar;
        volatile long total;
        volatile boolean paused;

        Task(String url, String path) {
            this.url = url;
            this.path = path;
        }
    }

    private static final Map<Integer, Task> TASKS = new ConcurrentHashMap<>();
    /**
     * At most three downloads run at once. Further ones wait in the pool queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    private DirectFileDownloader() {
    }

    public static int idOf(String url, String path) {
        // The id is the hash of "url|path". Two pairs with the same hash share one entry.
        return (url + "|" + path).hashCode();
    }

    private static String targetPath(String url, String path, boolean pathAsDirectory) {
        if (!pathAsDirectory) return path;
        // A last segment of "app.apk?v=2" becomes "app.apk". An empty name falls back to the url's
        // hash.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        return new File(path, name.isEmpty() ? String.valueOf(url.hashCode()) : name).getAbsolutePath();
    }

    public static boolean start(String url, String path, boolean pathAsDirectory) {
        String target = targetPath(url, path, pathAsDirectory);
        int id = idOf(url, target);
        Task running = TASKS.get(id);
        // A finished, failed or paused task is replaced by a fresh one that starts from zero
        // bytes.
        if (running != null && (running.status == STATUS_PENDING || running.status == STATUS_PROGRESS)) return false;
        Task task = new Task(url, target);
        TASKS.put(id, task);
        // The task is registered before it is queued, so status checks see PENDING at once.
        EXECUTOR.execute(() -> download(task));
        return true;
    }

    private static void download(Task task) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            // This is -1 when the server sends no length.
            task.total = connection.getContentLength();
            File file = new File(task.path);
            File parent = file.getParentFile();
            // The result of mkdirs is not checked. A failure shows up when the file is opened and
            // ends in STATUS_ERROR.
            if (parent != null) parent.mkdirs();
            task.status = STATUS_PROGRESS;
            // FileOutputStream truncates any existing file, so every run writes from the first
            // byte.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Pause is checked once per chunk read, so it takes effect after the next
                    // chunk arrives. The partial file stays on disk.
                    if (task.paused) {
                        task.status = STATUS_PAUSED;
                        return;
                    }
                    out.write(buffer, 0, n);
                    task.soFar += n;
                }
            }
            task.status = STATUS_COMPLETED;
        } catch (Exception e) {
            // Any failure, including a malformed URL or an I/O error, marks the task ERROR, and
            // soFar keeps the bytes already written.
            task.status = STATUS_ERROR;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public static boolean isDownloading(String url, String path) {
        return isDownloading(idOf(url, path));
    }

    public static boolean isDownloading(int id) {
        Task task = TASKS.get(id);
        return task != null && (task.status == STATUS_PENDING || task.status == STATUS_PROGRESS);
    }

    public static boolean isRunning(int id) {
        return isDownloading(id);
    }

    public static byte getStatus(int id) {
        Task task = TASKS.get(id);
        return task == null ? STATUS_INVALID : task.status;
    }

    public static long getSoFar(int id) {
        Task task = TASKS.get(id);
        return task == null ? 0L : task.soFar;
    }

    public static long getTotal(int id) {
        Task task = TASKS.get(id);
        return task == null ? 0L : task.total;
    }

    public static boolean pause(int id) {
        Task task = TASKS.get(id);
        // Only pending or running tasks can be paused. For any other state this returns false.
        if (task == null || !isDownloading(id)) return false;
        task.paused = true;
        return true;
    }

    public static void pauseAllTasks() {
        for (Integer id : TASKS.keySet()) pause(id);
    }

    public static boolean isIdle() {
        for (Integer id : TASKS.keySet()) {
            if (isDownloading(id)) return false;
        }
        return true;
    }

    public static void clearAllTaskData() {
        pauseAllTasks();
        // Tasks are forgotten right after their pause flags are set. Their threads still stop at
        // the next chunk, but their statuses are no longer visible.
        TASKS.clear();
    }

    public static void startForeground(int id, Notification notification) {
    }

    public static void stopForeground(boolean removeNotification) {
    }
}
