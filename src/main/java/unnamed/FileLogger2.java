/*
 * Writes log text into dated directories on external storage through one shared instance. logCrash
 * and logDebug hand a type label, tag and content to writeAsync. On a pool thread, writeAsync
 * builds a file name from the type and the trimmed tag, gets today's directory from resolveLogDir,
 * adds a time stamp, sanitizes the name and writes the content as that file's text. resolveLogDir
 * also prunes the base directory every time it runs. logJsonDebug and logIfLarge first drop tags
 * found in ignoredTags, then log only while the push feature flag is on.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 文件日志打印 获取本地日志存储目录
 *
 */
public class FileLogger2 {

    /**
     * Tags whose JSON log calls are dropped; it is filled once in the static block, and repeated
     * values collapse into one entry.
     */
    private static final Set<String> ignoredTags = new HashSet<>();

    static {
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private FileLogger2() { }

    /**
     * The instance is created when SingletonHolder is first loaded, which the JVM does once, even
     * under concurrent calls.
     */
    public static FileLogger2 getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {

        private static final FileLogger2 instance = new FileLogger2();

        private SingletonHolder() {
        }

        public static FileLogger2 getInstance() {
            return instance;
        }

    }

    public static String getLogDir(FileLogger2 fileLogger, String date) {
        return fileLogger.resolveLogDir(date);
    }

    /**
     * Returns null only when listing the base directory fails. Pruning runs before today's
     * directory is created, so right after a new date starts four entries can exist until the next
     * call.
     */
    private String resolveLogDir(String date) {
        String baseDir = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File appDir = new File(baseDir);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        File[] files = appDir.listFiles();
        if (files == null) {
            return null;
        }

        // Sorts by the sign of the long difference, so nothing is truncated to int. For example,
        // times 2000 and 1000 give a diff of 1000, so 1 is returned and the older file sorts
        // first.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                // 根据最后一次修改时间进行排列
                long diff = file1.lastModified() - file2.lastModified();
                if (diff > 0) {
                    // 正序排列，旧日志文件在前
                    return 1;
                }
                if (diff == 0) {
                    return 0;
                }
                return -1;
            }
        });

        // 只保留最新的 3 个目录
        int size = files.length;
        // Plain files are counted along with directories. With 5 entries, maxSize is 2, so
        // files[0] and files[1], the two oldest, are deleted.
        if (size > 3) {
            int maxSize = size - 3;
            for (int i = 0; i < maxSize; i++) {
                FileUtils5.deleteFile(files[i].getAbsolutePath());
            }
        }
        File dir = new File(baseDir + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
        if (!dir.exists()) {
            // The absolute path is returned even if mkdirs fails, so callers cannot detect that
            // failure.
            return dir.mkdirs() ? dir.getAbsolutePath() : dir.getAbsolutePath();
        } else {
            return dir.getAbsolutePath();
        }
    }

    /**
     * When both markers occur, the end marker must sit at least five characters past the start
     * marker, or substring throws. When either marker is absent, the whole content is kept.
     */
    private String formatEntry(String tag, String content) {
        int startIndex = content.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex != -1) {
            int endIndex = content.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (endIndex != -1) {
                content = content.substring(startIndex + 5, endIndex);
            }
        }
        tag += StringDecoder.decode(new byte[]{}, new byte[]{}) + content;
        return tag;
    }

    /**
     * Returns null when either marker is missing. A contains lookup with null then returns false
     * unless null was added.
     */
    private String extractTag(String content) {
        int startIndex = content.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex != -1) {
            int endIndex = content.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (endIndex != -1) {
                return content.substring(startIndex + 6, endIndex);
            }
        }
        return null;
    }

    private void writeAsync(String type, String tag, String content) {
        // Each call builds a new cached pool and runs the write on it, so the caller never blocks
        // on file I/O.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String entry = formatEntry(type, tag);
                // The directory date comes from the server clock, while the time in the file name
                // comes from the device clock.
                String tm = DateUtils3.formatDate(new Date(ServerClock.getInstance().now()), DateStyle.YYYY_MM_DD);
                String logDir = resolveLogDir(tm);
                if (logDir != null) {
                    entry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), entry, DateUtils3.formatDate(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    FileUtils5.writeTextFile(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logDir, sanitize(entry)), content, false);
                }
            }
        });
    }

    private String sanitize(String content) {
        return content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 崩溃日志
     */
    public void logCrash(String tag, String content) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, content);
    }

    /**
     * 调试日志
     */
    public void logDebug(String tag, String content) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, content);
    }

    public void logJsonDebug(String tag, String content, JSONObject object) {
        if (ignoredTags.contains(extractTag(tag))) {
            return;
        }
        if (FeatureFlags.isPushEnabled()) {
            logDebug(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, content, object.toString()));
        }
    }

    public void logIfLarge(String tag, String content, JSONObject object) {
        if (ignoredTags.contains(extractTag(tag))) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, so such objects never reach the
        // threshold.
        int value = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The check is inclusive: a value of 500 or 620 is logged as a crash, 499 is not.
        if (value >= maxSize) {
            if (FeatureFlags.isPushEnabled()) {
                logCrash(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, content, value));
            }
        }
    }

    /**
     * 日志较大阈值
     */
    public static final int maxSize = 500;
}
