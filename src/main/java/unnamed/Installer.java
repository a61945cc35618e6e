package unnamed;

import android.content.Context;

/** Installs a downloaded update package. */
public abstract class Installer {
    /**
     * Implementations install the package file at filePath; update describes that package.
     */
    public abstract void install(Context context, String filePath, AdConfig11 update);
}
