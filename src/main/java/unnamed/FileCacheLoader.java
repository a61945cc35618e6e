/*
 * Downloads remote files into a disk cache keyed by a url code, and OkHttp runs each request
 * asynchronously. fetchFile returns a readable cached file at once, or starts a download and
 * reports the resulting path. requestDownload forces a refresh: it deletes any cached copy and
 * downloads again, at most once every five minutes per code. Both paths share pendingUrls, so a
 * request for a code already in flight is dropped. Each path sets the marker before calling
 * downloadFile and clears it in the completion callbacks.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileCacheLoader {

    private final AdStrategyCache cache;
    /**
     * Holds url codes with a download in flight. It is synchronized because OkHttp callback
     * threads remove entries while callers add them.
     */
    private final Set<String> pendingUrls; 
    
    /**
     * Stores the epoch-millisecond time of the last requestDownload attempt per code; fetchFile
     * never reads or writes it.
     */
    private final Map<String, Long> lastRequestTimes; // URL 对应的最后请求时间
    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    public static final int RETRY_INTERVAL_MS = 5 * 60 * 1000;  // 5分钟


    public FileCacheLoader(AdStrategyCache cache) {
        this.cache = cache;

        this.pendingUrls = Collections.synchronizedSet(new HashSet<>()); 
        this.lastRequestTimes = new HashMap<>(); // 初始化 Map

    }

   

    /**
     * Streams the body into the cache file for urlCode. It reports the absolute path or an error
     * message on an OkHttp callback thread, not the caller's thread.
     */
    private void downloadFile(String urlCode, String fileUrl, final UpdateCallback<String> callback) {
        
        Request request = new Request.Builder().url(fileUrl).build();
        NetworkHelper.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                File destFile = cache.getCacheFile(urlCode); // 获取目标文件
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + destFile.getAbsolutePath());

                BufferedSink sink = null;
                boolean isSuccess = true;
                String errorMessage = null;

                try {
                    // A non-2xx response is closed and turned into an IOException, so it takes the
                    // same failure path as a write error.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException(response.code() + " " + response.message());
                    }
                    sink = Okio.buffer(Okio.sink(destFile));
                    sink.writeAll(response.body().source());
                    sink.close();
                } catch (Exception e) {
                    isSuccess = false;
                    e.printStackTrace();
                    errorMessage = e.getMessage();

                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }
                if (callback != null) {
                    if (isSuccess) {
                        callback.onSuccess(destFile.getAbsolutePath());
                    } else {
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                    }
                }
            }
        });
       
    }

    public void requestDownload(String urlCode, String fileUrl) {
        if (pendingUrls.contains(urlCode) ) {
            return; 
        }

        Long lastRequestTime = lastRequestTimes.get(urlCode);
        long currentTime = System.currentTimeMillis();
        // With no earlier attempt, the elapsed time is the current epoch time, which exceeds the
        // interval. An attempt at T followed by a call at T+60000 gives 60000 < 300000, so the
        // call is skipped.
        long timeSinceLastRequest = (lastRequestTime == null) ? currentTime : currentTime - lastRequestTime;

        // 如果请求时间间隔小于重试间隔，直接跳过
        if (timeSinceLastRequest < RETRY_INTERVAL_MS) {
            return;
        }

        // 更新请求时间
        lastRequestTimes.put(urlCode, currentTime);

        pendingUrls.add(urlCode);  // 标记为正在下载
        // Once the old copy is deleted, fetchFile finds no cached file and falls through to the
        // in-flight check while the refresh runs.
        File existingFile = cache.getReadableCacheFile(urlCode);
        if (existingFile != null) {
            // 如果文件已经存在，删除文件
            cache.deleteFile(existingFile);
        }

        // Completion only clears the in-flight marker; no result is passed on.
        downloadFile(urlCode, fileUrl, new Callback4<String>() {
            @Override
            public void onSuccess(String filePath) {
                pendingUrls.remove(urlCode);  // 完成后移除标记
            }
            @Override
            public void onFailure(String error) {
                pendingUrls.remove(urlCode);  // 下载失败也移除标记
            }

        });
        
    }

    public void fetchFile(String urlCode, String fileUrl, final UpdateCallback<String> callback) {
        // Check if the file is already in the cache
        File cachedFile = cache.getReadableCacheFile(urlCode);

        if (cachedFile != null) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A cache hit calls back synchronously on the caller's thread.
            callback.onSuccess(cachedFile.getAbsolutePath());
            return;
        }

        // A repeat call while the code is downloading returns without calling its callback, so
        // only the first caller receives the result.
        if (pendingUrls.contains(urlCode)) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return; 
        }

       
        // Unlike requestDownload, this path ignores the retry interval.
        pendingUrls.add(urlCode);

        // Not in cache, initiate the download
        downloadFile(urlCode, fileUrl, new Callback4<String>() {
            @Override
            public void onSuccess(String filePath) {
                pendingUrls.remove(urlCode); 
                if (callback != null) {
                    callback.onSuccess(filePath);
                }
            }

            @Override
            public void onFailure(String error) {
                pendingUrls.remove(urlCode);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
        
    }

}
