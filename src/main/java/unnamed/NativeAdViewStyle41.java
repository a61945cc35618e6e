package unnamed;

public class NativeAdViewStyle41 {
}
