/*
 * Extends BaseCallback so that each of its six overridden callbacks, whatever arguments it
 * receives, ends in the same onEvent hook, ignoring the file, config or error passed in.
 */
package unnamed;

import java.io.File;

// Every callback is routed to the base class's common handler.
public class NoOpCallback extends BaseCallback {

    @Override
    public void getContext() {
        onEvent();
    }

    @Override
    public void onAdReady(AdConfig11 ctx) {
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

    @Override
    public void onAdShow() {
        onEvent();
    }

    @Override
    public void onError2(Throwable e) {
        onEvent();
    }
}
