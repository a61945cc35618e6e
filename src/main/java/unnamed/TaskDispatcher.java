package unnamed;

import android.text.TextUtils;

import java.io.File;

/**
 * Hands on the files that a cloud command asked for ({@link AdRequestParams}: the command's file type, its id as tag,
 * and the source that lists the files): off the calling thread, each listed file that exists goes to the report
 * channel under the file type and command id, then the source's extra information.
 */
public final class TaskDispatcher {
    private TaskDispatcher() {
    }

    public static void submit(AdRequestParams params) {
        TaskRunner.execute(() -> {
            String tag = params.placementId + ":" + params.tag;
            for (String path : params.config.getStrings()) {
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    EventDispatcher.report(path, tag);
                }
            }
            String info = params.config.getExtraInfo();
            if (!TextUtils.isEmpty(info)) {
                EventDispatcher.dispatch(tag, info);
            }
        });
    }
}
