package unnamed;

import java.io.File;

/** The outcome of a {@link RequestTask}: its owner, config, progress and downloaded file. */
public class RequestResult {
    private AdOwner owner;
    private AdConfig11 config;
    private long done;
    private long total;
    private File file;

    public void setOwner(AdOwner owner) {
        this.owner = owner;
    }

    public void setConfig(AdConfig11 config) {
        this.config = config;
    }

    /**
     * Both values are stored as given. No ratio is computed, and total may be zero.
     */
    public void setProgress(long done, long total) {
        this.done = done;
        this.total = total;
    }

    /**
     * RequestTask.notifyComplete sets this, so it stays null until a download completes.
     */
    public void setFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
