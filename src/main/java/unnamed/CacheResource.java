package unnamed;

/** A resource kept by a {@link ResourceCache}. */
public interface CacheResource {
}
