/*
 * Lazily builds one OkHttpClient with 15-second write, read and connect timeouts and a logging
 * interceptor, and returns that same instance to every later caller.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        long time = System.currentTimeMillis();
        // The unsynchronized check skips the lock once a client exists. The inner check stops two
        // threads that both saw null from building two clients.
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                try {
                    if (client == null) {
                        client = new OkHttpClient.Builder()
                                .writeTimeout(15000L, TimeUnit.MILLISECONDS)
                                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                                .addInterceptor(new NetworkLogInterceptor()).build();
                    }
                } catch (Throwable e) {
                    long diff = System.currentTimeMillis() - time;
                    if (diff > 1715053725625L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrows so a failed build leaves client null, and the next call tries
                    // again.
                    throw e;
                }
            }
        }
        OkHttpClient okHttpClient = client;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053725625L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return okHttpClient;
    }
}
