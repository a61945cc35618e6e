package unnamed;

public class NativeAdViewStyle39 {
}
