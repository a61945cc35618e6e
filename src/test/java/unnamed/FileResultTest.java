package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** File writes and downloads report what happened: a written text is a success, a server error a failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class FileResultTest {

    @Test
    public void aWrittenTextIsReportedWritten() {
        assertTrue(FileUtils6.overwriteTextFile(RuntimeEnvironment.getApplication(), "notes.txt", "a line"));
    }

    @Test
    public void aDownloadAnsweredNotFoundFailsAndCachesNothing() throws Exception {
        ConfigHolder.getInstance().setConfig(new AppConfigProvider(RuntimeEnvironment.getApplication())); // as MainApplication does
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "not found".getBytes();
            exchange.sendResponseHeaders(404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            CountDownLatch done = new CountDownLatch(1);
            String[] result = new String[1];
            new FileCacheLoader(AdStrategyCache.getInstance()).fetchFile("strategy-404",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/strategy", new UpdateCallback<String>() {
                        @Override
                        public void onSuccess(String path) {
                            result[0] = "success";
                            done.countDown();
                        }

                        @Override
                        public void onFailure(String error) {
                            result[0] = "failure";
                            done.countDown();
                        }
                    });

            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals("failure", result[0]);
            assertNull(AdStrategyCache.getInstance().getReadableCacheFile("strategy-404"));
        } finally {
            server.stop(0);
        }
    }
}
