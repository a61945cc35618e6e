package unnamed;

public class NativeAdViewStyle49 {
}
