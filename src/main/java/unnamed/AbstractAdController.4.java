package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.io.PrintStream;
import java.util.Observer;

public abstract class AbstractAdController extends AdLoaderChain implements Observer {

    private final static int MAX_ATTEMPTS = 25;

    private boolean isLoadingActive;

    // 缓存的广告加载器
    private AdLoader currentLoader;
    private double bidPrice = -1;
    public AdLoader currentLoader2;

    public boolean autoRefresh;
    public boolean disabled;

    public boolean compareTwoLoaders;

    public boolean carryAdp;

    private void tryShowAd() {
        boolean z = false;
        long currentTimeMillis = System.currentTimeMillis();
        int i = 1;
        if (this.disabled) {
            TimedLog.info(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]));
            if (getAdListener() != null) {
                getAdListener().onAdDisabled(this.impositionType);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718824L) {
                PrintStream printStream = System.out;
                StringBuilder append = new StringBuilder().append(currentTimeMillis2);
                byte[] bArr = new byte[0];
                byte[] bArr2 = new byte[0];
                printStream.println(append.append(StringDecoder.decode(bArr, bArr2)).toString());
                return;
            }
            return;
        }
        if (!this.autoRefresh && !hasCycle()) {
            TimedLog.infoWithFile(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]), this.isOutputLogFile);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715053718824L) {
                PrintStream printStream2 = System.out;
                StringBuilder append2 = new StringBuilder().append(currentTimeMillis3);
                byte[] bArr3 = new byte[0];
                byte[] bArr4 = new byte[0];
                printStream2.println(append2.append(StringDecoder.decode(bArr3, bArr4)).toString());
                return;
            }
            return;
        }
        TimedLog.info(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]));
        AdLoader findBestLoader2 = findBestLoader2();
        AdLoader currentBestLoader = currentBestLoader();
        if (currentBestLoader == null) {
            TimedLog.info(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            TimedLog.info(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]) + currentBestLoader.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + currentBestLoader.getEcpm());
        }
        if (!this.carryAdp) {
            TimedLog.debug(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]));
            if (this.bidPrice < 0.0d || currentBestLoader == null || currentBestLoader.getEcpm() < this.bidPrice) {
                i = 0;
            } else {
                TimedLog.info(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]) + currentBestLoader.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + this.bidPrice + StringDecoder.decode(new byte[0], new byte[0]));
            }
            if (i == 0) {
                TimedLog.debug(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1715053718824L) {
                    PrintStream printStream3 = System.out;
                    StringBuilder append3 = new StringBuilder().append(currentTimeMillis4);
                    byte[] bArr5 = new byte[0];
                    byte[] bArr6 = new byte[0];
                    printStream3.println(append3.append(StringDecoder.decode(bArr5, bArr6)).toString());
                    return;
                }
                return;
            }
        } else {
            if (findBestLoader2 != null && !this.compareTwoLoaders && this.currentLoader2.getBiddingEcpm() > findBestLoader2.getEcpm()) {
                z = true;
            }
            if (z) {
                TimedLog.infoWithFile(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]) + this.currentLoader2.getBiddingEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + findBestLoader2.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]), this.isOutputLogFile);
            } else if (findBestLoader2 == null) {
                TimedLog.debug(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]));
            }
            i = 0;
        }
        if (z) {
            TimedLog.infoWithFile(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]) + this.currentLoader2.getBiddingEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + findBestLoader2.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]), this.isOutputLogFile);
            this.filled = true;
            AdLoaderChain illllIII = this.currentLoader2.getParentChain();
            if (illllIII != null) {
                this.sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                illllIII.removeLoader(this.currentLoader2, false);
            }
            addLoader(this.currentLoader2);
        } else if (i != 0) {
            if (currentBestLoader.isLoaded() && currentBestLoader.isValid()) {
                this.isLoadingActive = true;
            }
            addLoader(currentBestLoader);
        } else {
            boolean checkLoadersReady = checkLoadersReady();
            if (!checkLoadersReady && !this.autoRefresh) {
                TimedLog.infoWithFile(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]), this.isOutputLogFile);
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1715053718824L) {
                    PrintStream printStream4 = System.out;
                    StringBuilder append5 = new StringBuilder().append(currentTimeMillis5);
                    byte[] bArr9 = new byte[0];
                    byte[] bArr10 = new byte[0];
                    printStream4.println(append5.append(StringDecoder.decode(bArr9, bArr10)).toString());
                    return;
                }
                return;
            }
            if (currentBestLoader != null) {
                TimedLog.infoWithFile(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]), this.isOutputLogFile);
                if (this.carryAdp && this.compareTwoLoaders) {
                    TimedLog.infoWithFile(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]), this.isOutputLogFile);
                    if (currentBestLoader.isLoaded() && currentBestLoader.isValid()) {
                        this.isLoadingActive = true;
                    }
                    addLoader(currentBestLoader);
                } else {
                    TimedLog.infoWithFile(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]) + currentBestLoader.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + this.currentLoader2.getEcpm(), this.isOutputLogFile);
                    if (currentBestLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                        TimedLog.infoWithFile(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]), this.isOutputLogFile);
                        if (currentBestLoader.isLoaded() && currentBestLoader.isValid()) {
                            this.isLoadingActive = true;
                        }
                        addLoader(currentBestLoader);
                    } else {
                        TimedLog.infoWithFile(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]), this.isOutputLogFile);
                        this.filled = true;
                        if (this.currentLoader2 != null) {
                            AdLoaderChain illllIII2 = this.currentLoader2.getParentChain();
                            if (illllIII2 != null) {
                                this.sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                                illllIII2.removeLoader(this.currentLoader2, false);
                            }
                        }
                        addLoader(this.currentLoader2);
                    }
                }
            } else {
                TimedLog.infoWithFile(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]), this.isOutputLogFile);
                if (this.compareTwoLoaders) {
                    startLoading2();
                    long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis6 > 1715053718824L) {
                        PrintStream printStream5 = System.out;
                        StringBuilder append7 = new StringBuilder().append(currentTimeMillis6);
                        byte[] bArr13 = new byte[0];
                        byte[] bArr14 = new byte[0];
                        printStream5.println(append7.append(StringDecoder.decode(bArr13, bArr14)).toString());
                        return;
                    }
                    return;
                } else {
                    TimedLog.infoWithFile(this.TAG, this.scene + StringDecoder.decode(new byte[0], new byte[0]) + this.placeId, this.isOutputLogFile);
                    this.filled = true;
                    if (this.currentLoader2 != null) {
                        AdLoaderChain illllIII3 = this.currentLoader2.getParentChain();
                        if (illllIII3 != null) {
                            this.sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                            illllIII3.removeLoader(this.currentLoader2, false);
                        }
                    }
                    addLoader(this.currentLoader2);
                }
            }
        }
        if (this.isLoadingActive) {
            this.filled = currentBestLoader() != null;
            AdLoader cachedLoader = getCachedLoader();
            if (cachedLoader instanceof ProgramAdLoader2 && cachedLoader.isLoaded() && cachedLoader.isValid()) {
                this.currentLoader = cachedLoader;
            }
        }
        loadNextAd();
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1715053718824L) {
            PrintStream printStream6 = System.out;
            StringBuilder append9 = new StringBuilder().append(currentTimeMillis7);
            byte[] bArr17 = new byte[0];
            byte[] bArr18 = new byte[0];
            printStream6.println(append9.append(StringDecoder.decode(bArr17, bArr18)).toString());
        }
    }

}
