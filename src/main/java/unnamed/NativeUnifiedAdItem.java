package unnamed;

public class NativeUnifiedAdItem {
}
