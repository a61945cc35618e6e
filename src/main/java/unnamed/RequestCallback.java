/*
 * Completes a request with true when a shared cached flag is true, and otherwise with the
 * request's own visible value. handle first calls refreshStatus. Once the settings report
 * acceptance, refreshStatus loads the static cachedResult from a config store. Otherwise it waits
 * briefly for the flag to be set elsewhere.
 */
package unnamed;

public class RequestCallback implements RequestHandler {
    /**
     * Static and shared by all instances; null means not yet loaded.
     */
    public static Boolean cachedResult;

    public void refreshStatus() {
        if (SettingsManager2.getInstance().isAccepted()) {
            if (cachedResult == null) {
                // Read only once, defaulting to false; later store changes go unseen while the
                // field is non-null.
                cachedResult = PrefsManager.getConfigStore(AppHelper.getApplication())
                        .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedResult;
        } else {
            // Wait up to 20 times 50 ms for the value to be set elsewhere
            int i = 0;
            // Gives up after 20 tries, about one second, even if the flag is still null; an
            // interrupted sleep is printed and still counts as a try.
            while (cachedResult == null && i < 20) {
                try {
                    try {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
                        Thread.sleep(50L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    i++;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
    }

    @Override
    public void handle(RequestParams requestParams, Completion completion) {
        refreshStatus();
        // A null or false flag both fall through to the request's own visible value.
        if (cachedResult != null && cachedResult) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            completion.onComplete(true);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestParams.visible;
            completion.onComplete(requestParams.visible);
        }
    }
}
