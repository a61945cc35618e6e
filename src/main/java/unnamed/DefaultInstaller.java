package unnamed;

import android.content.Context;

/** Hands the downloaded package to the system installer. */
public class DefaultInstaller extends Installer {
    @Override
    public void install(Context context, String filePath, AdConfig11 update) {
        // The argument order here is path first, then context.
        AppHelper.installApk(filePath, context);
    }
}
