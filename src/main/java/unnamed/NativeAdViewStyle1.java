package unnamed;

public class NativeAdViewStyle1 {
}
