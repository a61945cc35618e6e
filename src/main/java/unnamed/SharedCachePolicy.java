package unnamed;

public class SharedCachePolicy {
}
