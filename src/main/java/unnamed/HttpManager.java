package unnamed;

import java.io.File;

/** Gives the files an update package is downloaded to. */
public abstract class HttpManager {
    /**
     * The temporary download file for a config, as opposed to getFile.
     */
    public abstract File getTempFile(AdConfig11 config);

    public abstract File getFile(AdConfig11 config);
}
