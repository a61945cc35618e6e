package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** The image cache directories. */
public final class StorageUtils {
    private static final String INDIVIDUAL_DIR_NAME = "uil-images";

    private StorageUtils() {
    }

    /** The external cache directory when wanted and mounted, else the internal one. */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File dir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    public static File getIndividualCacheDirectory(Context context) {
        File dir = new File(getCacheDirectory(context, true), INDIVIDUAL_DIR_NAME);
        if (!dir.exists() && !dir.mkdirs()) {
            return getCacheDirectory(context, true);
        }
        return dir;
    }

    public static File getOwnCacheDirectory(Context context) {
        return getIndividualCacheDirectory(context);
    }
}
