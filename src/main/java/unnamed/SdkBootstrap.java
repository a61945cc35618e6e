/*
 * Starts the SDK once per process. init rejects repeat calls and non-main processes, then checks
 * the environment, registers scene modules, sets logging, installs an AdDisplayer as the shared
 * Callbacks and requests a content update. getConfig hands out that Callbacks, or an
 * EmptyCallbacks if init has not installed one. Every method except the constructor times itself
 * and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

public final class SdkBootstrap {
    
    /**
     * Set only once both guards in init pass, so a call rejected as non-main does not block a
     * later call.
     */
    private static boolean initialized;
    /**
     * Null until init assigns it, and getConfig answers that case with an EmptyCallbacks.
     */
    private static Callbacks instance;
    
    /**
     * Always throws, so the class cannot be instantiated.
     */
    private SdkBootstrap() {
        throw new RuntimeException(SdkBootstrap.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void init(Application application, ContentOptions options) {
        long time = System.currentTimeMillis();
        // A second call in the same process logs and returns, and its options are ignored.
        if (initialized) {
            LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1715053718244L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This return leaves initialized false, so each rejected call logs again.
        if (!SdkCore.isMainProcess(application)) {
            LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1715053718244L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This is set before checkEnvironment, so if that method throws, later init calls still
        // return early without retrying.
        initialized = true;
        // This runs before LogUtil.setEnabled below, so it sees the logging state set before this
        // call rather than the one from options.
        checkEnvironment();
        SceneModuleRegistry.initModules(application, options);
        // Null options turn logging off.
        LogUtil.setEnabled(options != null && options.isEnabled());
        // Until this line runs, getConfig returns EmptyCallbacks.
        SdkBootstrap.instance = new AdDisplayer();
        //查询更新
        ContentNetworkController.update(application);
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1715053718244L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Does nothing when logging is off. Otherwise it throws unless SdkCore is initializing or
     * started and the SdkConfig version code passes the minimum.
     */
    private static void checkEnvironment() {
        long time = System.currentTimeMillis();
        if (!LogUtil.isEnabled()) {
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1715053718244L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!SdkCore.isInitializing() && !SdkCore.isStarted()) {
            RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1715053718244L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw runtimeException;
        }
        // 要求 SDK 版本号不低于 30001
        if (ModuleManager.get(SdkConfig.class).getSDKVersionCode() < 30001) {
            // The error is recorded through LogUtil before the exception is thrown.
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1715053718244L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw runtimeException;
        }
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1715053718244L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 当前版本名称。
     */
    @NonNull
    public static String getVersionName() {
        long time = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1715053718244L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 当前版本号。
     */
    public static int getVersionCode() {
        long time = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1715053718244L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed value that is not read from SdkConfig, unlike the version code checkEnvironment
        // tests.
        return 3001;
    }
    
    @NonNull
    public static Callbacks getConfig() {
        long time = System.currentTimeMillis();
        // The result is never null: before init, each call builds a new EmptyCallbacks and caches
        // none.
        if (instance == null) {
            LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Callbacks.EmptyCallbacks emptyCallbacks = new Callbacks.EmptyCallbacks();
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1715053718244L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return emptyCallbacks;
        }
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1715053718244L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
}
