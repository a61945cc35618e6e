package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/** Shows a loaded bitmap in its target, unless the target was collected or now waits for another image. */
public final class DisplayBitmapTask implements Runnable {
    private final Bitmap bitmap;
    private final DownloadTask4 info;
    private final ImageLoaderEngine engine;
    private final LoadedFrom loadedFrom;

    public DisplayBitmapTask(Bitmap bitmap, DownloadTask4 info, ImageLoaderEngine engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.info = info;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        ImageAware target = info.listener;
        View view = target.getWrappedView();
        // The engine's tag holds the path the target last asked for. A collected target or a
        // different path drops this bitmap and reports a cancel.
        if (target.isCollected() || !info.filePath.equals(engine.getTag(target))) {
            if (info.scheduler != null) info.scheduler.onLoadingCancelled(info.key, view);
            return;
        }
        target.setImageBitmap(bitmap);
        // The tag is cleared only after the bitmap is set. The cancel path leaves it for the newer
        // request.
        engine.removeTag(target);
        if (info.scheduler != null) info.scheduler.onLoadingComplete(info.key, view, bitmap);
    }
}
