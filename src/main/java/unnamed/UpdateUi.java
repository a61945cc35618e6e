package unnamed;

import android.app.Activity;
import android.content.Context;

public interface UpdateUi extends AdComponent {
    /**
     * 展示升级提示弹窗。
     *
     * @param activity        当前 Activity
     * @param mustForceUpdate 是否强制
     * @param listener        回调
     */
    void showUpdateDialog(Activity activity, boolean mustForceUpdate,
                          ChangeListener listener);

    /** 打开 URL */
    void openUrl(Context ctx, String url);

    /** 下载 APK */
    void downloadApk(Activity activity, String apkUrl, String versionName,
                     AdLoadCallback2 listener);

}
