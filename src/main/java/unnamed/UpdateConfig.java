/*
 * Gathers the pluggable parts of an app-update flow (downloader, HTTP manager, parsers, check and
 * prompt strategies, notifier, installers, listeners) behind chained setters that each return
 * this. Most getters create a default on first call and cache it in the field, so a later setter
 * replaces it. The update parser and check entity have no default, and their getters throw until
 * they are set. The callback and error listener also have no default and may come back null.
 * getInstance shares one configuration, while create builds separate ones.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpdateConfig {

    private Downloader downloader;
    private HttpManager httpManager;
    private UpdateParser updateParser;
    /**
     * Kept as a Class rather than an instance. getRequestClass falls back to DefaultRequestClient
     * when this is unset.
     */
    private Class<? extends RequestClient> requestClass;
    private Class<? extends ResponseParser2> parserClass;
    private ExecutorService executorService;
    private CheckStrategy checkStrategy;
    private PromptHandler promptHandler;
    private Callback3 callback;
    private InstallHandler installHandler;
    private ErrorListener errorListener;

    private Notifier notifier;
    private Installer installer;
    private BasePolicy updateStrategy;

    /**
     * Created lazily by getInstance. Objects returned by create never become this instance.
     */
    private static UpdateConfig instance;
    private CheckEntity checkEntity;

    /**
     * Each call gives an independent configuration with every field unset until a getter fills in
     * its default.
     */
    public static UpdateConfig create() {
        return new UpdateConfig();
    }

    public static void setDebug(boolean debugEnabled) {
        // PluginLog.enabled is static, so this switch affects logging for every configuration, not
        // just one.
        PluginLog.enabled = debugEnabled;
    }

    public static UpdateConfig getInstance() {
        // The first call builds the shared configuration. Later calls return that same object with
        // whatever setters were already applied.
        if (instance == null) {
            instance = new UpdateConfig();
        }
        return instance;
    }

    public Downloader getDownloader() {
        if (downloader == null) {
            downloader = new DefaultDownloader();
        }
        return downloader;
    }

    public UpdateConfig setDownloader(Downloader downloader) {
        this.downloader = downloader;
        return this;
    }

    public Class<? extends RequestClient> getRequestClass() {
        if (requestClass == null) {
            requestClass = DefaultRequestClient.class;
        }
        return requestClass;
    }

    public UpdateConfig setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public UpdateConfig setNotifier(Notifier notifier) {
        this.notifier = notifier;
        return this;
    }

    public UpdateConfig setInstaller(Installer installer) {
        this.installer = installer;
        return this;
    }

    public UpdateConfig setRequestClass(Class<? extends RequestClient> requestClass) {
        this.requestClass = requestClass;
        return this;
    }

    public UpdateParser getUpdateParser() {
        // There is no default parser, so setUpdateParser must run before this, or
        // IllegalStateException is thrown.
        if (updateParser == null)
            throw new IllegalStateException("update parser is null");
        return updateParser;
    }

    public ExecutorService getExecutorService() {
        if (executorService == null) {
            // A pool of two threads is created on first request and reused by every later call on
            // this configuration.
            executorService = Executors.newFixedThreadPool(2);
        }
        return executorService;
    }

    public Notifier getNotifier() {
        if (notifier == null) {
            notifier = new DefaultNotifier();
        }
        return notifier;
    }

    public UpdateConfig setCheckStrategy(CheckStrategy checkStrategy) {
        this.checkStrategy = checkStrategy;
        return this;
    }

    public UpdateConfig setPromptHandler(PromptHandler promptHandler) {
        this.promptHandler = promptHandler;
        return this;
    }

    public UpdateConfig setInstallHandler(InstallHandler installHandler) {
        this.installHandler = installHandler;
        return this;
    }

    public UpdateConfig setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public UpdateConfig setUrl(String updateUrl) {
        // Replaces any CheckEntity set earlier with a new one holding only this URL, so any other
        // settings on the previous entity are dropped.
        this.checkEntity = new CheckEntity().setUrl(updateUrl);
        return this;
    }

    public Installer getInstaller() {
        if (installer == null) {
            installer = new DefaultInstaller();
        }
        return installer;
    }

    public Class<? extends ResponseParser2> getParserClass() {
        if (parserClass == null) {
            // The default is HttpRequestClient, which the bound requires to be a ResponseParser2
            // subtype.
            parserClass = HttpRequestClient.class;
        }
        return parserClass;
    }

    public HttpManager getHttpManager() {
        if (httpManager == null) {
            httpManager = new DefaultHttpManager();
        }
        return httpManager;
    }

    public CheckEntity getCheckEntity() {
        // Fails both when no entity exists and when its URL is null or empty, so setUrl or
        // setCheckEntity with a URL must come first.
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.getUrl())) {
            throw new IllegalArgumentException("Do not set url in CheckEntity");
        }
        return checkEntity;
    }

    public UpdateConfig setUpdateParser(UpdateParser updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public UpdateConfig setUpdateStrategy(BasePolicy strategy) {
        this.updateStrategy = strategy;
        return this;
    }

    public UpdateConfig setParserClass(Class<? extends ResponseParser2> parserClass) {
        this.parserClass = parserClass;
        return this;
    }

    public PromptHandler getPromptHandler() {
        if (promptHandler == null) {
            promptHandler = new DefaultPromptHandler();
        }
        return promptHandler;
    }

    public UpdateConfig setCheckEntity(CheckEntity checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    public InstallHandler getInstallHandler() {
        if (installHandler == null) {
            installHandler = new DefaultInstallHandler();
        }
        return installHandler;
    }

    public CheckStrategy getCheckStrategy() {
        if (checkStrategy == null) {
            checkStrategy = new DefaultCheckStrategy();
        }
        return checkStrategy;
    }

    public Callback3 getCallback() {
        // No default is created: this stays null unless setCallback was called, so callers need a
        // null check.
        return callback;
    }

    public ErrorListener getErrorListener() {
        // Like the callback, this is null until setErrorListener is called.
        return errorListener;
    }

    public BasePolicy getUpdateStrategy() {
        // Falls back to DefaultPolicy, cached so repeated calls return the same policy object.
        if (updateStrategy == null) {
            updateStrategy = new DefaultPolicy();
        }
        return updateStrategy;
    }

    public UpdateConfig setCallback(Callback3 callback) {
        this.callback = callback;
        return this;
    }
}
