/*
 * Static entry points for loading a native library through LoaderBuilder. Each load variant
 * funnels into loadWithOptions, which makes a new LoaderBuilder per call and passes it the
 * context, library name, ABI override and callback. The create methods instead return a builder
 * set up with a listener, the default setup or the installer setup, for the caller to finish. The
 * nested interfaces declare the install, resolve, load and result hooks that the builder works
 * with.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class LibraryLoader {

    public static void loadWithOptions(
            Context context,
            String libraryName,
            String abiOverride,
            LoadCallback callback
    ) {
        new LoaderBuilder().loadLibrary(context, libraryName, abiOverride, callback);
    }

    public static void load(
            Context context,
            String libraryName
    ){
        // Passes no ABI override and no callback, so the caller gets no success or error notice.
        loadWithOptions(context, libraryName, null, null);
    }

    public static LoaderBuilder createWithListener(LoadResultListener loadResultListener) {
        return new LoaderBuilder().withListener(loadResultListener);
    }

    public static void loadVersion(Context context, String productId, String channelData){
        // productId is passed as the library name and channelData as the abiOverride argument.
        loadWithOptions(context, productId, channelData, null);
    }

    public static void loadWithCallback(Context context, String libCpuArch, LoadCallback loadCallback){
        loadWithOptions(context, libCpuArch, null, loadCallback);
    }

    public static LoaderBuilder createBuilder() {
        return new LoaderBuilder().asDefault();
    }

    public static LoaderBuilder createInstallerBuilder() {
        return new LoaderBuilder().asInstaller();
    }

    /**
     * Private so that the class is used only through its static methods.
     */
    private LibraryLoader() {
    }

    public interface LibraryInstaller {
        void install(Context context, String[] abis, String abi, File targetDir, LoaderBuilder config);
    }


    public interface LoadResultListener {
        void onLoadFinished(String fileName);
    }

    public interface LoadCallback {
        void success();

        void onError(Throwable error);
    }

    public interface LibraryResolver {
        String[] getSupportedAbis();

        String getLibraryFileName(String library);

        String getLibraryPath(String fileName);

        void loadLibrary(String path);

        void onLibraryLoaded(String path);
    }
}
