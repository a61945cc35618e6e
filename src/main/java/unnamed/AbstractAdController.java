package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

abstract public class AbstractAdController extends AdLoaderChain implements Observer {
    private static final int MAX_ATTEMPTS = 25;
    public static final int MSG_AD_LOADED = 1;
    public static final int INVALID_ID = -1;
    public boolean disabled;
    private boolean isCancelled = false;
    public boolean isFinished = false;


    public AdLoaderChain delegate;
    public AdWaterfall adConfig;

    private AdLoader firstLoader;
    private AdLoader currentLoader;
    public AdLoader currentLoader2;

    public boolean allowFallback;
    public boolean autoRefresh;
    public boolean biddingEnabled;
    public boolean isBlocked;

    private double bidPrice = -1.0;

    private boolean fallbackEnabled;
    private boolean pendingReload;
    private AdStateController stateController;


    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long ____methodStart = System.currentTimeMillis();
            if (msg.what == MSG_AD_LOADED) {
                AdLoader adLoader = (AdLoader) msg.obj;
                getLoaderStates(AbstractAdController.this).put(adLoader, true);
                TimedLog.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}), logToFile);
            }
            long ____methodEnd = System.currentTimeMillis();
            long ____threshold = 1715053718822L;
            if (____methodEnd - ____methodStart > ____threshold) {
                System.out.println((____methodEnd - ____methodStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();


    public AbstractAdController(SyncConfig syncConfig) {
        super(syncConfig);
    }

    private void applyResult(AdWaterfall result) {
        long ____methodStart = System.currentTimeMillis();

        AdWaterfall selected = result;
        this.adConfig = selected;

        this.biddingEnabled = true;
        if (selected == null) {

            this.allowFallback = true;
        } else {
            this.currentLoader2 = selected.getSelectedLoader();
            this.allowFallback = this.currentLoader2 == null;
        }

        if (hasCycle() || autoRefresh) {
            if (useNetwork) postLoadTask();
            else scheduleLoad();
        } else {
            TimedLog.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logToFile);
        }

        long ____methodEnd = System.currentTimeMillis();
        long ____threshold = 1715053718824L;
        if (____methodEnd - ____methodStart > ____threshold) {
            System.out.println((____methodEnd - ____methodStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isChainReady() {
        long ____methodStart = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        int i = MAX_ATTEMPTS;
        while (adLoader != null && i > 0) {
            if (!adLoader.loadFinished) {
                long ____methodEnd = System.currentTimeMillis();
                long ____threshold = 1715053718823L;
                if (____methodEnd - ____methodStart > ____threshold) {
                    System.out.println((____methodEnd - ____methodStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (adLoader.loadSucceeded) {
                long ____methodEnd = System.currentTimeMillis();
                long ____threshold = 1715053718823L;
                if (____methodEnd - ____methodStart > ____threshold) {
                    System.out.println((____methodEnd - ____methodStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                i--;
                adLoader = adLoader.getNextLoader();
            }
        }
        // the attempt limit was used up before the end of the chain
        if (i == 0 && TimedLog.getEnabled()) {
            TimedLog.debugWithThrowable(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long ____methodEnd = System.currentTimeMillis();
        long ____threshold = 1715053718823L;
        if (____methodEnd - ____methodStart > ____threshold) {
            System.out.println((____methodEnd - ____methodStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void loadNextAd() {
        long ____methodStart = System.currentTimeMillis();
        AdLoader adLoader = pollLoader();
        AdLoader loader = adLoader;
        String loadedLoader = "";
        if (loader != null) {
            if (adLoader.isBidding() || adLoader.isFallback())
                linkLoaders(adLoader, currentLoader2);
            adLoader.markUsed();
            loadedLoader =  StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()+ StringCipher.decode(new byte[]{}, new byte[]{});
        }
        TimedLog.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + loadedLoader, logToFile);
        TimedLog.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logToFile);
        requestMore();

        fillFromSources(adLoader);


        AdLoader adLoader2 = pollLoader();
        String emptyLoader = "";
        if (adLoader2!=null){
            emptyLoader = StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader2.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader2.getPositionId()+ StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader2.getEcpm() +  StringCipher.decode(new byte[]{}, new byte[]{});
        }
        TimedLog.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + emptyLoader, logToFile);

        ThreadUtils.runTask(() -> reportAdLoaded());
        this.disabled = true;

        AdLoadManager3 adLoadManager3 = this.sourceConfig;

        if (adLoadManager3 != null) {
            adLoadManager3.attachConfig(this.configKey);
        }

        AdLoader adLoader3 = pollLoader();
        String positionId = "";
        if (adLoader3 != null)
            positionId = adLoader3.getPositionId();

        TimedLog.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + positionId + StringCipher.decode(new byte[]{}, new byte[]{}), logToFile);

        long ____methodEnd = System.currentTimeMillis();
        long ____threshold = 1715053718822L;
        if (____methodEnd - ____methodStart > ____threshold) {
            System.out.println((____methodEnd - ____methodStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded(AdLoader adLoader) {
        long ____methodStart = System.currentTimeMillis();
        TimedLog.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}), logToFile);
        if (this.adListener != null) {
            this.adListener.onAdLoaded();
        }
        long ____methodEnd = System.currentTimeMillis();
        long ____threshold = 1715053718824L;
        if (____methodEnd - ____methodStart > ____threshold) {
            System.out.println((____methodEnd - ____methodStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
