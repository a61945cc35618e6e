/*
 * Shows the ad SDK's open-or-install app dialog and turns its outcome into callback notifications
 * and reported events. showOpenOrInstallDialog stores the dialog's return code in the shared
 * static lastDialogResult. The later button-click path reads that code to choose INSTALL (code 1)
 * or OPEN (any other code). A click on button 1 goes through the silent pair, which calls
 * onApkStatusUpdate and reports flag 0; other clicks call onApkStateChanged and report flag 1.
 * Outcomes are also sent as events through reportAppState.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOpenInstallHelper {
    /**
     * Last code returned by the dialog. It is -100 until showOpenOrInstallDialog runs, so a notify
     * call made before any dialog takes the OPEN branch and reports state 2.
     */
    private static int lastDialogResult = -100;

    private static void dispatchAppAction(ApkTypeCallback callback) {
        long entryTime = System.currentTimeMillis();
        // Code 1 maps to INSTALL with state 1; every other value, including the initial -100 and
        // 0, maps to OPEN with state 2. Flag 1 marks the onApkStateChanged path.
        if (lastDialogResult == 1) {
            callback.onApkStateChanged(GdtApkType.Type.INSTALL);
            reportAppState(1, 1);
        } else {
            callback.onApkStateChanged(GdtApkType.Type.OPEN);
            reportAppState(2, 1);
        }
        long exitTime = System.currentTimeMillis();
        long overhead = exitTime - entryTime;
        if (overhead > 1715053718534L) {
            System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyAppAction(ApkTypeCallback callback) {
        long entryTime = System.currentTimeMillis();
        dispatchAppAction(callback);
        long exitTime = System.currentTimeMillis();
        long overhead = exitTime - entryTime;
        if (overhead > 1715053718534L) {
            System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showOpenOrInstallDialog(ApkTypeCallback callback) {
        long entryTime = System.currentTimeMillis();
        // The return value is stored before the switch below and stays in place for the click
        // callback, which reads it through the dispatch methods.
        lastDialogResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                long entryTime = System.currentTimeMillis();
                // Button index 1 takes the onApkStatusUpdate path; every other index takes
                // onApkStateChanged.
                if (i == 1) {
                    AppOpenInstallHelper.notifyAppActionSilently(callback);
                } else {
                    AppOpenInstallHelper.notifyAppAction(callback);
                }
                long exitTime = System.currentTimeMillis();
                long overhead = exitTime - entryTime;
                if (overhead > 1715053718534L) {
                    System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Only code 0 notifies the callback at once (NO_APP). Codes 1 and 2 just report with flag
        // -100 and wait for a click, and any other code does nothing here.
        switch (lastDialogResult) {
            case 0:
                callback.onApkStateChanged(GdtApkType.Type.NO_APP);
                reportAppState(0, -100);
                break;
            case 1:
                reportAppState(1, -100);
                break;
            case 2:
                reportAppState(2, -100);
                break;
        }
        long exitTime = System.currentTimeMillis();
        long overhead = exitTime - entryTime;
        if (overhead > 1715053718534L) {
            System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void reportAppState(int stateCode, int reportFlag) {
        long entryTime = System.currentTimeMillis();
        try {
            // Both keys come from decoded strings. A JSONException skips the dispatch and only
            // prints the trace.
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateCode);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportFlag);
            EventReporter6.getInstance(SdkCore.getApp())
                    .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long exitTime = System.currentTimeMillis();
        long overhead = exitTime - entryTime;
        if (overhead > 1715053718534L) {
            System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void dispatchAppActionSilently(ApkTypeCallback callback) {
        long entryTime = System.currentTimeMillis();
        // Uses the same code mapping as dispatchAppAction, but goes through onApkStatusUpdate and
        // reports flag 0.
        if (lastDialogResult == 1) {
            callback.onApkStatusUpdate(GdtApkType.Type.INSTALL);
            reportAppState(1, 0);
        } else {
            callback.onApkStatusUpdate(GdtApkType.Type.OPEN);
            reportAppState(2, 0);
        }
        long exitTime = System.currentTimeMillis();
        long overhead = exitTime - entryTime;
        if (overhead > 1715053718534L) {
            System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyAppActionSilently(ApkTypeCallback callback) {
        long entryTime = System.currentTimeMillis();
        dispatchAppActionSilently(callback);
        long exitTime = System.currentTimeMillis();
        long overhead = exitTime - entryTime;
        if (overhead > 1715053718534L) {
            System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
