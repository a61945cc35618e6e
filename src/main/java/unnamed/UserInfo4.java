/*
 * Holds a user's account, balance and progress data as public fields bound by fastjson; annotated
 * fields map to JSON keys of the same names, and the others bind by field name under fastjson
 * defaults.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 用户信息4
 */
public class UserInfo4 {
    /**
     * Decoded once at class initialization and shared by all instances.
     */
    public static final String decodedValue = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );

    public String userId, nickname, token;
    public int level;

    /**
     * The explicit false matches the default of the other booleans, so every flag starts false
     * when its key is missing from the JSON.
     */
    public boolean isSigned, hasReceivedReward = false, isVip;
    public boolean isNewUser, isActive, hasCheckedIn = false;
    public boolean fromDramaOver;

    @JSONField(name="currUnlockEpisodes")
    public List<Integer> currUnlockEpisodes;
    @JSONField(name="adTimes")
    public int adTimes;
    @JSONField(name="balance")
    public double balance;

    @JSONField(name="currMovieTicket")
    public int currMovieTicket;
    @JSONField(name="totalBalance")
    public double totalBalance;

    @JSONField(name="userExp")
    public long userExp;
    /**
     * unlockInfo and vipInfo carry no annotation and bind by field name.
     */
    public DramaItem.Episode unlockInfo;
    @JSONField(name="userStatisticalData")
    public DramaModels.LotteryInfo userStatisticalData;
    @JSONField(name="everydayTasks")
    public List<DramaModels.EverydayTask> everydayTasks;
    @JSONField(name="awardBalance")
    public double awardBalance;
    @JSONField(name="totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name="userLevel")
    public int userLevel;
    @JSONField(name="awardMovieTicket")
    public int awardMovieTicket;
    public DramaItem vipInfo;
    @JSONField(name="viewDramaDetails")
    public List<DramaModels.DramaViewRecord> viewDramaDetails;
    @JSONField(name="addTimes")
    public int addTimes;
    @JSONField(name="awardExp")
    public long awardExp;
}
