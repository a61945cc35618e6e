package unnamed;

import android.app.Application;

public interface AdConfig4 {
    String getAdvertisingId();

    String getApiBaseUrl();

    String getApiKey();

    Application getApplicationContext();

    int getTargetSdk();

    String getUserToken();

    String getCertFingerprint();

    int getVersionCode();

    String getVersionName();

    int getPlatformId();

    int getSdkVersion();

    String getChannelId();

    String getAppName();

    String getDeviceId();

    String getGroupId();

    String getCampaign();

    String getSource();

    Float getScreenDensity();

    String getSessionId();

    String getUserAgent();

    String getSignature();

    String getSecretKey();

    long getInstallTime();

    String getEnvironment();

    String getBrand();

    String getModel();

    String getOsVersion();

    String getProxyHost();

    String getServerHost();

    String getCdnHost();

    String getOpenUdid();

    String getDeviceType();

    String getPartnerId();

    String getImei();

    String getSerialNumber();

    String getAndroidId();

    String getMacAddress();

    String getOaid();

    String getSimOperator();

    String getCarrier();

    String getNetworkType();

    String getIpAddress();

    String getLocale();

    String getTimeZone();

    String getLanguage();

    String getKernelVersion();

    String getFlavor();

    String getScreenSize();

    String getResolution();

    String getBuildId();

    String getFirmware();

    String getBootTime();

    String getReferrer();

    String getPushToken();

    String getUserName();

    String getRegion();

    String getChannel();

    String getHostName();

    String getAbTestGroup();

    String getBuildFlavor();

    String getAuthSecret();

    String getVersion();

    String getAppId();

    String getBundleId();

    String getWebViewAgent();

    String getRefreshToken();

    String getCountryCode();
}
