package unnamed;

public class NativeAdViewStyle55 {
}
