package unnamed;

/** One connection of a multi-connection download: its task, its index and the bytes it has fetched. */
public class DownloadTask7 {
    private int taskId;
    private int index;
    /**
     * Bytes fetched by this one connection, not by the whole download.
     */
    private long bytes;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getBytes() {
        return bytes;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }
}
