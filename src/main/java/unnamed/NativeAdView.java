package unnamed;

public interface NativeAdView {
}
