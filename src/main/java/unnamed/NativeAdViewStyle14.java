package unnamed;

public class NativeAdViewStyle14 {
}
