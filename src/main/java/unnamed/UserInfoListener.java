package unnamed;

public class UserInfoListener {
}
