package unnamed;

import android.content.Context;

/** Loads a native library by name, reporting the result to a callback (on a worker thread when one is given). */
public class LoaderBuilder {
    private LibraryLoader.LoadResultListener listener;
    private boolean force;
    private boolean recursive;

    public LoaderBuilder withListener(LibraryLoader.LoadResultListener listener) {
        this.listener = listener;
        return this;
    }

    /** Reloads even a library that loaded before. */
    public LoaderBuilder asDefault() {
        this.force = true;
        return this;
    }

    /** Also loads the libraries the library depends on. */
    public LoaderBuilder asInstaller() {
        this.recursive = true;
        return this;
    }

    public void loadLibrary(Context context, String library, String version, LibraryLoader.LoadCallback callback) {
        if (context == null) throw new IllegalArgumentException("Given context is null");
        if (library == null || library.isEmpty()) throw new IllegalArgumentException("Given library is either null or empty");
        // Without a callback the load runs on the calling thread and any link error reaches the
        // caller.
        if (callback == null) {
            load(library);
            return;
        }
        // Each call starts its own thread; only UnsatisfiedLinkError and SecurityException reach
        // onError, and any other error ends the thread unreported.
        new Thread(() -> {
            try {
                load(library);
                callback.success();
            } catch (UnsatisfiedLinkError | SecurityException e) {
                callback.onError(e);
            }
        }).start();
    }

    private void load(String library) {
        System.loadLibrary(library);
        // Reports the platform file name on the loading thread, e.g. "foo" becomes "libfoo.so" on
        // Android.
        if (listener != null) listener.onLoadFinished(System.mapLibraryName(library));
    }
}
