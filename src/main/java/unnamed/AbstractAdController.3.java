package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdController extends AdLoaderChain implements Observer {
    private boolean fallbackEnabled;
    public boolean disabled;

    private void handleLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachLoader(loader);
        }
        disabled = false;
        filled = false;
        fallbackEnabled = true;
        if (useNetwork) {
            postLoadTask();
        } else {
            scheduleLoad();
        }
        // Prints the elapsed time when it exceeds the threshold
        long startTime = System.currentTimeMillis() - start;
        if (startTime > 1715053718823L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();
        AdLoader loader = pollLoader();
        if (sourceConfig != null && loader != null) {
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceConfig.getLoadInfo());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        }
        String loaderName = loader != null ? loader.getLoaderName() : "";
        TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        // Prints the elapsed time when it exceeds the threshold
        long startTime = System.currentTimeMillis() - start;
        if (startTime > 1715053718824L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
