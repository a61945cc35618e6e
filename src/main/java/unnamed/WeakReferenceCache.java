package unnamed;

public class WeakReferenceCache {
}
