package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A cached ad loader as the pool listing shows it: the loader and its eCPM. */
public class LoaderInfo {
    public final AdLoader loader;
    public final double ecpm;

    public LoaderInfo(AdLoader loader) {
        this.loader = loader;
        this.ecpm = loader != null ? loader.getEcpm() : 0;
    }
}
