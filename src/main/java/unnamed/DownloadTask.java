package unnamed;

/** Event posted on the event bus with a WeChat pay result: its code and message. */
public class DownloadTask {
    public int status;
    public String fileName;
}
