package unnamed;

public class NativeAdViewStyle11 {
}
