package unnamed;

import java.io.File;

/** A download run on the owner's pool ({@link TaskExecutor#request}); it reports into its {@link RequestResult}. */
public abstract class RequestTask implements Runnable {
    protected AdConfig11 config;
    protected AdOwner owner;
    protected RequestResult result;
    private String url;
    private File target;

    public void setConfig(AdConfig11 config) {
        this.config = config;
    }

    public void setOwner(AdOwner owner) {
        this.owner = owner;
    }

    public void setResult(RequestResult result) {
        this.result = result;
    }

    /** The URL to fetch and the file to write when the task runs. */
    public void setTarget(String url, File target) {
        this.url = url;
        this.target = target;
    }

    public abstract void download(String url, File to) throws Exception;

    /**
     * With no result set, progress and completion reports are dropped.
     */
    protected void notifyProgress(long done, long total) {
        if (result != null) {
            result.setProgress(done, total);
        }
    }

    protected void notifyComplete(File file) {
        if (result != null) {
            result.setFile(file);
        }
    }

    @Override
    public void run() {
        // Unless both a URL and a target are set, the task does nothing and reports nothing.
        if (url == null || target == null) {
            return;
        }
        try {
            download(url, target);
        } catch (Exception e) {
            TimedLog.error(null, String.valueOf(e));
        }
    }
}
