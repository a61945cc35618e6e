// Stand-in for the Pangle content SDK log module (com.pangrowth.adclog), not served by any registry.
package com.pangrowth.adclog;

/** Thrown when a log message cannot be formatted. */
public class j extends RuntimeException {
    public j(String message) {
        super(message);
    }

    public j(String message, Throwable cause) {
        super(message, cause);
    }
}
