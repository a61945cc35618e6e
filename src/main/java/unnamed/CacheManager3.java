/*
 * Measures, formats and clears an Android app's cache. getCacheSize sums file lengths under a path
 * built from the cache directory and renders the total with formatSize, and clearAppCache deletes
 * that same path depth-first. The Glide helpers clear the image library's disk and memory caches,
 * each on the thread Glide requires. No state is shared between calls, and every public method
 * catches its own exceptions and reports failure through its return value.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager3 {
    /**
     * Adds the lengths of all regular files below the directory, recursing into subdirectories.
     * listFiles returns null for a non-directory or unreadable path, which then counts as 0. An
     * exception midway is printed, and the sum so far is returned.
     */
    private long getDirectorySize(File file) throws Exception {
        long size = 0;
        try {
            File flist[] = file.listFiles();
            if (flist != null) {
                for (int i = 0; i < flist.length; i++) {
                    if (flist[i].isDirectory()) {
                        size = size + getDirectorySize(flist[i]);
                    } else {
                        size = size + flist[i].length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Children are deleted before their parent because File.delete removes a directory only once
     * it is empty. Passing false empties the starting directory but keeps it. The result is true
     * whenever no exception escaped, even if some File.delete calls returned false.
     */
    private boolean deleteRecursively(String filePath, boolean deleteThisPath) {
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {
                File files[] = file.listFiles();

                for (File value : files) {
                    deleteRecursively(value.getAbsolutePath(), true);
                }
            }
            if (deleteThisPath) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    // Lists the directory again after the recursive pass, so a directory still
                    // holding a child that could not be deleted stays in place.
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Divides by 1024 at each step and formats the first unit whose quotient is at least 1. For
     * example, 1536 bytes gives kiloByte 1.5 and megaByte below 1, so the result is "1.50" plus
     * the kilobyte-level suffix. Sizes under 1024 come back unrounded.
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives BigDecimal the shortest decimal form, so HALF_UP rounding to
            // two places acts on the printed value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getCacheSize(Application application) {
        try {
            // Measures the same path that clearAppCache deletes. On failure the decoded fallback
            // string is returned.
            return formatSize(getDirectorySize(new File(application.getCacheDir() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 清理缓存
    public boolean clearDiskCache2(final Application application) {
        // Glide forbids clearing its disk cache on the main thread, so there the work moves to a
        // new thread. In that case true only means the thread was started, not that clearing has
        // finished.
        try {
            // 在主线程时另开线程执行
            Looper mainLooper = Looper.myLooper();
            if (mainLooper == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.get(application).clearDiskCache();
                        }
                    }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //清理内存缓存
    public boolean clearMemoryCache(Application application) {
        // Glide's memory clear must run on the main thread. On any other thread nothing is cleared
        // and false is returned.
        try {
            // 仅能在主线程执行
            Looper mainLooper = Looper.myLooper();
            if (mainLooper == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //清除缓存
    public boolean clearAppCache(Application application) {
        return deleteRecursively(application.getCacheDir()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                , true);
    }
}
