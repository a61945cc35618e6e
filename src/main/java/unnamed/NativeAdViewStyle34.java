package unnamed;

public class NativeAdViewStyle34 {
}
