package unnamed;

/** A pluggable part of the update check ({@link UpdateConfig}). */
public abstract class RequestClient {
}
