/*
 * Implements the ad SDK's download callback interface. Only onInstalled does real work: it joins
 * the file name and app name with a decoded separator and writes the result through TimedLog.error
 * under a decoded tag. The other five callbacks ignore their arguments. No state is kept between
 * calls, so the callbacks may arrive in any order.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 广告下载监听器，安装完成时打印日志
 */
public class AdDownloadListener implements TTAppDownloadListener {
    @Override
    public void onIdle() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053718044L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The progress arguments (totalBytes, currBytes, fileName, appName) are ignored, so no
     * download progress is tracked by this listener.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053718044L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053718045L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053718045L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the progress callbacks, this one gets no current byte count, and its arguments are
     * ignored as well.
     */
    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053718045L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        long start = System.currentTimeMillis();
        // String concatenation turns a null fileName or appName into the text "null", so the
        // message is built even when the SDK passes nulls.
        String message = fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName;
        // This is the only log call in the listener, and it uses the error level.
        TimedLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1715053718045L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
