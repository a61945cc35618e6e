/*
 * Decides whether a configured app version should be offered: process returns true only when the
 * config's version code exceeds the installed one and the update is forced or not recorded as
 * ignored.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUpdateFilter extends ActionHandler {

    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException if the running package cannot be found; flag 0 asks for no
        // extra package data.
        PackageManager manager = context.getPackageManager();
        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
        return info.versionCode;
    }

    @Override
    public boolean process(AdConfig11 config) throws Exception {
        int localVersionCode = getVersionCode(AdConstants3.getInstance().getContext());

        if (config.getVersionCode() > localVersionCode) {
            if (config.isForced()
                    || !IgnoredVersionStore.getIgnoredVersions().contains(String.valueOf(config.getVersionCode()))) {
                return true;
            }
        }
        return false;
    }
}
