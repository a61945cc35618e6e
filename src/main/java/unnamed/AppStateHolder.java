package unnamed;

/**
 * The app's switches that the server config sets: whether the splash ad shows again when the app comes back
 * (and after how many seconds in the background), whether start-up work is held off, whether the remote
 * side blocks background work, and a raw numeric value the drama model reads.
 */
public final class AppStateHolder {
    private static final AppStateHolder INSTANCE = new AppStateHolder();

    private volatile boolean storedFlagOn;
    private volatile boolean storedFlagOff;
    private volatile boolean remoteBlocked;
    private volatile int cachedInt = -1;
    private volatile String rawValue = "0";

    private AppStateHolder() {
    }

    public static AppStateHolder getInstance() {
        return INSTANCE;
    }

    public boolean isStoredFlagOn() {
        return storedFlagOn;
    }

    public void setStoredFlagOn(boolean storedFlagOn) {
        this.storedFlagOn = storedFlagOn;
    }

    public boolean getStoredFlagOff() {
        return storedFlagOff;
    }

    public void setStoredFlagOff(boolean storedFlagOff) {
        this.storedFlagOff = storedFlagOff;
    }

    public boolean isRemoteBlocked() {
        return remoteBlocked;
    }

    public void setRemoteBlocked(boolean remoteBlocked) {
        this.remoteBlocked = remoteBlocked;
    }

    /** Seconds in the background after which the splash shows again; negative for the default. */
    public int getCachedInt() {
        return cachedInt;
    }

    public void setCachedInt(int cachedInt) {
        this.cachedInt = cachedInt;
    }

    public String getRawValue() {
        return rawValue;
    }

    public void setRawValue(String rawValue) {
        this.rawValue = rawValue;
    }
}
