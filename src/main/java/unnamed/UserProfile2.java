/*
 * Plain mutable holder for a user's identity, contact and session credential fields, without
 * behavior.
 */
package unnamed;

public class UserProfile2 {

    public String userId; // 用户ID

    public String nickname; // 昵称

    public String avatarUrl; // 头像URL

    public String phone; // 手机号

    public String openId;

    public String unionId;

    public String sessionKey;

    public String accessToken;
}
