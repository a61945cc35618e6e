/*
 * Singleton that opens streams from the app's assets for URLs, optionally limited to files found
 * by a background scan under a base path. init(context) must run first, since it sets the context
 * and creates the path set that the other methods read. When enabled, preload scans breadth-first
 * on a new thread, storing file paths relative to basePath, and resolveStream matches a URL's path
 * by suffix against them. release stops a running scan and clears the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetCache {

    private Context context;
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built object.
     */
    private volatile static AssetCache instance;
    /**
     * A copy-on-write set lets the scan thread add entries while resolveStream iterates over a
     * snapshot without failing.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private String basePath = "";
    /**
     * Checked between directories by the scan loop so release can end a scan early; entries at the
     * top level are always listed first.
     */
    private boolean released = false;
    private boolean enabled = false;

    public static AssetCache scanAssets(AssetCache instance, String path) {
        return instance.scanPath(path);
    }

    private AssetCache scanPath(String path) {
        try {
            LinkedList<String> scanList = new LinkedList<>();
            for (String filename : context.getAssets().list(path)) {
                String file = path + File.separator + filename;
                // An entry whose listing is empty counts as a file, so empty directories are
                // stored as assets too.
                if (context.getAssets().list(file).length == 0) {
                    addAsset(file);
                } else {
                    scanList.add(file);
                }
            }

            while (!scanList.isEmpty() && !released) {
                String dir = scanList.removeFirst();
                String[] children = context.getAssets().list(dir);
                if (children.length == 0) {
                    addAsset(dir);
                    continue;
                }
                for (String filename : children) {
                    if (context.getAssets().list(dir +
                            File.separator + filename).length == 0) {
                        addAsset(dir + File.separator + filename);
                    } else {
                        scanList.add(dir + File.separator + filename);
                    }
                }
            }
        } catch (IOException ignored) {

        }
        return this;

    }

    public static AssetCache getInstance() {
        if (instance == null) {
            synchronized (AssetCache.class) {
                if (instance == null) {
                    instance = new AssetCache();
                }
            }
        }
        return instance;
    }

    private void addAsset(String fileName) {
        String prefix = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            // Strips up to the first occurrence of basePath plus a separator. With basePath "web",
            // "web/js/app.js" is stored as "js/app.js".
            int i = fileName.indexOf(prefix);
            if (i >= 0) {
                fileName = fileName.substring(i + prefix.length());
            }
        }
        assetPaths.add(fileName);
    }

    private String toAssetPath(String url) {
        String path = "";
        try {
            path = new URL(url).getPath();
            // When the URL path starts with the decoded marker, exactly one leading character is
            // dropped unless the path is one character long. A malformed URL yields "", which
            // resolveStream treats as no match.
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (path.length() == 1) {
                    return path;
                } else {
                    path = path.substring(1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    public static String getBasePath(AssetCache instance) {
        return instance.basePath;
    }


    public AssetCache preload() {
        if (!enabled) return this;
        // Scans only when the set is empty; repeated calls before the first entry appears can
        // start extra scans, which the set deduplicates. Lookups made during a scan see only the
        // entries found so far.
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetCache cache = AssetCache.this;
                    scanAssets(cache, getBasePath(cache));
                }
            }).start();
        }

        return this;
    }

    public InputStream openAsset(String fileName) {
        InputStream in = null;
        // Returns null when the asset cannot be opened; the caller owns and must close any
        // returned stream.
        try {
            in = context.getAssets().open(fileName);
        } catch (IOException ignored) {

        }
        return in;
    }

    public AssetCache setBasePath(String path) {
        basePath = path;
        return this;
    }

    public void release() {
        released = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }

    public AssetCache setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AssetCache init(Context context) {
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<>();
        released = false;
        return this;
    }

    public InputStream resolveStream(String url) {
        String assetPath = toAssetPath(url);
        if (TextUtils.isEmpty(assetPath)) return null;
        // Disabled mode skips the scanned set and opens the path directly under basePath.
        if (!enabled) {
            return TextUtils.isEmpty(basePath) ? openAsset(assetPath) :
                    openAsset(basePath + File.separator + assetPath);
        }


        if (assetPaths != null) {
            for (String element : assetPaths) {
                // Plain suffix match, in insertion order: "static/js/app.js" matches "js/app.js",
                // and "myapp.js" also matches "app.js".
                if (assetPath.endsWith(element)) {
                    return TextUtils.isEmpty(basePath) ? openAsset(element) :
                            openAsset(basePath + File.separator + element);
                }
            }
        }
        return null;
    }
}
