/*
 * Adapts a caller-supplied DownloadCallback to the AdLoaderBase createAdapter contract by
 * returning wrappers that forward each download event to it.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * 下载回调工厂类
 */
public class DownloadCallbackFactory extends AdLoaderBase {

    private DownloadCallback listener;
    public DownloadCallbackFactory(DownloadCallback listener) {
        this.listener = listener;
    }

    @Override
    public DownloadCallback createAdapter(AdConfig11 adConfig, Activity activity) {
        // adConfig and activity are not used. Each call makes a new wrapper whose four methods
        // pass their arguments straight to the listener given at construction.
        return new DownloadCallback() {
            @Override
            public void onDownloaded(File file) {
                listener.onDownloaded(file);
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }

            @Override
            public void onDownloadProgress(long processed, long total) {
                listener.onDownloadProgress(processed, total);
            }
        };
    }
}
