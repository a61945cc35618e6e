/*
 * Read-only contract for host-app and device values: Android identity such as package name,
 * version, channel and device ID, server hosts and keys, and many default string fields. Every
 * method is a parameterless getter, so each implementation decides whether a value is fixed or
 * computed on each call.
 */
package unnamed;

import android.app.Application;

/** The host app's facts that the SDK reads (AppConfigProvider gives them; ConfigHolder holds the one in use). */
public interface AdConfig4 {
    int getPlatformType();

    String getBuildFlavor();

    String getAppName();

    String getMetaDataValue();

    /**
     * Returns the Application itself, so callers get an application-scoped context rather than an
     * activity.
     */
    Application getApplicationContext();

    String getAppVersionName();

    String getChannelId();

    String getDeviceId();

    String getUpdateUrl();

    String getPackageName();

    int getSdkType();

    String getDeviceInfo();

    String getUserAgent();

    String getDefaultPath();

    String getAppKey();

    String getAppSecret();

    String getServerHost();

    String getDefaultQuery();

    String getCountryCode();

    String getDefaultMode();

    String getDefaultLabel();

    String getDefaultCategory();

    String getDefaultTheme();

    String getDefaultIdentifier();

    String getDefaultTitle();

    String getDefaultSubtitle();

    /**
     * This is the only boxed return type in the interface, so an implementation may return null
     * and callers must check before unboxing.
     */
    Float getDefaultScale();

    String getDefaultIconUrl();

    String getDefaultCookie();

    String getDefaultReferer();

    String getDefaultToken();

    String getDefaultLocale();

    String getDefaultOrigin();

    String getDefaultRegion();

    String getDefaultCarrier();

    String getDefaultBrand();

    String getDefaultModel();

    String getDefaultOsVersion();

    String getDefaultSignature();

    String getDefaultEndpoint();

    String getDefaultNonce();

    /**
     * The value is a long in milliseconds, so it can be added to System.currentTimeMillis results
     * without int overflow for long timeouts.
     */
    long getCacheTimeoutMillis();

    String getDefaultTimestamp();

    String getDefaultAlias();

    String getDefaultGroup();

    String getDefaultTag();

    String getDefaultExtra();

    String getDefaultSection();

    String getDefaultSource();

    String getDefaultVersion();

    String getDefaultFlavor();

    String getDefaultLanguage();

    String getDefaultAbi();

    String getDefaultFingerprint();

    String getDefaultSerial();

    String getDefaultFragment();

    String getDefaultScheme();

    int getMaxCacheSize();

    String getDefaultRealm();

    String getDefaultAudience();

    String getDefaultDomain();

    String getDefaultPort();

    String getApiBaseUrl();

    String getWebBaseUrl();

    String getDefaultSecretKey();

    String getDefaultPayload();

    String getDefaultCity();
}
