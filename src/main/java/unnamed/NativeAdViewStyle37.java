package unnamed;

public class NativeAdViewStyle37 {
}
