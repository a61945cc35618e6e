package unnamed;

/** Result of the host's check of a fetched config: records it and applies the config on the main thread. */
public class ConfigCheckCallback implements RequestHandler.Completion {
    private final AppConfigManager manager;
    private final RequestParams config;

    public ConfigCheckCallback(AppConfigManager manager, RequestParams config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void onComplete(boolean success) {
        // The outcome is recorded on the config before posting, so the main-thread handler already
        // sees syncEnabled set.
        if (config instanceof ContentInfo) {
            ((ContentInfo) config).syncEnabled = success;
        }
        HandlerUtils.postToMainThreadAlways(() -> manager.onConfigChecked(config, success));
    }
}
