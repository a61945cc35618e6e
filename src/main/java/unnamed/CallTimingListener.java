/*
 * Relays the OkHttp lifecycle events of each call to SpRegistry, keyed by the request URL of that
 * call. get() builds a factory whose create() makes a fresh listener for every call, so the url
 * field is never shared between calls. callStart stores the URL first. The later DNS, connect,
 * TLS, request, response and end callbacks then pass that stored URL to a different SpRegistry
 * method each, while connectFailed, connectionAcquired and connectionReleased only call the base
 * class. Every callback also times its own body with System.currentTimeMillis and prints the
 * elapsed value when it exceeds a fixed constant.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class CallTimingListener extends EventListener {
    /**
     * The URL of the one call this listener serves, set in callStart, which OkHttp reports before
     * the other events of a call. Until then it is null.
     */
    private String url;

    /**
     * Each call returns a new anonymous Factory. OkHttp asks the factory installed on its client
     * for one listener per Call.
     */
    public static Factory get() {
        long startTime = System.currentTimeMillis();
        Factory factory = new Factory() {
            /**
             * Creates a {@link EventListener} for {@code call}.
             */
            @Override
            public EventListener create(Call call) {
                // A new listener per Call keeps one call from overwriting the url field of another
                // call that runs at the same time.
                long startTime = System.currentTimeMillis();
                CallTimingListener callTimingListener = new CallTimingListener();
                long elapsed = System.currentTimeMillis() - startTime;
                // The elapsed time of the construction is compared with a fixed constant, and the
                // value is printed only when it is above it. Each callback below repeats this
                // check around its own body.
                if (elapsed > 1715053719301L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return callTimingListener;
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    @Override
    public void callEnd(Call call) {
        long startTime = System.currentTimeMillis();
        // The base EventListener callbacks do nothing, so calling super first has no effect on
        // ordering or state.
        super.callEnd(call);
        // A successful call ends here with wakeEntry. A failed call ends in callFailed with
        // finishEntry instead, so each call reaches only one of the two.
        SpRegistry.wakeEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.callFailed(call, ioe);
        SpRegistry.finishEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.callStart(call);
        // The full URL string, including any query, becomes the key for every later SpRegistry
        // call of this listener. It must be stored before flushEntry and before any later event
        // reads it.
        url = call.request().url().toString();
        SpRegistry.flushEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Runs after a route attempt connects, pairing with releaseEntry from connectStart for the
        // same url.
        SpRegistry.recycleEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // A failed route attempt reaches only the base class, and no SpRegistry method is called.
        // OkHttp may still try another route and fire connectStart again.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // connectStart can fire more than once for one call when several routes are tried, so
        // releaseEntry may run repeatedly with the same url.
        SpRegistry.releaseEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        // Acquiring and releasing a connection touch no SpRegistry state. A call that reuses a
        // pooled connection skips the DNS and connect events, so it reaches SpRegistry only
        // through the request, response and end callbacks.
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsEnd(Call call, String s, List<InetAddress> list) {
        long startTime = System.currentTimeMillis();
        super.dnsEnd(call, s, list);
        // The host name and resolved address list are ignored, and only the stored url is
        // forwarded.
        SpRegistry.drainEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsStart(Call call, String s) {
        long startTime = System.currentTimeMillis();
        super.dnsStart(call, s);
        // Pairs with drainEntry in dnsEnd. Both are skipped when the connection comes from the
        // pool.
        SpRegistry.unlockEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        // The byte count is ignored. This event and requestBodyStart fire only for requests that
        // send a body, so for a bodiless GET, closeEntry and resumeEntry are not called.
        SpRegistry.resumeEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        SpRegistry.closeEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // The written Request is ignored. lockEntry follows startEntry from requestHeadersStart
        // for the same url.
        SpRegistry.lockEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        SpRegistry.startEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // The byte count of the response body is not forwarded, and only the url reaches
        // pauseEntry.
        SpRegistry.pauseEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        // Fires before the body is read, so decryptEntry for a url always precedes pauseEntry in
        // responseBodyEnd.
        SpRegistry.decryptEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // The Response object is not passed on. suspendEntry follows stopEntry from
        // responseHeadersStart.
        SpRegistry.suspendEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        SpRegistry.stopEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // The Handshake is ignored. syncEntry closes the TLS pair opened by resetEntry.
        SpRegistry.syncEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        // Only HTTPS connections go through a TLS handshake, so resetEntry and syncEntry are
        // skipped for plain HTTP and for pooled connections.
        SpRegistry.resetEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
