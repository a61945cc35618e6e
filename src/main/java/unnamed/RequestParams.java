/*
 * Plain holder for list and request settings; level defaults to 1 and visible to true, and the
 * rest take Java's defaults.
 */
package unnamed;

import java.util.List;

public class RequestParams {
    public String name;
    public String title;
    public int pageSize;
    public List<String> tags;

    public int level = 1;

    public long startTime;

    public boolean visible = true;

    public boolean expanded;

    public boolean cacheable;

    /**
     * Boxed so that null can mean unset, in which case getEnabled uses visible instead.
     */
    public Boolean enabled;

    public RequestTimeout pageInfo;

    public int pageIndex;

    // Explicit flag wins; otherwise falls back to visible.
    public boolean getEnabled() {
        long time = System.currentTimeMillis();
        // For example, enabled null with visible true returns true, and enabled false returns
        // false whatever visible is.
        if (this.enabled != null) {
            boolean booleanValue = this.enabled;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1715053719030L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return booleanValue;
        }
        boolean z = this.visible;
        long diff2 = System.currentTimeMillis() - time;
        if (diff2 > 1715053719030L) {
            System.out.println(diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Status codes: positive values match HTTP statuses, and negative values mark failures
     * reported without an HTTP status.
     */
    public interface StatusCodes {
        int HTTP_OK = 200;
        int ERROR_UNKNOWN = -1;
        int ERROR_NETWORK = -2;
        int HTTP_SERVER_ERROR = 500;
    }
}
