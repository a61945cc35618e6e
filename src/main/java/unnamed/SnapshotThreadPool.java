package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands message snapshots to the listener on a few single threads: the snapshots of one task stay on one
 * thread, in order.
 */
public class SnapshotThreadPool {
    private final List<ExecutorService> executors = new ArrayList<>();
    private final FileDownloadMessenger.SnapshotListener listener;

    public SnapshotThreadPool(int threadCount, FileDownloadMessenger.SnapshotListener listener) {
        this.listener = listener;
        for (int i = 0; i < Math.max(1, threadCount); i++) {
            executors.add(Executors.newSingleThreadExecutor());
        }
    }

    public void execute(final MessageSnapshot snapshot) {
        int index = Math.abs(snapshot.getId() % executors.size());
        executors.get(index).execute(new Runnable() {
            @Override
            public void run() {
                listener.onSnapshot(snapshot);
            }
        });
    }
}
