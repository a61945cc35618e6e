package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The drama list prefetches the next videos and the player asks the cache for each video's URL. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoCacheProxyTest {
    /**
     * The server handler runs on the server's own thread, so the set of fetched paths must be safe
     * to touch from both threads.
     */
    private final Set<String> fetched = ConcurrentHashMap.newKeySet();
    /**
     * The latch opens at the first request for any path.
     */
    private final CountDownLatch firstFetch = new CountDownLatch(1);
    private HttpServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            fetched.add(exchange.getRequestURI().getPath());
            firstFetch.countDown();
            // The length of 4 matches the 4 bytes written, so each response ends cleanly.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[4]);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Stopping with a delay of 0 does not wait for open exchanges.
        server.stop(0);
    }

    private String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    @Test
    public void preloadFetchesTheVideo() throws Exception {
        VideoCacheProxy proxy = VideoCacheProxy.getInstance(context);
        // The proxy is put into the idle state first, and index 1 lies ahead of position 0.
        proxy.onScrollIdle(0, false);
        proxy.preload(url("/next.mp4"), 1);
        assertTrue(firstFetch.await(5, TimeUnit.SECONDS));
        assertTrue(fetched.contains("/next.mp4"));
    }

    @Test
    public void preloadWaitsWhileScrollingThenFetchesOnlyAhead() throws Exception {
        VideoCacheProxy proxy = VideoCacheProxy.getInstance(context);
        proxy.onScrolling(5, false);
        // Index 4 lies behind position 5, and index 6 lies ahead of it.
        proxy.preload(url("/behind.mp4"), 4);
        proxy.preload(url("/ahead.mp4"), 6);
        // No fetch during 300 ms shows that both preloads were held back while scrolling.
        Thread.sleep(300);
        assertTrue(fetched.isEmpty());
        proxy.onScrollIdle(5, false);
        assertTrue(firstFetch.await(5, TimeUnit.SECONDS));
        // After the first fetch, another 300 ms gives a request for the video behind time to
        // arrive before the set is compared.
        Thread.sleep(300);
        assertEquals(Set.of("/ahead.mp4"), fetched);
        proxy.release();
    }

    @Test
    public void aTruncatedCachedVideoIsDroppedAndAWholeOneIsPlayedFromDisk() throws Exception {
        String small = url("/small.mp4");
        String whole = url("/whole.mp4");
        // These are the cache files that the cache server maps each of the two URLs to.
        File smallFile = VideoCacheUtil.getCacheServer(context).getCacheFile(small);
        File wholeFile = VideoCacheUtil.getCacheServer(context).getCacheFile(whole);
        smallFile.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(smallFile)) {
            // 100 bytes against 2048: the first file must count as truncated and the second as
            // whole.
            out.write(new byte[100]);
        }
        try (FileOutputStream out = new FileOutputStream(wholeFile)) {
            out.write(new byte[2048]);
        }
        VideoCacheProxy proxy = VideoCacheProxy.getInstance(context);
        // A truncated file gives back the plain URL and is deleted from disk.
        assertEquals(small, proxy.getProxyUrl(small));
        assertFalse(smallFile.exists());
        assertEquals(Uri.fromFile(wholeFile).toString(), proxy.getProxyUrl(whole));
    }
}
