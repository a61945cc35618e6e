package unnamed;

public class NativeAdViewStyle48 {
}
