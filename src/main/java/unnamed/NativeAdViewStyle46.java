package unnamed;

public class NativeAdViewStyle46 {
}
