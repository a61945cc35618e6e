package unnamed;

public class NativeAdViewStyle43 {
}
