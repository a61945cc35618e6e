package unnamed;

public class SplashClickEyeManager {
}
