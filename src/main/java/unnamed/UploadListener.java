package unnamed;

/**
 * Only one method, so a lambda can stand for it.
 */
public interface UploadListener {
    /** Called before the pending events are uploaded, with the time of the last log. */
    void onReport(long time);
}
