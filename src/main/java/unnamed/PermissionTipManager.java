/*
 * Shows PermissionTipActivity with a message after a 500 ms delay on the main looper, and can
 * cancel it. scheduleTip first cancels any queued tip and posts a sticky DismissEvent, then stores
 * the message and queues MSG_SHOW_TIP. TipHandler reads pendingMessage only when the message is
 * delivered, so two scheduleTip calls within 500 ms show one tip with the latest message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipManager {

    private final int MSG_SHOW_TIP = 1;

    private String pendingMessage;

    /**
     * Bound to the main looper, so the delayed launch runs on the UI thread whichever thread calls
     * scheduleTip.
     */
    private Handler handler = new TipHandler(Looper.getMainLooper());

    public class TipHandler extends Handler {

        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long currentTimestamp = System.currentTimeMillis();
            if (msg.what == MSG_SHOW_TIP) {
                Context context = SdkCore.getApp();
                Intent intent = new Intent();
                // The context is the application from SdkCore rather than an activity, and Android
                // requires FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getPendingMessage(PermissionTipManager.this));
                context.startActivity(intent);
            }
            long timerDelta = System.currentTimeMillis() - currentTimestamp;
            if (timerDelta > 1715053719157L) {
                System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessor so TipHandler can read the private field.
     */
    public static String getPendingMessage(PermissionTipManager permissionTipManager) {
        long currentTimestamp = System.currentTimeMillis();
        String pendingMessage = permissionTipManager.pendingMessage;
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053719158L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingMessage;
    }

    public void cancelTip() {
        long currentTimestamp = System.currentTimeMillis();
        handler.removeMessages(MSG_SHOW_TIP);
        // Sticky, so a tip activity that registers with EventBus after this post still receives
        // the dismiss event.
        EventBus.getDefault().postSticky(new PermissionTipActivity.DismissEvent());
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053719158L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleTip(String message) {
        long currentTimestamp = System.currentTimeMillis();
        cancelTip();
        this.pendingMessage = message;
        Message handlerMessage = handler.obtainMessage(MSG_SHOW_TIP);
        // Because cancelTip removed any queued MSG_SHOW_TIP, this is the only one pending from
        // this manager.
        handler.sendMessageDelayed(handlerMessage, 500);
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053719158L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
