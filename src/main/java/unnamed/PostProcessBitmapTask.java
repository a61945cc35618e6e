/*
 * Runs an image's configured post-processor on a bitmap, then wraps the result in a
 * DisplayBitmapTask marked as loaded from memory cache. LoadAndDisplayImageTask.runTask runs that
 * task inline or through the handler, according to the storage's sync-loading flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import unnamed.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 位图后处理任务
 *
 */
public final class PostProcessBitmapTask implements Runnable {

    private static final String POST_PROCESS_MESSAGE = "PostProcess image before displaying [%s]";

    private final Bitmap bitmap;
    private final DownloadTask4 loadingInfo;
    private final ImageLoaderEngine engine;
    private final Handler handler;

    public PostProcessBitmapTask(ImageLoaderEngine engine, Bitmap bitmap, DownloadTask4 loadingInfo, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.loadingInfo = loadingInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        Logger.debug(POST_PROCESS_MESSAGE, loadingInfo.filePath);
        ImageProcess processor = loadingInfo.storage.getProcessor();
        // The processor comes from loadingInfo.storage and must be set there; a null processor
        // throws NullPointerException here.
        Bitmap processedBitmap = processor.process(bitmap);
        DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(processedBitmap, loadingInfo, engine, LoadedFrom.MEMORY_CACHE);

        LoadAndDisplayImageTask.runTask(displayBitmapTask, loadingInfo.storage.isSyncLoading(), handler, engine);
    }
}
