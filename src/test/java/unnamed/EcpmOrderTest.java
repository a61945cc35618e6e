package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The order of the server's ecpm entries: grouped by ad type (or platform and code id), the newest first. */
public class EcpmOrderTest {

    @Test
    public void seriesEntriesSortByTypeThenNewestFirst() {
        EcpmResponse.SeriesEcpm older = series(1, 1L);
        EcpmResponse.SeriesEcpm other = series(2, 2L);
        EcpmResponse.SeriesEcpm newer = series(1, 3L);
        List<EcpmResponse.SeriesEcpm> list = new ArrayList<>(List.of(older, other, newer));

        Collections.sort(list);

        assertEquals(List.of(newer, older, other), list);
    }

    @Test
    public void adIdEntriesSortByPlatformAndCodeThenNewestFirst() {
        EcpmResponse.AdIdEcpm older = adId("a", "1", 1L);
        EcpmResponse.AdIdEcpm otherPlatform = adId("b", "1", 2L);
        EcpmResponse.AdIdEcpm otherCode = adId("a", "2", 3L);
        EcpmResponse.AdIdEcpm newer = adId("a", "1", 4L);
        List<EcpmResponse.AdIdEcpm> list = new ArrayList<>(List.of(older, otherPlatform, otherCode, newer));

        Collections.sort(list);

        assertEquals(List.of(newer, older, otherCode, otherPlatform), list);
    }

    private static EcpmResponse.SeriesEcpm series(int adType, long execTime) {
        EcpmResponse.SeriesEcpm entry = new EcpmResponse.SeriesEcpm();
        entry.adType = adType;
        entry.execTime = execTime;
        return entry;
    }

    private static EcpmResponse.AdIdEcpm adId(String adPlatform, String codeId, long execTime) {
        EcpmResponse.AdIdEcpm entry = new EcpmResponse.AdIdEcpm();
        entry.adPlatform = adPlatform;
        entry.codeId = codeId;
        entry.execTime = execTime;
        return entry;
    }
}
