package unnamed;

import java.util.List;

/** The host app's ad settings as the SDK parts read them; {@link AdSettings} holds them. */
public interface AdConfig12 {
    String getAppId();

    boolean isBidEnabled();

    int getPriority();

    String getAdType();

    int getShownCount();

    String getExtraId();

    Class<? extends LoadTask> getServiceTarget();

    boolean isPreloadEnabled();

    String getBackupId();

    String getLogTag();

    String getPackageName();

    Class<? extends JsonResultListener> getMainTarget();

    boolean isDebugOn();

    String getLayoutName();

    List<String> shareable();

    SdkCore.Callback2 getPolicyHolder();

    boolean isLocalFlag();

    String getAppKey();

    String getSecondaryId();

    ParamSigner eventHandler();

    boolean isFlagEnabled();

    boolean getExtraUrl();

    String getSecretKey();

    String getSecretToken();

    String getLazyLoadValue();

    boolean isFeatureEnabled();

    String getAdUnitValue();

    boolean getEnabledFlag();

    String getSessionName();

    boolean getAdDebugFlag();

    String getPageName();

    ResultCallback8 getListener();
}
