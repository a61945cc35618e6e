/*
 * Holds an eCPM response that fastjson fills, with the JSONField annotations mapping the keys
 * seriesEcpmList and adIdEcpmList onto two lists. Elements of both lists are Comparable, so each
 * list can be sorted. Series entries are grouped by ad type, and per-ad-id entries by platform and
 * then code id. Within a group the newest execTime comes first. compareTo takes a raw Object and
 * casts it, so comparing against another type throws ClassCastException.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmResponse {
    @JSONField(name = "seriesEcpmList")
    public List<EcpmResponse.SeriesEcpm> seriesList;
    @JSONField(name = "adIdEcpmList")
    public List<EcpmResponse.AdIdEcpm> adIdList;

    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long started = System.currentTimeMillis();
            int result = this.compareSeries((SeriesEcpm) o);
            long elapsed = System.currentTimeMillis() - started;
            if (elapsed > 1715053718658L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        /**
         * Sorts by adType ascending, then by execTime descending. For example, adType 1 sorts
         * before adType 2. With equal adType, an execTime of 200 sorts before 100, because the
         * arguments to Long.compare are swapped. ecpm is not compared, so two entries that differ
         * only in ecpm compare as 0.
         */
        public int compareSeries(SeriesEcpm other) {
            long started = System.currentTimeMillis();
            // Comparing an entry with itself returns 0 without reading any field.
            if (this == other) {
                long elapsed = System.currentTimeMillis() - started;
                if (elapsed > 1715053718658L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 0;
            } else if (this.adType != other.adType) {
                long elapsed = System.currentTimeMillis() - started;
                if (elapsed > 1715053718658L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return Integer.compare(this.adType, other.adType);
            } else {
                // other comes first here, so a larger execTime gives a negative result and sorts
                // earlier.
                int cmp = Long.compare(other.execTime, this.execTime);
                long elapsed = System.currentTimeMillis() - started;
                if (elapsed > 1715053718658L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cmp;
            }
        }
    }

    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "execTime")
        public long execTime;
        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object o) {
            long started = System.currentTimeMillis();
            int result = this.compareEntry((AdIdEcpm) o);
            long elapsed = System.currentTimeMillis() - started;
            if (elapsed > 1715053718658L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        /**
         * Sorts by adPlatform, then by codeId, both in String natural order, and finally by
         * execTime descending. This entry's adPlatform and codeId must be non-null, or equals
         * throws NullPointerException. If the other entry's value is null, equals is false and
         * compareTo then throws. For example, platforms "a" and "b" order by name alone. Two
         * entries with the same platform and code id and execTimes 300 and 100 put 300 first.
         */
        public int compareEntry(AdIdEcpm other) {
            long started = System.currentTimeMillis();
            if (this == other) {
                long elapsed = System.currentTimeMillis() - started;
                if (elapsed > 1715053718658L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 0;
            } else if (!this.adPlatform.equals(other.adPlatform)) {
                long elapsed = System.currentTimeMillis() - started;
                if (elapsed > 1715053718658L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return this.adPlatform.compareTo(other.adPlatform);
            } else if (!this.codeId.equals(other.codeId)) {
                long elapsed = System.currentTimeMillis() - started;
                if (elapsed > 1715053718658L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return this.codeId.compareTo(other.codeId);
            } else {
                // Same swapped-argument trick as in SeriesEcpm, so that newer records sort first.
                int cmp = Long.compare(other.execTime, this.execTime);
                long elapsed = System.currentTimeMillis() - started;
                if (elapsed > 1715053718658L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cmp;
            }
        }
    }
}
