package unnamed;

/** Records the download facts of the ad being shown and the content errors, into {@link AdReporter}. */
public final class AdReporter3 {
    private AdReporter3() {
    }

    /**
     * Each setter overwrites its key in the shared reporter, so the last ad's value wins.
     */
    public static void setCustomExt(String customExt) {
        AdReporter.getInstance().put("customExt", customExt);
    }

    public static void setDownloadUrl(String downloadUrl) {
        AdReporter.getInstance().put("downloadUrl", downloadUrl);
    }

    public static void setDownloadLength(String downloadLength) {
        AdReporter.getInstance().put("downloadLength", downloadLength);
    }

    public static void setOpenBaseUrl(String openBaseUrl) {
        AdReporter.getInstance().put("openBaseUrl", openBaseUrl);
    }

    public static void setBundle(String bundle) {
        AdReporter.getInstance().put("bundle", bundle);
    }

    public static void setId(String id) {
        AdReporter.getInstance().put("id", id);
    }

    public static void recordError(String error) {
        // Errors go in as events rather than values, so every error is kept, e.g.
        // "null|error|<text>|-1|null".
        AdReporter.getInstance().reportEvent(null, "error", error, -1, null);
    }
}
