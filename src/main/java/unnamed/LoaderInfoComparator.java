package unnamed;

import java.util.Comparator;

/** Orders loader infos by eCPM, highest first. */
public class LoaderInfoComparator implements Comparator<AdConfig9> {
    @Override
    public int compare(AdConfig9 a, AdConfig9 b) {
        // Arguments are swapped so the higher eCPM sorts first; equal prices compare as 0.
        return Double.compare(b.ecpm, a.ecpm);
    }
}
