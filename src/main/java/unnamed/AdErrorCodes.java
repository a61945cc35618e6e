/*
 * Holds shared ad error constants: six integer codes and a set of message strings built once when
 * the class initialises. No code here pairs a code with a message, so callers choose the pairing.
 */
package unnamed;

public class AdErrorCodes {

    /**
     * The codes are distinct; CODE_UNKNOWN is the only negative one, and CODE_PARAM_ERROR is the
     * only one outside the 500 range.
     */
    public static final int CODE_PARAM_ERROR = 701;
    public static final int CODE_LOAD_FAIL = 507;
    public static final int CODE_NETWORK = 503;
    public static final int CODE_TIMEOUT = 506;
    public static final int CODE_NO_FILL = 515;
    public static final int CODE_UNKNOWN = -500;
    /**
     * Every message is a static final built during class initialisation, so its value is fixed for
     * the life of the process.
     */
    public static final String MSG_SERVER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_NETWORK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_TIMEOUT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_AD_LOADING = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_CLOSE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_LOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_EMPTY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_INVALID_SIZE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_NOT_FOUND = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_RETRY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_INIT_FAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_RENDER_FAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_EXPIRED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_DISABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_CANCELLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MSG_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});

}
