package unnamed;

public class NativeAdViewStyle42 {
}
