package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractAdController extends AdLoaderChain implements Observer {

    public AdLoaderChain delegate;
    public boolean biddingEnabled;
    public boolean autoRefresh;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderStarted(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger.infoWithFile(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), name, loader.getPriority(), loader.sourceId, loader.getPositionId(), loader.getSource().getSourceType()), logToFile);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (useNetwork) {
            dispatchLoader(loader);
        } else {
            onLoaderReady(loader);
        }
        if (!autoRefresh || biddingEnabled) {
            requestMore();
        }
        activateLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        ThreadUtil.postToMainThread(this::requestAndShow, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718822L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (delegate != null) {
            delegate.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean checkLoadersReady() {
        long startTime = System.currentTimeMillis();
        AdLoader next = headLoader;
        int maxChainLength = 25; // 防止死循环，最大链长度
        while (next != null && maxChainLength > 0) {
            Boolean ready = loaderStates.get(next);
            boolean standby = next.isCached() && Boolean.TRUE.equals(ready);
            if (!next.finished && !standby) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718823L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            maxChainLength--;
            next = next.getNextLoader();
        }
        if (maxChainLength == 0 && Logger.getEnabled()) {
            Logger.debugWithThrowable(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public abstract void linkLoaders(AdLoader tail, AdLoader head);

    @Override
    public void update(Observable o, Object arg) {
        long startTime = System.currentTimeMillis();
        if (!(arg instanceof AdPlacement)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718823L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final AdPlacement placement = (AdPlacement) arg;
        String placementId = placement.placementId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            Logger.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (useNetwork) {
                postLoadTask();
            } else {
                scheduleLoad();
            }
            requestMore();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            appendLogEntry(placement.settings);
            applyResult(placement.settings);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            Logger.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement.weight);
            ThreadUtil.postToMainThreadAlways(() -> processResponse(placement));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            Logger.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (useNetwork) {
                postLoadTask();
            } else {
                scheduleLoad();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
