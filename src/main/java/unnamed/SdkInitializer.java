/*
 * Obtains a device id and registers it with the SDK. Builder.start initialises SdkCore and then
 * this singleton, and init queries the id through Main. onDeviceIdReceived checks the id and
 * re-queries once if it is blank or all zeros. A valid new id goes to SdkCore.addDataKey and is
 * uploaded through UserManager, or waits in pendingDeviceId until uploadPendingDeviceId runs.
 * Unless a retry is pending, the outcome goes to the host config's ResultCallback8 and to
 * AdReporter2, and every method prints its elapsed time only above a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class SdkInitializer {

    /**
     * Assigned in init only after the app key check passes; the query, the debug toast and the
     * SpStore written on upload success all read it.
     */
    private Context context;
    /**
     * Holds a new id that arrived while UserManager had no user info; uploadPendingDeviceId sends
     * it and sets this back to null.
     */
    private String pendingDeviceId;
    /**
     * Counts invalid ids over the singleton's lifetime and is never reset, so only the first
     * invalid result triggers a re-query.
     */
    private int callCount = 0;
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object.
     */
    private static volatile SdkInitializer instance = null;

    /**
     * An id equal to the data store's current id is skipped with a warning. Any other id becomes a
     * data key at once, but it is uploaded only when UserManager has user info. Callers pass only
     * ids that passed the zero check, so equals never runs on null.
     */
    private void reportDeviceId(String dids) {
        long lastTimeMillis = System.currentTimeMillis();
        if (dids.equals(SdkCore.getDataStore().getDeviceId())) {
            TimedLog.warn(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } else {
            SdkCore.addDataKey(dids);
            if (ServiceRegistry.get(UserManager.class).getUserInfo() == null) {
                pendingDeviceId = dids;
                TimedLog.warn(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                long currentTimeMillis = System.currentTimeMillis();
                long j = currentTimeMillis - lastTimeMillis;
                if (j > 1715053719141L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            uploadDeviceId(dids);
        }
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - lastTimeMillis;
        if (j > 1715053719141L) {
            System.out.println(j + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void uploadDeviceId(String deviceId) {
        long lastTimeMillis = System.currentTimeMillis();
        // Success goes to onUploadSuccess with the same id; failure only logs the network
        // response, and this method does not retry.
        ServiceRegistry.get(UserManager.class).getJson(deviceId,
                jsonObject -> onUploadSuccess(deviceId, jsonObject),
                volleyError -> {
                    long errorStartMillis = System.currentTimeMillis();
                    TimedLog.info(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + volleyError.networkResponse);
                    long endTimeMillis = System.currentTimeMillis();
                    long j = endTimeMillis - errorStartMillis;
                    if (j > 1715053719141L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
        );
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - lastTimeMillis;
        if (j > 1715053719141L) {
            System.out.println(j + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    private void onDeviceIdReceived(String deviceId) {
        long lastTimeMillis = System.currentTimeMillis();
        boolean flag = false;
        // 判断deviceId是否为空，如果为空则不判断下面的问题
        // 需要判断是否都是0，调用.trim()方法，
        // 遍历vid所有的字符 只要有一个字符不是0，则vid有效
        if (!TextUtils.isEmpty(deviceId)){
            // For example, " 000 " trims to "000" and leaves flag false, while "00a0" stops the
            // loop at 'a' with flag true.
            for (char c : deviceId.trim().toCharArray()) {
                if (c != '0') {
                    flag = true;
                    break;
                }
            }
        }
        TimedLog.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + deviceId);
        // For an invalid id, log an error and, in debug mode with a network connection, also show
        // the message as a toast.
        if (!flag){
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            TimedLog.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}), message);
            if (SdkCore.isDebugMode()) {
                if (DeviceInfo.isNetworkConnected(context)){
                    ToastUtils2.showTextWithDuration(context, message, true);
                }
            }
            // 最多重试一次
            if (++callCount <= 1)  {
                // First invalid result: callCount went from 0 to 1, so the id is queried again.
                // The method returns before the listener or AdReporter2 hear anything. A second
                // invalid result makes callCount 2 and falls through to report false.
                queryDeviceId();
                long currentTimeMillis = System.currentTimeMillis();
                long j = currentTimeMillis - lastTimeMillis;
                if (j > 1715053719141L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        } else {
            TimedLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Forwarded before the listener runs, so the data key or pending id is already set
            // when the listener is called.
            reportDeviceId(deviceId);
        }
        // The listener comes from SdkCore's host config, not from the config passed to init. It
        // gets the flag and the data store's device id rather than deviceId itself.
        ResultCallback8 temporaryCallback = SdkCore.getHostConfig().getListener();
        if (temporaryCallback != null){
            temporaryCallback.onResult(flag,SdkCore.getDataStore().getDeviceId());
        }
        AdReporter2.reportUserState(flag);
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - lastTimeMillis;
        if (j > 1715053719141L) {
            System.out.println(j + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * The unsynchronised check skips locking once the instance exists; the second check inside the
     * lock stops two threads from both constructing one.
     */
    public static SdkInitializer getInstance() {
        long lastTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SdkInitializer.class) {
                if (instance == null) {
                    instance = new SdkInitializer();
                }
            }
        }
        SdkInitializer sdkInitializer = instance;
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - lastTimeMillis;
        if (j > 1715053719141L) {
            System.out.println(j + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return sdkInitializer;
    }

    private void queryDeviceId() {
        long lastTimeMillis = System.currentTimeMillis();
        // The id comes back through the callback into onDeviceIdReceived, which may call this
        // method once more on an invalid id.
        Main.getQueryID(context, SdkCore.getAppKey(), null,
                1, s -> onDeviceIdReceived(s));
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - lastTimeMillis;
        if (j > 1715053719141L) {
            System.out.println(j + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void onUploadSuccess(String deviceId, JSONObject jsonObject) {
        long lastTimeMillis = System.currentTimeMillis();
        // Persists the uploaded id in an SpStore, then logs success.
        SpStore store = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), deviceId);
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - lastTimeMillis;
        if (j > 1715053719141L) {
            System.out.println(j + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * With an empty app key, the passed config's listener gets false and a null id, and the method
     * returns before context is set or any query starts.
     */
    public void init(Application app, AdConfig12 config) {
        long lastTimeMillis = System.currentTimeMillis();
        String appkey = config.getAppKey();
        if (TextUtils.isEmpty(appkey)) {
            ResultCallback8 temporaryCallback = config.getListener();
            if (temporaryCallback != null){
                temporaryCallback.onResult(false,null);
            }
            TimedLog.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long currentTimeMillis = System.currentTimeMillis();
            long j = currentTimeMillis - lastTimeMillis;
            if (j > 1715053719141L) {
                System.out.println(j + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        this.context = app;
        // A previously stored id, if present, becomes a data key before the new query, so SdkCore
        // has a key while the query runs.
        SpStore sharedPref = new SpStore(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String deviceId = sharedPref.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(deviceId)) {
            SdkCore.addDataKey(deviceId);
        }
        // Main is initialised and configured here, before the query that uses it.
        Main.init(app, appkey);
        Main.setConfig(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        queryDeviceId();
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - lastTimeMillis;
        if (j > 1715053719141L) {
            System.out.println(j + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * pendingDeviceId is cleared as soon as the upload starts, not on success, so a second call
     * does not resend an id whose upload failed.
     */
    public void uploadPendingDeviceId() {
        long lastTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingDeviceId)){
            uploadDeviceId(pendingDeviceId);
            pendingDeviceId = null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - lastTimeMillis;
        if (j > 1715053719141L) {
            System.out.println(j + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Starts the app's ad SDK: its settings from the launch configuration, the SDK core, and the device id.
     */
    public static final class Builder {
        private final Application application;
        private String channel;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public String getChannel() {
            return channel;
        }

        public void start() {
            // SdkCore.init runs before this singleton's init, because init and the device-id
            // callbacks read SdkCore's app key, data store and host config.
            LaunchConfig launchConfig = ComponentManager.Companion.getInstance().getAppService().getLaunchConfig();
            AdSettings settings = SdkConfigManager.getInstance().getConfig(launchConfig);
            SdkCore.init(application, settings);
            getInstance().init(application, settings);
        }
    }

    /** Starts every ad source that the SDK's settings register. */
    public static void startAll() {
        // Reads the host config from SdkCore, so it depends on SdkCore.init having run.
        ProviderRegistry.getInstance(SdkCore.getHostConfig()).startAll();
    }
}
