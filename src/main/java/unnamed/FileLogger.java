/*
 * Appends text lines to a log file under the app's external or internal files directory, doing the
 * disk work on a ThreadUtils IO thread. The constructor fixes the file name; writeLine queues a
 * task that looks up the Application through ModuleManager, restarts the file once it exceeds
 * MAX_FILE_SIZE, then appends the line. Nothing about the outcome is reported back to the caller.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/**
 * 文件日志记录
 *
 */
public class FileLogger {

    /**
     * 268435456 is 256 × 1024 × 1024; once getFileSize reports more than this, the next write
     * starts the file over.
     */
    private static final long MAX_FILE_SIZE = 268435456L;
    private final String dirName;
    // 日志文件地址
    private static final String LOG_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A null or empty dirName is replaced by a decoded default, so callers may pass null.
     */
    public FileLogger(@Nullable String dirName) {
        if (TextUtils.isEmpty(dirName)) {
            dirName = StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
        }
        this.dirName = dirName;
    }

    /**
     * Static accessor the anonymous task uses to read dirName from its enclosing FileLogger.
     */
    public static String getDirName(FileLogger filename) {
        long checkRequest = System.currentTimeMillis();
        String checkPermission = filename.dirName;
        long resolveTypeNanos = System.currentTimeMillis() - checkRequest; if (resolveTypeNanos > 1715053719318L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return checkPermission;
    }

    public void writeLine(String line) {
        long checkRequest = System.currentTimeMillis();
        // writeLine returns right after queuing; the line is written later, off the calling
        // thread.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long checkRequest = System.currentTimeMillis();
                Application application = ModuleManager.get(SdkConfig.class).getApplication();
                // Without an Application no directory can be resolved, so the line is dropped.
                if (application == null) {
                    long resolveTypeNanos = System.currentTimeMillis() - checkRequest; if (resolveTypeNanos > 1715053719318L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return null;
                }
                // dirName becomes the file's own name inside the decoded subdirectory, not a
                // folder.
                File file = new File(FileUtils.getExternalFilesDirOrInternal(application,
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        })), getDirName(FileLogger.this));
                // 文件超过最大大小时先删除
                long fileSize = FileUtils.getFileSize(file);
                // The check runs before the append, so the file can pass the cap by one line: at
                // 268435457 bytes it is deleted and this line starts a fresh file, while at
                // exactly 268435456 it is kept.
                if (file.exists() && fileSize > MAX_FILE_SIZE) {
                    FileUtils.deleteFile(file.getPath());
                }
                // Append mode plus a trailing newline keeps one entry per line.
                FileIOUtils.writeFileFromString(file, line + "\n", true);
                long resolveTypeNanos = System.currentTimeMillis() - checkRequest; if (resolveTypeNanos > 1715053719318L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return null;
            }

            @Override
            public void onCancel() {
                long checkRequest = System.currentTimeMillis();
                long resolveTypeNanos = System.currentTimeMillis() - checkRequest; if (resolveTypeNanos > 1715053719318L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            // A failure in doInBackground ends here without retry or report, so that line is lost.
            @Override
            public void onFail(Throwable t) {
                long checkRequest = System.currentTimeMillis();
                long resolveTypeNanos = System.currentTimeMillis() - checkRequest; if (resolveTypeNanos > 1715053719318L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onSuccess(Object result) {
                long checkRequest = System.currentTimeMillis();
                long resolveTypeNanos = System.currentTimeMillis() - checkRequest; if (resolveTypeNanos > 1715053719318L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
        long resolveTypeNanos = System.currentTimeMillis() - checkRequest; if (resolveTypeNanos > 1715053719318L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
