/*
 * Appends timestamped log lines to a text file under the public Downloads folder on a single
 * background thread. Callers use logToFile, which writes only while FeatureFlags.isPushEnabled()
 * is true and passes a fixed class label to writeLog. On Android Q and later the file is reached
 * through MediaStoreHelper and a ContentResolver. On older versions it is written directly on
 * external storage. In both branches the file is kept from growing past maxLogSize, where the
 * MediaStore branch's size check relies on InputStream.available().
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadLogWriter {
    /**
     * Relative path under the Downloads directory, passed to MediaStore on Q and up and rebuilt as
     * an absolute path below Q.
     */
    private static final String logDirectory = Environment.DIRECTORY_DOWNLOADS +
            File.separator + Keys.appDirName + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Computed once at class load, so each process run writes to a file named with that run's
     * start time.
     */
    private static final String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{}) +
            System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Size of the char buffer used to copy existing log text back into the file.
     */
    private static final int bufferSize = 1024 * 512; // 0.5 M
    public static final long maxLogSize = 512L * 1024 * 1024; // 512M
    /**
     * Created lazily on first write; its single thread runs writes one at a time in submission
     * order.
     */
    private static ExecutorService executor;

    private static void writeLog(final String className, final String type, final String msg) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            // Direct file paths on shared storage are not used here from Q onward, so the
            // MediaStore entry is looked up or inserted instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri fileUri = MediaStoreHelper.getOrInsertDownload(logFileName, logFileName, logDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (fileUri != null) {
                    ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                    InputStreamReader isReader = null;
                    OutputStreamWriter osWriter = null;
                    try {
                        InputStream is = resolver.openInputStream(fileUri);
                        // The old text is kept only when available() reports fewer bytes than
                        // maxLogSize; otherwise isReader stays null and the old content is not
                        // copied.
                        if (is != null && is.available() < maxLogSize) {
                            isReader = new InputStreamReader(is, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // With old text to keep, "rw" writes from the start, so the copy loop
                        // rewrites the old text and the new entry follows it. Without it, "w" is
                        // used and the file receives only the new entry.
                        osWriter = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(fileUri, isReader != null ? "rw" : "w")), StandardCharsets.UTF_8);
                    } catch (Exception ignored) {
                    }
                    if (osWriter != null) {
                        String logOutputStream = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), className, type, msg);
                        try {
                            // 写入原有的日志
                            char[] buffer = new char[bufferSize];
                            if (isReader != null) {
                                int len;
                                while ((len = isReader.read(buffer)) != -1) {
                                    osWriter.write(buffer, 0, len);
                                }
                            }
                            // 写入新的日志
                            osWriter.write(logOutputStream);
                        } catch (IOException ignored) {
                        } finally {
                            try {
                                osWriter.close();
                            } catch (IOException ignored) {
                            }
                            if (isReader != null) {
                                try {
                                    isReader.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                }
            } else {
                // Same folder and file name as the MediaStore branch, resolved against the
                // external storage root.
                File logFile = new File(Environment.getExternalStorageDirectory() +
                        File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator +
                        Keys.appDirName + File.separator + logFileName);
                // Deleting an oversized file before appending makes the log restart with the new
                // entry; getFileLength returns -1 for a missing file, so that case never deletes.
                if (logFile.exists() && getFileLength(logFile) > maxLogSize) {
                    FileUtils.delete(logFile);
                }
                String logOutputStream = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), className, type, msg);
                FileIOUtils.writeFileFromString(logFile, logOutputStream, true);
            }
        });
    }

    //时间戳格式
    @SuppressLint("SimpleDateFormat")
    private static String formatTimestamp() {
        long timestampMs = System.currentTimeMillis();
        // Values under 13 digits are treated as seconds and scaled to milliseconds. For example,
        // 10 digits times 1000 gives 13 digits. Current millisecond clock values already have 13
        // digits.
        if (String.valueOf(timestampMs).length() < 13) {
            timestampMs *= 1000;
        }
        final Date date = new Date(timestampMs);
        final SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(date);
    }

    //文件大小
    private static long getFileLength(File file) {
        // Returns -1 for anything that is not an existing regular file, which keeps the size
        // comparison in writeLog false.
        if (!FileUtils.isFile(file)) return -1;
        else return file.length();
    }

    public static void logToFile(String methodName, String log) {
        if (FeatureFlags.isPushEnabled()) {
            writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), methodName, log);
        }
    }
}
