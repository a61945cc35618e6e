package unnamed;

public interface SplashManager {
}
