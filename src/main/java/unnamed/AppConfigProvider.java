/*
 * Serves a fixed set of configuration values through the AdConfig4 interface. It keeps no state
 * apart from the Application handed to the constructor. Each getter returns one of these: a
 * StringDecoder.decode result, a ConfigConstants or AppConstants5 value, a numeric literal, an
 * empty string, or null. getMetaDataValue is the only getter that reads anything from the running
 * app, and it does so through MetaDataUtils. Nothing is cached, so decode runs again every time
 * one of those getters is called.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppConfigProvider implements AdConfig4 {

    /**
     * This is the only state the class holds. It is set once in the constructor and returned
     * unchanged by getApplicationContext, so callers get back whatever Application was passed in,
     * null included.
     */
    private Application application;

    public AppConfigProvider(Application application) {
        this.application = application;
    }

    @Override
    public int getPlatformType() {
        // Returns the shared ConfigConstants.SIZE_LIMIT value, so changing that constant also
        // changes the platform type reported here.
        return ConfigConstants.SIZE_LIMIT;
    }

    @Override
    public String getBuildFlavor() {
        // Returns the AppConstants5.AppFlags.FLAVOR field as stored; nothing here reads the flavor
        // from the installed package at run time.
        return AppConstants5.AppFlags.FLAVOR;
    }

    @Override
    public String getAppName() {
        // Decoded on every call rather than stored in a field; the same holds for each getter
        // below that calls StringDecoder.decode.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getMetaDataValue() {
        // Decodes a meta-data name first, then looks it up in the app's manifest meta-data through
        // MetaDataUtils.getMetaDataInApp. The result therefore depends on the installed manifest,
        // not on a constant in this class.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    @Override
    public String getAppVersionName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getChannelId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDeviceId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUpdateUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getSdkType() {
        // Reuses the shared ConfigConstants.ERROR_CODE value as the SDK type, in the same way
        // getPlatformType reuses SIZE_LIMIT.
        return ConfigConstants.ERROR_CODE;
    }

    @Override
    public String getDeviceInfo() {
        // Delegates to getCountryCode(). The tested value is the literal empty string, for which
        // TextUtils.isEmpty returns true.
        return TextUtils.isEmpty("") ? getCountryCode() : "";
    }

    @Override
    public String getUserAgent() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getServerHost() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCountryCode() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultMode() {
        // This getter and every other one returning a literal "" give callers a non-null value.
        // Only getDefaultScale, getDefaultEndpoint, getDefaultSecretKey and getDefaultPayload
        // return null.
        return "";
    }

    @Override
    public String getDefaultLabel() {
        return "";
    }

    @Override
    public String getDefaultCategory() {
        return "";
    }

    @Override
    public String getDefaultTheme() {
        return "";
    }

    @Override
    public String getDefaultIdentifier() {
        return "";
    }

    @Override
    public String getDefaultTitle() {
        return "";
    }

    @Override
    public String getDefaultSubtitle() {
        return "";
    }

    @Override
    public Float getDefaultScale() {
        // Returns null rather than a number, so callers must check before unboxing to a float or
        // they get a NullPointerException.
        return null;
    }

    @Override
    public String getDefaultIconUrl() {
        return "";
    }

    @Override
    public String getDefaultCookie() {
        return "";
    }

    @Override
    public String getDefaultReferer() {
        return "";
    }

    @Override
    public String getDefaultToken() {
        return "";
    }

    @Override
    public String getDefaultLocale() {
        return "";
    }

    @Override
    public String getDefaultOrigin() {
        return "";
    }

    @Override
    public String getDefaultRegion() {
        return "";
    }

    @Override
    public String getDefaultCarrier() {
        return "";
    }

    @Override
    public String getDefaultBrand() {
        return "";
    }

    @Override
    public String getDefaultModel() {
        return "";
    }

    @Override
    public String getDefaultOsVersion() {
        return "";
    }

    @Override
    public String getDefaultSignature() {
        return "";
    }

    @Override
    public String getDefaultEndpoint() {
        return null;
    }

    @Override
    public String getDefaultNonce() {
        return "";
    }

    @Override
    public long getCacheTimeoutMillis() {
        // 600000 ms is 10 minutes (600000 / 1000 / 60 = 10).
        return 600000L;
    }

    @Override
    public String getDefaultTimestamp() {
        return "";
    }

    @Override
    public String getDefaultAlias() {
        return "";
    }

    @Override
    public String getDefaultGroup() {
        return "";
    }

    @Override
    public String getDefaultTag() {
        return "";
    }

    @Override
    public String getDefaultExtra() {
        return "";
    }

    @Override
    public String getDefaultSection() {
        return "";
    }

    @Override
    public String getDefaultSource() {
        return "";
    }

    @Override
    public String getDefaultVersion() {
        return "";
    }

    @Override
    public String getDefaultFlavor() {
        return "";
    }

    @Override
    public String getDefaultLanguage() {
        return "";
    }

    @Override
    public String getDefaultAbi() {
        return "";
    }

    @Override
    public String getDefaultFingerprint() {
        return "";
    }

    @Override
    public String getDefaultSerial() {
        return "";
    }

    @Override
    public String getDefaultFragment() {
        return "";
    }

    @Override
    public String getDefaultScheme() {
        return "";
    }

    @Override
    public int getMaxCacheSize() {
        return 100;
    }

    @Override
    public String getDefaultRealm() {
        return "";
    }

    @Override
    public String getDefaultAudience() {
        return "";
    }

    @Override
    public String getDefaultDomain() {
        return "";
    }

    @Override
    public String getDefaultPort() {
        return "";
    }

    @Override
    public String getApiBaseUrl() {
        return "";
    }

    @Override
    public String getWebBaseUrl() {
        return "";
    }

    @Override
    public String getDefaultSecretKey() {
        return null;
    }

    @Override
    public String getDefaultPayload() {
        return null;
    }

    @Override
    public String getDefaultCity() {
        return "";
    }
}
