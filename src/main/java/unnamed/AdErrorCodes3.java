/*
 * Holds a single integer error code constant, 10005, inside a nested interface.
 */
package unnamed;

public interface AdErrorCodes3 {
    interface Codes {

        int errorCode = 10005;
    }
}
