package unnamed;

/** The record of a load event, whose body is the name of the cache the ad went to. */
public class AdEventRecord {
    /**
     * Null until setBody is called.
     */
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
