package unnamed;

public interface SplashAdHolder2 {
}
