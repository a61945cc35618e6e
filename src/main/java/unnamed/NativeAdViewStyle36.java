package unnamed;

public class NativeAdViewStyle36 {
}
