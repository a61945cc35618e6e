package unnamed;

public class NativeAdViewStyle38 {
}
