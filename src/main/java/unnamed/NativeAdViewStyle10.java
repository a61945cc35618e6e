package unnamed;

public class NativeAdViewStyle10 {
}
