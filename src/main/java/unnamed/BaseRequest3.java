package unnamed;

import java.util.HashMap;

/** The common part of a request handed on for dispatch (AdRequestParams): its timeout, whether it refreshes, its tag and its extra values. */
public class BaseRequest3 {
    public final long timeout;
    public final boolean refresh;
    public final String tag;
    public final HashMap<String, String> extras;

    public BaseRequest3(long timeout, boolean refresh, String tag, HashMap<String, String> extras) {
        this.timeout = timeout;
        this.refresh = refresh;
        this.tag = tag;
        this.extras = extras;
    }
}
