package unnamed;

/** A file transfer task whose progress is reported to a {@link TransferCallback}. */
public class DownloadTask3 {
}
