/*
 * Sets up the shared image loader with a disk cache under the cache directory and a stream
 * fetcher. It also holds a static storage config with memory and disk caching on. Cache keys may
 * carry the image URL's file name, and fetch failures become null streams. The cache directory
 * gets a no-media marker after init.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderUtil {

    private static final FileStorage config;
    static {
        config = new FileStorage.Builder().withMemoryCache(true).withDiskCache(true).build();
    }

    /**
     * True only when both permission checks report granted; each check uses the name decoded from
     * the same key and value arrays.
     */
    private static boolean checkPermissions() {
        byte[] k = new byte[]{};

        byte[] v = new byte[]{};

        return ContextCompat.checkSelfPermission(ContextProvider.getContext(), StringDecoder.decode(k, v)) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ContextProvider.getContext(), StringDecoder.decode(k, v)) == PackageManager.PERMISSION_GRANTED;
    }

    public static void initImageLoader(Context context) {
        ImageLoader.getInstance().init(new ImageConfig.Builder(context)
                .diskCache(new DiskBackedCache(new File(StorageConstants.StoragePaths.cacheDir), null, new StringHasher() {
                    // Appends the URL's last path segment to the hashed key when it carries an extension.
                    @Override
                    public String mapKey(String url) {
                        byte[] k = new byte[]{};

                        byte[] v = new byte[]{};

                        // Null and empty URLs return the decoded string alone, with no hashed
                        // part.
                        if (url == null) {
                            return StringDecoder.decode(k, v);
                        }
                        if (TextUtils.isEmpty(url)) {
                            return StringDecoder.decode(k, v);
                        }
                        Uri uri = Uri.parse(url);

                        String path = uri.getLastPathSegment();
                        // With no last segment, or one whose extracted extension equals the whole
                        // segment, the key is the base hash plus the decoded suffix only.
                        if (path == null) {
                            return super.mapKey(url) + StringDecoder.decode(k, v);
                        }

                        String extension = FileUtils6.getExtension(path);
                        if (extension == null || extension.equals(path)) {
                            return super.mapKey(url) + StringDecoder.decode(k, v);
                        }
                        // Otherwise the segment is appended, so a URL ending in photo.jpg gives
                        // the base hash, the decoded string, then photo.jpg.
                        return super.mapKey(url) +
                                StringDecoder.decode(k, v) + path;
                    }
                })).fetcher(new StreamFetcher(context) {
            @Override
            public InputStream openStream(String imageUri, Object extra) throws IOException {
                InputStream s = null;
                try {
                    // An IOException from the default open gives null, so the loader sees no
                    // stream instead of an error.
                    s = super.openStream(imageUri, extra);
                } catch (IOException ignored) {
                    return null;
                }
                return s;
            }
        }).build());
        FileUtils6.createDirWithNoMedia(StorageConstants.StoragePaths.cacheDir);
    }

    public static FileStorage getConfig() {
        return config;
    }
}
