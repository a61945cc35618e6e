/*
 * Shared int status codes: 1 means success and -999 means error.
 */
package unnamed;

public class StatusCodes {

    public static final int STATUS_OK = 1;

    public static final int STATUS_ERROR = -999;
}
