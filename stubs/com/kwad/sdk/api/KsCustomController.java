// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api;

/** Privacy switches the app hands to the SDK; the stand-in reads none of them. */
public abstract class KsCustomController {
    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public String getImei() {
        return "";
    }

    public String getAndroidId() {
        return "";
    }

    public boolean canUseOaid() {
        return true;
    }

    public String getOaid() {
        return "";
    }
}
