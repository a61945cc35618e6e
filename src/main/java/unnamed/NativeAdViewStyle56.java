package unnamed;

public class NativeAdViewStyle56 {
}
