package unnamed;

/** Runs the update check request ({@link UpdateConfig}) and returns the response text. */
public abstract class ResponseParser2 {

    /**
     * Responses are not cached unless a subclass overrides this.
     */
    public boolean isCacheable() {
        return false;
    }

    public abstract String execute(CheckEntity entity) throws Exception;
}
