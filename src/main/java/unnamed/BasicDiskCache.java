package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A disk cache of images: one file per key (named by the key mapper) in the cache folder, or the reserve one. */
public class BasicDiskCache implements DiskCache {
    private static final String TEMP_SUFFIX = ".tmp";
    protected final File cacheDir;
    protected final File reserveCacheDir;
    protected final KeyMapper fileNameGenerator;

    public BasicDiskCache(File cacheDir, File reserveCacheDir, KeyMapper fileNameGenerator) {
        if (cacheDir == null || fileNameGenerator == null) throw new IllegalArgumentException();
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    public File getDirectory() {
        return cacheDir;
    }

    public File get(String key) {
        return getFile(key);
    }

    /**
     * Writes to a ".tmp" file and renames it onto the key's file only after a full copy, so the
     * key never names a partial file; returns false when the copy stops early or the rename fails.
     */
    public boolean saveStream(String key, InputStream is, StreamUtils.ProgressListener listener) throws IOException {
        File file = getFile(key);
        File tmp = new File(file.getAbsolutePath() + TEMP_SUFFIX);
        boolean loaded = false;
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(tmp), StreamUtils.BUFFER_SIZE)) {
            loaded = StreamUtils.copyStream(is, os, listener);
        } finally {
            // This runs on exceptions too: a failed or thrown copy leaves loaded false, so the
            // temp file is deleted.
            if (loaded && !tmp.renameTo(file)) loaded = false;
            if (!loaded) tmp.delete();
        }
        return loaded;
    }

    /**
     * Same temp-then-rename rule as saveStream; PNG is lossless, so the quality 100 has no effect.
     */
    public boolean save(String key, Bitmap bitmap) throws IOException {
        File file = getFile(key);
        File tmp = new File(file.getAbsolutePath() + TEMP_SUFFIX);
        boolean saved;
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(tmp), StreamUtils.BUFFER_SIZE)) {
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        if (saved && !tmp.renameTo(file)) saved = false;
        if (!saved) tmp.delete();
        return saved;
    }

    public boolean remove(String key) {
        return getFile(key).delete();
    }

    /**
     * Only cacheDir is emptied; files in the reserve folder stay.
     */
    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) f.delete();
        }
    }

    protected File getFile(String key) {
        String fileName = fileNameGenerator.mapKey(key);
        File dir = cacheDir;
        // The reserve folder is used only when cacheDir is absent and cannot be made, and the
        // reserve one exists or can be made; otherwise the path stays in cacheDir.
        if (!cacheDir.exists() && !cacheDir.mkdirs() && reserveCacheDir != null && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
            dir = reserveCacheDir;
        }
        return new File(dir, fileName);
    }
}
