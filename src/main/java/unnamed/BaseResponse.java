package unnamed;

/** Base of the server's JSON response beans. */
public class BaseResponse {
}
