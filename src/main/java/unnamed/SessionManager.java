/*
 * Process-wide singleton that indexes the asset files under a base folder and opens assets named
 * by a URL's path. The expected order is getInstance, then init with a context, which creates the
 * cache and clears the stop flag, then setBasePath and setEnabled, then preload. Preload walks the
 * asset tree breadth-first on a new thread. open2 strips a URL down to its path. When disabled, it
 * opens that path directly. When enabled, it opens only paths whose suffix matches a cached entry.
 * clear stops a running walk and empties the cache. The concurrent set lets the walk add entries
 * while open2 iterates.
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

public class SessionManager
{
    private Context context;
    private boolean enabled = false;
    private boolean finished = false;
    /**
     * Stays null until init runs. It holds paths relative to basePath.
     */
    private CopyOnWriteArraySet<String> pathCache;
    private String basePath = "";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile SessionManager instance = null;

    /**
     * Children with no further listing are recorded as files. Others are queued and expanded until
     * the queue empties or clear sets finished. The finished check happens only between queue
     * items. Any IOException ends the walk quietly but keeps the paths already added. For example,
     * with basePath "web", "web/css" is queued and its child "web/css/a.css" is stored as
     * "css/a.css".
     */
    private SessionManager collectAssets (String path) {
        try {
            LinkedList<String> queue = new LinkedList<>();
            for (String subPath : this.context.getAssets().list(path)) {
                String realPath = path + File.separator + subPath;
                if (this.context.getAssets().list(realPath).length == 0) {
                    this.addPath(realPath);
                    continue;
                }
                queue.add(realPath);
            }
            while (!queue.isEmpty() && !this.finished) {
                String poll = queue.removeFirst();
                String[] list = this.context.getAssets().list(poll);
                if (list.length == 0) {
                    // an entry without children is recorded as a file
                    this.addPath(poll);
                } else {
                    for (String subDirectory : list) {
                            if (this.context.getAssets().list(poll + File.separator + subDirectory).length == 0) {
                                this.addPath(poll + File.separator + subDirectory);
                            } else {
                                queue.add(poll + File.separator + subDirectory);
                            }

                    }
                }
            }
        } catch (IOException ignored) {}
        return this;
    }

    public static SessionManager collectAssetsFrom(SessionManager session, String folder) {
        return session.collectAssets(folder);
    }

    /**
     * Double-checked locking: the unsynchronized read keeps later calls cheap, and the second
     * check under the lock stops two threads from both constructing an instance.
     */
    public static SessionManager getInstance () {
        if (SessionManager.instance == null) {
            synchronized (SessionManager.class) {
                if (SessionManager.instance == null) {
                    SessionManager.instance = new SessionManager();
                }
            }
        }
        return SessionManager.instance;
    }

    /**
     * Cuts everything up to and including the first occurrence of basePath plus the separator. For
     * example, "web/img/x.png" becomes "img/x.png". Paths without that prefix are stored whole.
     */
    private void addPath(String path){
        String toBeRemoved = this.basePath + File.separator;
        if (!TextUtils.isEmpty(this.basePath)) {
            int indexOfBaseName = path.indexOf(toBeRemoved);
            if (indexOfBaseName >= 0) {
                path = path.substring(indexOfBaseName + toBeRemoved.length());
            }
        }
        this.pathCache.add(path);
    }

    /**
     * Returns the URL's path without its leading slash, so "/css/a.css" gives "css/a.css"; a bare
     * "/" is returned as is. A malformed URL yields "", which open2 treats as not found.
     */
    private String toAssetPath(String url) {
        String assetsPath = "";
        try {
            URL s = new URL(url);
            assetsPath = s.getPath();
            if (assetsPath.startsWith("/")) {
                if (assetsPath.length() == 1) return assetsPath;
                assetsPath = assetsPath.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return assetsPath;
    }

    public static String basePathOf(SessionManager session) {
        return session.basePath;
    }

    /**
     * Requires init first because it reads pathCache. It starts a walk only when enabled and the
     * cache is still empty, and returns before the walk finishes.
     */
    public SessionManager preload () {
        if (!this.enabled) return this;

        if (this.pathCache.size() == 0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SessionManager session = SessionManager.this;
                    SessionManager.collectAssetsFrom(session, SessionManager.basePathOf(session));
                }
            }).start();
        }
        return this;
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened. The caller must close any
     * stream it gets.
     */
    public InputStream openAsset(String assetPath) {
        try {
            return this.context.getAssets().open(assetPath);
        } catch (IOException ignored) {}
        return null;
    }


    public SessionManager setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * The finished flag stays set after this call, so a later preload walks nothing past the top
     * level until init clears it.
     */
    public void clear () {
        this.finished = true;
        if (this.pathCache != null && this.pathCache.size() > 0) {
            this.pathCache.clear();
        }
    }

    public SessionManager setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public SessionManager init(Context context) {
        this.context = context;
        this.pathCache = new CopyOnWriteArraySet<>();
        this.finished = false;
        return this;
    }

    /**
     * With caching enabled, the first cached entry in insertion order that is a string suffix of
     * the URL path is opened under basePath. The result is null while the walk has not yet reached
     * the file, or when nothing matches.
     */
    public InputStream open2(String fileName) {
        String assetsPath = this.toAssetPath(fileName);
        if (TextUtils.isEmpty(assetsPath)) return null;
        if (!this.enabled) {
            return TextUtils.isEmpty(this.basePath) ? openAsset(assetsPath) : openAsset(this.basePath + File.separator + assetsPath);
        }
        if (this.pathCache != null) {
            for (String path : this.pathCache) {
                if (assetsPath.endsWith(path)) {
                    return TextUtils.isEmpty(this.basePath) ? openAsset(path) : openAsset(this.basePath + File.separator + path);
                }
            }
        }
        return null;
    }
}
