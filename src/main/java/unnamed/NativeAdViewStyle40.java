package unnamed;

public class NativeAdViewStyle40 {
}
