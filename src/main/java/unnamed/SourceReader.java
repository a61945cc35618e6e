/*
 * Abstract base whose subclasses turn a request string into an ad config and may throw while doing
 * so.
 */
package unnamed;

public abstract class SourceReader {
    public SourceReader() {
        super();
    }

    public abstract AdConfig11 fetchAdResponse(String request) throws Exception;
}
