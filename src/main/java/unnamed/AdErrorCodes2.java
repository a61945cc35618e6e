/*
 * Integer error codes for ad loading: load failure, timeout and no fill.
 */
package unnamed;

public interface AdErrorCodes2 {

    int ERROR_CODE_LOAD_FAILED = 10102;
    int ERROR_CODE_TIMEOUT = 10103;
    int ERROR_CODE_NO_FILL = 10129;
}
