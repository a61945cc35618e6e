package unnamed;

public class NativeAdViewStyle45 {
}
