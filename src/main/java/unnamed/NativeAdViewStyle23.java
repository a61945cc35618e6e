package unnamed;

public class NativeAdViewStyle23 {
}
