/*
 * Resolves native library file names and paths, loads libraries through the System loader, and
 * reports the device ABIs from Build, with a fallback for older platform levels.
 */
package unnamed;

import android.os.Build;

/**
 * Native Library Loader.
 */
public final class NativeLibLoader implements LibraryLoader.LibraryResolver {

    @Override
    public String getLibraryFileName(String libraryName) {
        if (libraryName.startsWith("lib")
                && libraryName.endsWith("")) {
            return libraryName;
        }
        return System.mapLibraryName(libraryName);
    }

    @Override
    public String getLibraryPath(String libraryName) {
        // Drops three characters from each end, so libabc.so becomes abc; a name shorter than six
        // characters throws.
        return libraryName.substring(3, libraryName.length() - 3);
    }

    @Override
    public void loadLibrary(String fullPath) {
        System.loadLibrary(fullPath);
    }

    @Override
    public void onLibraryLoaded(String fullPath) {
        System.load(fullPath);
    }

    @Override
    public String[] getSupportedAbis() {
        // From Lollipop on, a non-empty SUPPORTED_ABIS list is returned; otherwise the result is
        // CPU_ABI, plus CPU_ABI2 when that is non-empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        }
        String abi2 = Build.CPU_ABI2;
        return TextHelper.isEmpty(abi2)
                ? new String[]{Build.CPU_ABI} : new String[]{Build.CPU_ABI, abi2};
    }
}
