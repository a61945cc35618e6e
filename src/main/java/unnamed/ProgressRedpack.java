/*
 * Plain data holder whose public fields fastjson fills by their @JSONField names, including a
 * nested AchieveCondition; fields absent from the JSON keep Java defaults such as 0 or null.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ProgressRedpack {
    @JSONField(name = "status")
    public int status;
    @JSONField(name = "addTimes")
    public int addTimes;
    @JSONField(name = "activityId")
    public int activityId;
    @JSONField(name = "awardNumber")
    public double awardNumber;
    @JSONField(name = "activityType")
    public int activityType;
    @JSONField(name = "doubleStatus")
    public int doubleStatus;
    @JSONField(name = "activityName")
    public String activityName;
    @JSONField(name = "dayTimes")
    public int dayTimes;
    @JSONField(name = "achieveCondition")
    public AchieveCondition achieveCondition;
    @JSONField(name = "awardType")
    public int awardType;

    public static class AchieveCondition {
        @JSONField(name = "circleTime")
        public int circleTime;
        @JSONField(name = "requireCircles")
        public int requireCircles;
        @JSONField(name = "currCircle")
        public int currCircle;
        /**
         * Starts as an empty list, so it is non-null when the key is missing from the JSON.
         */
        @JSONField(name = "circleAward")
        public List<Double> circleAward = new ArrayList<>();
    }
}
