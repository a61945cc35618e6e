package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * 广点通 APK 类型回调。
 */
public interface ApkTypeCallback {

    /**
     * @param type APK 类型
     */
    void onApkStateChanged(GdtApkType.Type type);

    /**
     * @param type APK 类型
     */
    void onApkStatusUpdate(GdtApkType.Type type);
}
