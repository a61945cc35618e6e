package unnamed;

public class TaskMonitor {
}
