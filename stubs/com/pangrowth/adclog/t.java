// Stand-in for the Pangle content SDK log module (com.pangrowth.adclog), not served by any registry.
package com.pangrowth.adclog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The log formats and the formatter registered for each; a format with no formatter leaves the text as it is. */
public class t {
    public enum a {
        BORDER, JSON, BUNDLE, INTENT, THROWABLE, THREAD, STACKTRACE
    }

    public interface b<T> {
        String a(T value);
    }

    public static final Map<a, b> li1llI1ll = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static String li1llI1ll(a type, String message) {
        b formatter = li1llI1ll.get(type);
        return formatter == null ? message : formatter.a(message);
    }
}
