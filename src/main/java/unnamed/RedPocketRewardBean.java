package unnamed;

/** The red pocket reward that a reward dialog shows. */
public class RedPocketRewardBean {
    /**
     * Unset fields stay at Java's defaults: null, 0 or 0.0.
     */
    public String title;
    public String desc;
    public long startTime;
    public long endTime;
    public int times;
    public double awardBalance;
    public double totalBalance;
    public double withdrawBalance;
    public String extra;
    public int type;
}
