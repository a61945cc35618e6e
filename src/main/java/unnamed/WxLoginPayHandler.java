package unnamed;

public class WxLoginPayHandler {
}
