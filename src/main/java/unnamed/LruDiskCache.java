package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** Disk cache bounded in total size and file count: the least recently written files go first. */
public class LruDiskCache extends DiskBackedCache {
    private final File directory;
    private final long maxSize;
    private final int maxFileCount;

    public LruDiskCache(File cacheDir, File reserveCacheDir, KeyMapper nameGenerator, long maxSize, int maxFileCount) throws IOException {
        super(cacheDir, reserveCacheDir, nameGenerator);
        // An existing directory is accepted. If it can't be created, the constructor throws with
        // its path.
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) throw new IOException(cacheDir.getPath());
        this.directory = cacheDir;
        this.maxSize = maxSize;
        this.maxFileCount = maxFileCount;
    }

    @Override
    public boolean saveStream(String key, InputStream is, StreamUtils.ProgressListener listener) throws IOException {
        boolean saved = super.saveStream(key, is, listener);
        // Trimmed after every write, even a failed one. The newest file has the latest time, so it
        // goes last.
        trim();
        return saved;
    }

    @Override
    public boolean save(String key, Bitmap bitmap) throws IOException {
        boolean saved = super.save(key, bitmap);
        trim();
        return saved;
    }

    private synchronized void trim() {
        // listFiles gives null when the directory is missing or can't be read; then nothing is
        // trimmed.
        File[] files = directory == null ? null : directory.listFiles(File::isFile);
        if (files == null) return;
        // Oldest modification time first; the loop below deletes from this end.
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) total += f.length();
        int count = files.length;
        for (File f : files) {
            // A limit of 0 or less turns that check off. With both off, nothing is deleted.
            boolean overSize = maxSize > 0 && total > maxSize;
            boolean overCount = maxFileCount > 0 && count > maxFileCount;
            if (!overSize && !overCount) break;
            long length = f.length();
            // A file that fails to delete stays counted, and the loop moves on to the next.
            if (f.delete()) {
                total -= length;
                count--;
            }
        }
    }
}
