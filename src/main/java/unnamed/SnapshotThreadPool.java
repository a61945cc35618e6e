package unnamed;

public class SnapshotThreadPool {
}
