/*
 * Keeps the application Context in a static field set by init, and offers three checks to run
 * before a download. Each check sends one message snapshot through FileDownloadMessenger and
 * returns true when it finds its case. The nested interfaces declare how other code creates ids,
 * resolves path conflicts, creates task storage, opens connections and creates file writers.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

/**
 * 保存应用 Context，提供下载前对已存在文件、进行中任务和路径冲突的检查，并声明各类可自定义组件的创建接口。
 */
public class ConnectionFactoryProvider {

    public interface KeyGenerator {
        int generate(int id, String url, String path, boolean pathAsDirectory);

        int generate(String url, String path, boolean pathAsDirectory);
    }

    public interface PathConflictHandler {
        int handle(int downloadId, String newUrl, String newPath, long taskId);
    }

    /**
     * 创建 {@link DownloadDao}
     */
    public interface TaskFactory {
        DownloadDao create();
    }

    /**
     * 根据 url 创建连接
     */
    public interface StreamFactory {
        Connection2 create(String url) throws IOException;
    }

    /**
     * 为下载文件创建写入器
     */
    public interface WriterFactory {
        RandomWriter create(File downloadingFile) throws IOException;

        boolean isSupported();
    }

    /**
     * 任务正在进行时分发对应的消息并返回 true
     */
    public static boolean checkAndReport(int downloadId, FileDownloadModel model, TaskMonitor matcher,
                                         boolean updateOldFile) {
        // Only a running task is reported, and the warn snapshot carries the model's current soFar
        // and total byte counts.
        if (matcher.isRunning(model)) {
            FileDownloadMessenger.getInstance().dispatch(MessageSnapshotTaker.catchWarn(downloadId, model.getSoFar(),
                    model.getTotal(), updateOldFile));
            return true;
        }

        return false;
    }

    /**
     * The field stays null until init runs, so getContext returns null before then.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * 路径被其他任务占用时分发冲突消息并返回 true
     */
    public static boolean checkPathConflict(int downloadId, long taskId, String url, String path,
                                            TaskMonitor matcher) {
        // A null url or path skips the lookup and counts as no conflict.
        if (path != null && url != null) {
            final int conflictTaskId = matcher.findConflictingTaskId(url, downloadId);
            // An id of 0 means no other task holds the url; any other id is wrapped in a
            // PathConflictException snapshot. Note that the lookup uses url, not path.
            if (conflictTaskId != 0) {
                FileDownloadMessenger.getInstance()
                        .dispatch(MessageSnapshotTaker.catchException(
                                downloadId, taskId,
                                new PathConflictException(conflictTaskId, url, path)
                        ));

                return true;
            }
        }
        return false;
    }

    /**
     * 目标文件已存在时分发对应的消息并返回 true
     */
    public static boolean checkExistingFile(int downloadId, String path,
                                            boolean pathAsDirectory, boolean updateOldFile) {
        // A directory target is never treated as an existing file, so the check returns false
        // without touching disk.
        if (pathAsDirectory) {
            return false;
        }

        if (path != null) {
            File targetFile = new File(path);

            // An existing file is reported as reusable, with updateOldFile passed unchanged into
            // the snapshot.
            if (targetFile.exists()) {
                FileDownloadMessenger.getInstance().dispatch(MessageSnapshotTaker.catchCanReusedOldFile(
                        downloadId,
                        targetFile,
                        updateOldFile
                ));
                return true;
            }
        }

        return false;
    }
}
