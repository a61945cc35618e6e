/*
 * Mutable description of an HTTP request, with setters that return this so calls can be chained.
 * The method defaults to GET.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest2 {
    private String url;
    private Map<String, String> headers;
    private Map<String, String> params;
    /**
     * 默认 GET
     */
    private String method = "GET";

    public String getMethod() {
        return method;
    }

    /**
     * Nothing is checked, so any string, including null, replaces the default.
     */
    public HttpRequest2 setMethod(String method) {
        this.method = method;
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Creates an empty map on first access so callers can put headers without a null check. A map
     * passed to setHeaders is stored and returned as is.
     */
    public Map<String, String> getHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public HttpRequest2 setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /**
     * Uses the same lazy creation as getHeaders, but for the parameter map.
     */
    public Map<String, String> getParams() {
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }

    public HttpRequest2 setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public HttpRequest2 setUrl(String url) {
        this.url = url;
        return this;
    }
}
