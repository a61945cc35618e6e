/*
 * Connects this loader to GDTAdSdk. doLoad picks an app id, taking the explicit GDT id from
 * AdSettings first and otherwise the first entry of a named source list, then sets global SDK
 * flags, initializes the SDK and calls activate(). reportState passes the privacy-consent flag on
 * to GlobalSetting. The first onActivityResumed on API 23 or above asks for any of three runtime
 * permissions that are not yet granted, and the needsPermissions flag stops later resumes from
 * asking again. Type 6 passes both supportsType and canShow, while type 12 passes only
 * supportsType.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkAdapter extends BaseAdLoader {
    /**
     * Set only by doLoad and null before it runs, so getAppId can log and return null.
     */
    private String appId;
    /**
     * Cleared on the first resume whatever the API level, so a device below 23 never gets a
     * permission request from this instance.
     */
    private boolean needsPermissions = true;

    @Override
    public void reportState(boolean z) {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        // Consent reaches the SDK's global settings before the log line that records the type and
        // the flag.
        GlobalSetting.setAgreePrivacyStrategy(z);
        TimedLog.warn(null, resolveType() + StringCipher.decode(new byte[]{}, new byte[]{}) + z);
        // Every method in this class times itself this way and prints the elapsed milliseconds
        // only when they exceed this fixed constant.
        final long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1715053718512L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        super.onActivityResumed(activity);
        // The Activity permission calls used by requestPermissions exist from API 23 on, which is
        // why that method is marked @TargetApi(23).
        if (needsPermissions && Build.VERSION.SDK_INT >= 23) {
            requestPermissions(activity);
        }
        needsPermissions = false;
        final long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1715053718512L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppId() {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        TimedLog.info(null, resolveType() + StringCipher.decode(new byte[]{}, new byte[]{}) + this.appId);
        String strA = this.appId;
        final long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1715053718512L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return strA;
    }

    @Override
    public String getSource() {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        String strB = StringCipher.decode(new byte[]{}, new byte[]{});
        final long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1715053718512L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return strB;
    }

    @Override
    public void doLoad(Context context, AdSettings adSettings) {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        String strB = StringCipher.decode(new byte[]{}, new byte[]{});
        // The explicit id wins. TextUtils.isEmpty treats null like "", so with gdtId "" and a
        // source list [a, b] the id becomes a.
        this.appId = adSettings.getGdtId();
        if (TextUtils.isEmpty(this.appId)) {
            List<String> batchIds = adSettings.getSourceList(strB);
            if (batchIds != null && batchIds.size() > 0) {
                this.appId = batchIds.get(0);
            }
        }
        // If no id is found, the method logs an error and returns before init and activate(),
        // which leaves the SDK uninitialized.
        if (TextUtils.isEmpty(this.appId)) {
            TimedLog.error(null, StringCipher.decode(new byte[]{}, new byte[]{}));
            final long j = System.currentTimeMillis() - jCurrentTimeMillis;
            if (j > 1715053718512L) {
                System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Install-status collection is turned off before GDTAdSdk.init runs, and the multi-process
        // flag is set after it.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, this.appId);
        MultiProcessFlag.setMultiProcess(true);
        // Reached only after a non-empty id has been found and passed to init.
        activate();
        final long j2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j2 > 1715053718512L) {
            System.out.println(j2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsType(int i) {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = true;
        // Only types 6 and 12 count as supported. For example, 12 returns true here, but
        // canShow(12) returns false.
        if (i != 6 && i != 12) {
            z = false;
        }
        final long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1715053718512L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public int getPriority() {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        final long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1715053718512L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return 30002;
    }

    @Override
    public String resolveType() {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        String strB = StringCipher.decode(new byte[]{}, new byte[]{});
        final long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1715053718512L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return strB;
    }

    @Override
    public boolean canShow(int i) {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = i == 6;
        final long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1715053718512L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        // Android's PERMISSION_GRANTED is 0, so each check adds a permission only when it is not
        // yet granted.
        ArrayList arrayList = new ArrayList();
        if (activity.checkSelfPermission(StringCipher.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringCipher.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringCipher.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Nothing is requested if all three are granted. The result comes back to the activity
        // under request code 1024.
        if (arrayList.size() > 0) {
            String[] strArr = new String[arrayList.size()];
            arrayList.toArray(strArr);
            activity.requestPermissions(strArr, 1024);
        }
        final long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1715053718512L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
