package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/** App-download listener set on express ads; the app does not track these downloads. */
public class DownloadListener implements TTAppDownloadListener {
    /**
     * Every callback is a no-op, so download progress is neither shown nor stored.
     */
    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
