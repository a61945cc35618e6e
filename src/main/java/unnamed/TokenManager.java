package unnamed;

/**
 * Holds the play token and when it runs out. Nothing in the app hands it a token source, so a refresh reports
 * an error and the token stays empty.
 */
public final class TokenManager {
    private static final TokenManager INSTANCE = new TokenManager();
    private String token;
    private long expiresAt;

    private TokenManager() {
    }

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean hasToken() {
        // A token past expiresAt counts as absent, though the field still holds it.
        return token != null && getRemainingTime() > 0;
    }

    public synchronized long getRemainingTime() {
        // Clamped at 0, so an expired token never gives a negative time.
        return Math.max(0, expiresAt - System.currentTimeMillis());
    }

    public synchronized String getToken() {
        // Gives an empty string, not null, when no token is valid.
        return hasToken() ? token : "";
    }

    public void refreshToken(String playUrl, AdProvider.ResultCallback callback) {
        refreshTokenWithExtra(playUrl, null, callback);
    }

    public void refreshTokenWithExtra(String playUrl, String caseInfo, AdProvider.ResultCallback callback) {
        if (callback != null) {
            // Always reports false, with whatever getToken gives now.
            callback.onResult(false, playUrl, getToken(), null);
        }
    }
}
