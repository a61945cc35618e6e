/*
 * A Runnable that streams the start of a URL through the address returned by
 * urlResolver.getProxyUrl and throws the bytes away. It stops after about 3 MB, at the end of the
 * stream, or on cancel. start submits it once to an executor, and cancel sets a flag that run and
 * the read loop check. run clears both flags when it ends, so the same instance can be started
 * again. Any URL whose download throws is recorded in a static list and skipped by every instance
 * afterwards.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UrlPrefetcher implements Runnable {
    private static final String TAG = StringDecoder.decode(new byte[]{}
            , new byte[]{}) + UrlPrefetcher.class.getSimpleName();

    private static final int PREFETCH_SIZE = 3 * 1024 * 1024;
    private static final int BUFF_SIZE = 8 * 1024;
    /**
     * Shared by all instances and never cleared, so a URL that failed once is skipped for the life
     * of the process.
     */
    private static final List<String> failedUrls = new ArrayList<>();
    /**
     * urlResolver and url must be set before start, because download uses both.
     */
    public ProxyCacheServer urlResolver;
    public String url;
    public int sourceIndex;
    /**
     * submitted blocks a second submission, and cancelled is set only while submitted is true.
     */
    private boolean submitted;
    private boolean cancelled;
    private OkHttpClient httpClient;

    private void download() {
        // skip failed url
        if (failedUrls.contains(url)) {
            String skipMessage = StringDecoder.decode(new byte[]{}
                    , new byte[]{}) + url;
            return;
        }

        String startMessage = StringDecoder.decode(new byte[]{}
                , new byte[]{}) + sourceIndex;

        String resolveUrl = urlResolver.getProxyUrl(url);
        Request request = new Request.Builder()
                .url(resolveUrl)
                .build();
        Call call = getHttpClient().newCall(request);

        // try-with-resources closes the response whether the loop finishes, breaks early or
        // throws.
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (body != null) {
                int bytesRead;
                // totalRead starts at -1, so after n bytes it holds n-1. Two full 8 KB reads give
                // 16383, and the stop test passes once 3145729 bytes have been read.
                int totalRead = -1;
                InputStream input = body.byteStream();
                byte[] buffer = new byte[BUFF_SIZE];
                // Only the byte count matters. Reaching the end of the stream first ends the
                // prefetch without error.
                while ((bytesRead = input.read(buffer)) != -1) {
                    totalRead += bytesRead;
                    // prefetch 3MB data
                    if (cancelled || totalRead >= PREFETCH_SIZE) {
                        // Both branches only build a message, and either way the loop breaks and
                        // the rest of the body is left unread.
                        if (cancelled) {
                            String stopMessage = StringDecoder.decode(new byte[]{}
                                    , new byte[]{}) + sourceIndex +
                                    StringDecoder.decode(new byte[]{}
                                            , new byte[]{}) + totalRead +
                                    StringDecoder.decode(new byte[]{}
                                            , new byte[]{});
                        } else {
                            String stopMessage = StringDecoder.decode(new byte[]{}
                                    , new byte[]{}) + sourceIndex +
                                    StringDecoder.decode(new byte[]{}
                                            , new byte[]{}) + totalRead +
                                    StringDecoder.decode(new byte[]{}
                                            , new byte[]{});
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            String errorMessage = StringDecoder.decode(new byte[]{}
                    , new byte[]{}) + sourceIndex +
                    StringDecoder.decode(new byte[]{}
                            , new byte[]{}) + e.getMessage();
            String failedMessage = StringDecoder.decode(new byte[]{}
                    , new byte[]{}) + url;
            // Any exception marks the URL as failed, including one from the 10-second connect
            // timeout or a failed request.
            failedUrls.add(url);
        } finally {
            String endMessage = StringDecoder.decode(new byte[]{}
                    , new byte[]{}) + sourceIndex;
        }
    }

    /**
     * Creates the client lazily, once per instance, and reuses it each time this instance runs
     * again.
     */
    private OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }

    /**
     * Submits at most once per run. A start made while the task is queued or running returns
     * without doing anything.
     */
    public void start(ExecutorService executorService) {
        if (submitted) {
            return;
        }
        submitted = true;
        executorService.submit(this);
    }

    /**
     * A cancel made before run starts skips the download, and one made during the download stops
     * at the next read. Before start it has no effect.
     */
    public void cancel() {
        if (submitted) {
            cancelled = true;
        }
    }

    @Override
    public void run() {
        if (!cancelled) {
            download();
        }
        // Both flags are cleared after every run, so a cancel arriving after this point is lost
        // and the instance can be started again.
        submitted = false;
        cancelled = false;
    }
}
