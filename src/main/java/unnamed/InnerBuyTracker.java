package unnamed;

import android.util.Log;

/** Member-purchase page tracking: writes each event to the log. */
public final class InnerBuyTracker {
    private static final String TAG = "InnerBuyTracker";

    /**
     * Logs the event name, then each value after a space, at debug level; nulls print as "null".
     * E.g. track("payResult", "vip", g, 0) logs "payResult vip <g> 0".
     */
    private static void track(String event, Object... values) {
        StringBuilder sb = new StringBuilder(event);
        for (Object v : values) sb.append(' ').append(v);
        Log.d(TAG, sb.toString());
    }

    public static void trackPageShow(Object entry) {
        track("pageShow", entry);
    }

    public static void trackClose(Object entry) {
        track("close", entry);
    }

    public static void trackProtocolAgree(Object entry) {
        track("protocolAgree", entry);
    }

    public static void trackGoodsSelected(Object entry, Object goods) {
        track("goodsSelected", entry, goods);
    }

    public static void trackConfirmClick(Object entry, Object goods) {
        track("confirmClick", entry, goods);
    }

    public static void trackPayResult(Object entry, Object goods, Object result) {
        track("payResult", entry, goods, result);
    }

    public static void trackDialogShow(Object entry, String dialog) {
        track("dialogShow", entry, dialog);
    }

    public static void trackDialogClick(Object entry, String dialog, String button) {
        track("dialogClick", entry, dialog, button);
    }

    public static void trackStayShow(Object entry, String dialog) {
        track("stayShow", entry, dialog);
    }

    public static void trackStayDialogClick(Object entry, String dialog, String button) {
        track("stayDialogClick", entry, dialog, button);
    }

    private InnerBuyTracker() {
    }
}
