/*
 * Holds one ad click: the advertised app's package name, the click time and an ad id, with getters
 * and setters for each. isExpired compares the click time against the current clock. toString
 * reports the package and the time.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ClickRecord {

    /**
     * The annotation pins the JSON key, so renaming the field keeps Gson reading and writing the
     * same key.
     */
    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    /**
     * Must be epoch milliseconds, because isExpired subtracts it from System.currentTimeMillis().
     */
    @SerializedName("clickTime")
    private long clickTime;
    /**
     * No annotation, so Gson uses the field name as the key unless configured otherwise.
     */
    private String adId;

    public String getAdId() {
        long start = System.currentTimeMillis();
        String result = adId;
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053718809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setAdId(String adId) {
        long start = System.currentTimeMillis();
        this.adId = adId;
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053718809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdAppPackageName() {
        long start = System.currentTimeMillis();
        String result = adAppPackageName;
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053718809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long start = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053718809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getClickTime() {
        long start = System.currentTimeMillis();
        long result = clickTime;
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053718809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setClickTime(long clickTime) {
        long start = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053718809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The window is 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which fits in an int. A click
     * exactly 259,200,000 ms old already counts as expired because the test is >=. A clickTime
     * left at 0 counts as expired at once.
     */
    public boolean isExpired() {
        long start = System.currentTimeMillis();
        // expired once three days have passed since the click
        boolean expired = System.currentTimeMillis() - clickTime >= 3 * 24 * 60 * 60 * 1000;
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053718809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return expired;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // adId is not part of this text, so two records differing only in ad id print the same.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppPackageName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime +
                '}';
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053718809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
