package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The download task entries handed to the download queue, looked up by their task's id. */
public final class TaskRegistry {
    private static final TaskRegistry INSTANCE = new TaskRegistry();

    private final List<DownloadTask5.Item> items = new ArrayList<>();

    private TaskRegistry() {
    }

    public static TaskRegistry getInstance() {
        return INSTANCE;
    }

    /** The entry whose task has this id, or null. */
    public DownloadTask5.Item findById(int id) {
        synchronized (items) {
            for (DownloadTask5.Item item : items) {
                if (item.getTask().getId() == id) {
                    return item;
                }
            }
        }
        return null;
    }
}
