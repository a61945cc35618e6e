package unnamed;

/** Holds the current session ({@link SdkCore#getSessionId}). */
public final class UserSessionHolder {
    private static final UserSessionHolder INSTANCE = new UserSessionHolder();
    /**
     * Session holds no state: getId reads SdkCore on each call, so it follows changes.
     */
    private final Session session = new Session();

    private UserSessionHolder() {
    }

    public static UserSessionHolder getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return session;
    }

    public static final class Session {
        public String getId() {
            return SdkCore.getSessionId();
        }
    }
}
