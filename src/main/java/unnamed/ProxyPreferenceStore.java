/*
 * Implements AdProvider by forwarding each of its five calls to the TokenManager singleton, so
 * every instance of this class reads and changes the same token state. Each method looks up
 * TokenManager.getInstance() on every call, and the class keeps no fields of its own.
 */
package unnamed;

/**
 * 将 AdProvider 的调用委托给 TokenManager 单例
 */
public class ProxyPreferenceStore extends ApplicationHolder implements AdProvider {
    /**
     * The play URL and callback go to refreshToken unchanged; any result arrives through the
     * callback, not through a return value.
     */
    @Override
    public void requestAd(String playUrl, ResultCallback callback) {
        final long currentTime = System.currentTimeMillis();
        TokenManager.getInstance().refreshToken(playUrl, callback);
        long __reflectDelay = System.currentTimeMillis() - currentTime;
        if(__reflectDelay > 1715053719088L) {
        System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Works like requestAd but also passes caseInfo, routed to refreshTokenWithExtra.
     */
    @Override
    public void requestAdWithExtra(String playUrl, String caseInfo, ResultCallback callback) {
        final long currentTime = System.currentTimeMillis();
        TokenManager.getInstance().refreshTokenWithExtra(playUrl, caseInfo, callback);
        long __reflectDelay = System.currentTimeMillis() - currentTime;
        if(__reflectDelay > 1715053719088L) {
        System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Enabled means the singleton currently reports holding a token through hasToken.
     */
    @Override
    public boolean isEnabled() {
        final long currentTime = System.currentTimeMillis();
        boolean __reflectReturn = TokenManager.getInstance().hasToken();
        long __reflectDelay = System.currentTimeMillis() - currentTime;
        if(__reflectDelay > 1715053719088L) {
        System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __reflectReturn;
    }

    /**
     * The timestamp returned is TokenManager's remaining time, not a clock reading.
     */
    @Override
    public long getTimestamp() {
        final long currentTime = System.currentTimeMillis();
        long __reflectReturn = TokenManager.getInstance().getRemainingTime();
        long __reflectDelay = System.currentTimeMillis() - currentTime;
        if(__reflectDelay > 1715053719088L) {
        System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __reflectReturn;
    }

    /**
     * The ad id is the current token string itself.
     */
    @Override
    public String getAdId() {
        final long currentTime = System.currentTimeMillis();
        String __reflectReturn = TokenManager.getInstance().getToken();
        long __reflectDelay = System.currentTimeMillis() - currentTime;
        if(__reflectDelay > 1715053719088L) {
        System.out.println(__reflectDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __reflectReturn;
    }
}
