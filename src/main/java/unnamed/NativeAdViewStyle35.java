package unnamed;

public class NativeAdViewStyle35 {
}
