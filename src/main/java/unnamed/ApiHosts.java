package unnamed;

/** The API host and the request URLs built on it, beside the device facts of {@link DeviceReport}. */
public class ApiHosts extends DeviceReport {
    private static String apiHost = "";

    /** The host is one of the app's hidden strings, so it is empty unless set. */
    public static String getApiHost() {
        return apiHost;
    }

    public static void setApiHost(String host) {
        // null is stored as empty, so getApiHost never returns null.
        apiHost = host == null ? "" : host;
    }

    public static String buildUrl(String host, String funName, String path) {
        return buildTimestampedId(host, funName, path);
    }
}
