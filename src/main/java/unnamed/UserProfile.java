/*
 * Login profile with public fields that fastjson maps to and from the JSON names given in each
 * JSONField annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * UserProfile
 * user login profile, json parseable
 */
public class UserProfile {
    @JSONField(name = "userId")
    public String userId;

    @JSONField(name = "accessToken")
    public String accessToken;

    /**
     * JSON names differ from the field names here, and also for ctime and prdId below.
     */
    @JSONField(name = "headImgUrl")
    public String headImageUrl;

    @JSONField(name = "ctime")
    public long createTime;

    @JSONField(name = "prdId")
    public String productId;

    @JSONField(name = "phoneId")
    public String phoneId;

    public String getUserId() {
        return userId;
    }
}
