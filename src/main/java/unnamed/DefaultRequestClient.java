package unnamed;

/** The default RequestClient of {@link UpdateConfig}. */
public class DefaultRequestClient extends RequestClient {
}
