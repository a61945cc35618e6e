/*
 * Downloads a URL into a file with resume support. download opens a GET, reads the content length,
 * and returns at once if the target already has that length. Otherwise it prepares a temp file.
 * openOutputStream then reconnects with a byte range starting at the temp file's current size when
 * the server advertises byte ranges, or restarts the temp file when it does not. Bytes are copied
 * with progress reported roughly once a second, and commitDownload then swaps the temp file in for
 * the target.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class ResumableDownloader extends RequestTask {

    /**
     * Shared by the helper methods. openOutputStream may replace it with a new connection, so
     * download reads the body from this field afterwards.
     */
    private HttpURLConnection connection;

    private File targetFile;
    private File tempFile;
    private long contentLength;

    private void commitDownload() {
        // The old target is deleted before the rename so the temp file can take its name.
        targetFile.delete();
        tempFile.renameTo(targetFile);
        notifyComplete(targetFile);
    }

    private void configureConnection() throws IOException {
        connection.setRequestProperty("Content-Type", "text/html; charset=UTF-8");
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(10000);
    }

    private void createTempFile() {
        tempFile = new File(String.format("", targetFile.getAbsolutePath(), contentLength));
    }

    private boolean isAlreadyDownloaded() {
        // A content length of -1 (unknown) or 0 never counts as already downloaded, even when the
        // target file is empty.
        return targetFile.length() == contentLength && contentLength > 0;
    }

    private FileOutputStream openOutputStream(URL url) throws IOException {
        // 检查服务器是否支持断点续传
        String ranges = connection.getHeaderField("Accept-Ranges");
        if (!TextUtils.isEmpty(ranges) && ranges.startsWith("bytes")) {
            // 获取当前已下载长度, 当做最起始位置
            long from = tempFile.length();

            // 1. 重连
            connection.disconnect();

            connection = (HttpURLConnection) url.openConnection();

            // 2. 写入请求内容
            connection.setRequestProperty("RANGE", "bytes=" + from + "-" + contentLength);
            configureConnection();

            connection.connect();

            // 3. 校验返回值
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new HttpException(code, connection.getResponseMessage());
            }
            // Append mode keeps the bytes already on disk, so the ranged body continues after
            // them.
            return new FileOutputStream(tempFile, true);
        }
        // Without range support, the partial temp file is discarded and the full body is written
        // from byte zero.
        tempFile.delete();
        return new FileOutputStream(tempFile, false);
    }

    @Override
    public void download(String url, File to) throws Exception {
        targetFile = to;
        URL target = new URL(url);
        connection = (HttpURLConnection) target.openConnection();

        configureConnection();

        connection.connect();

        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new HttpException(code, connection.getResponseMessage());
        }
        contentLength = connection.getContentLength();

        // 文件长度与内容长度一致且大于0时, 就认为已经下载完毕了
        if (isAlreadyDownloaded()) {
            connection.disconnect();
            connection = null;
            notifyComplete(targetFile);
            return;
        }

        createTempFile();

        FileOutputStream fos = openOutputStream(target);

        // 初始化累计值为当前已写入的值
        long accumulateTotal = tempFile.length();
        int length;

        InputStream is = connection.getInputStream();

        byte[] buffer = new byte[8192];
        long lastCalculateTime = System.currentTimeMillis();
        while ((length = is.read(buffer)) != -1) {
            fos.write(buffer, 0, length);
            accumulateTotal += length;

            // 每秒通知一次进度
            if ((System.currentTimeMillis() - lastCalculateTime) > 1000L) {
                notifyProgress(accumulateTotal, contentLength);
                lastCalculateTime = System.currentTimeMillis();
            }
        }
        connection.disconnect();
        fos.close();
        connection = null;

        // 下载完毕, 处理文件
        commitDownload();
    }

}
