package unnamed;

import java.util.Comparator;

/** Orders loader infos by eCPM, highest first. */
public class LoaderInfoComparator implements Comparator<LoaderInfo> {
    @Override
    public int compare(LoaderInfo a, LoaderInfo b) {
        return Double.compare(b.ecpm, a.ecpm);
    }
}
