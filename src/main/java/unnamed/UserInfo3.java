/*
 * Holds a user's account, balance, level and award fields as fastjson maps them from JSON.
 * Annotated fields use the key named in their @JSONField. Unannotated fields use fastjson's
 * default mapping from the field name. The class has no methods, so whatever fills it also decides
 * which fields are set.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class UserInfo3 {

    public String userName;
    public String nickname;
    public boolean vip;
    public int rank;


    /**
     * 剩余可以观看视频次数
     */
    @JSONField(name = "adTimes")
    public int adTimes;
    /**
     * 已累计解锁视频次数
     */
    @JSONField(name = "addTimes")
    public int addTimes;

    /**
     * 可提现金
     */
    @JSONField(name = "totalBalance")
    public double totalBalance;
    /**
     * 现金提现中
     */
    @JSONField(name = "awardBalance")
    public double awardBalance;
    /**
     * 可提现金币
     */
    @JSONField(name = "balance")
    public double balance;


    /**
     * 用户等级
     */
    @JSONField(name = "userLevel")
    public int userLevel;
    /**
     * 用户经验值
     */
    @JSONField(name = "userExp")
    public long userExp;

    /**
     * 升级还需经验值
     */
    @JSONField(name = "awardExp")
    public long awardExp;

    public DramaItem userAsset;

    /** The award's title, description, time window, times, withdrawable balance, extra data and type. */
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "startTime")
    public long startTime;
    @JSONField(name = "endTime")
    public long endTime;
    @JSONField(name = "times")
    public int times;
    /**
     * Stored as a double like the other balance fields, so amounts are not rounded to whole units
     * on parsing.
     */
    @JSONField(name = "withdrawBalance")
    public double withdrawBalance;
    @JSONField(name = "extra")
    public String extra;
    @JSONField(name = "type")
    public int type;
}
