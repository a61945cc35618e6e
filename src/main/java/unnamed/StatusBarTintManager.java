package unnamed;

public class StatusBarTintManager {
}
