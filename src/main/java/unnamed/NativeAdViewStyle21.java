package unnamed;

public class NativeAdViewStyle21 {
}
