package unnamed;

import java.io.File;

/** A callback of an app update run that sends every event to {@link #onEvent()}. */
public abstract class BaseCallback implements AdStateListener, DownloadCallback {

    /** Called for each event; does nothing unless overridden. */
    public void onEvent() {
    }

    @Override
    public void onAdReady(AdConfig11 config) {
        onEvent();
    }

    @Override
    public void onAdLoaded(AdConfig11 config) {
        onEvent();
    }

    @Override
    public void onAdShow() {
        onEvent();
    }

    @Override
    public void onAdClose() {
        onEvent();
    }

    @Override
    public void onError2(Throwable t) {
        onEvent();
    }

    @Override
    public void getContext() {
        onEvent();
    }

    @Override
    public void onFinish() {
        onEvent();
    }

    @Override
    public void onDownloadProgress(long current, long max) {
        onEvent();
    }

    @Override
    public void onDownloaded(File file) {
        onEvent();
    }

    @Override
    public void onError(Throwable e) {
        onEvent();
    }
}
