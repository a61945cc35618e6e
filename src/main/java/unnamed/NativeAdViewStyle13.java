package unnamed;

public class NativeAdViewStyle13 {
}
