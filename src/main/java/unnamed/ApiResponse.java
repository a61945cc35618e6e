package unnamed;

/** The parsed reply of a {@link BaseRequest2} call, handed to its model callback (fastjson fills it from the reply's JSON). */
public class ApiResponse<T> {
}
