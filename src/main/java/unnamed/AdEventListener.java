package unnamed;

public interface AdEventListener extends AdListener4{

    void onAdLoaded2(AdData2 adData);

    void onAdFailed2(Result errorMsg);

    void onAdClicked2(Result info);
}
