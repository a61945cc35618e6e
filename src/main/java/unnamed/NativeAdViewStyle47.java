package unnamed;

public class NativeAdViewStyle47 {
}
