package unnamed;

public class NativeAdViewStyle44 {
}
