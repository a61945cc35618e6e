/*
 * Mutable holder that pairs a success flag with a message and a map of extra string fields, all
 * set by the constructor.
 */
package unnamed;

import java.util.HashMap;

public class ResponseData {

    public boolean success;

    public String message;

    public HashMap<String, String> extras;


    public ResponseData(boolean isSuccess, String message, HashMap<String, String> extras) {
        this.success = isSuccess;
        this.message = message;
        this.extras = extras;
    }
}
