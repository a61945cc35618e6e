/*
 * Wraps another Handler and forwards each message to that handler's handleMessage on this
 * wrapper's own looper. Any Exception is printed and not rethrown, so a failing delegate cannot
 * stop message processing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class SafeHandler extends Handler {

    /**
     * 真实对象Handler
     */
    private Handler curThreadHandler;

    public SafeHandler(Handler handler) {
        curThreadHandler = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // 捕获异常，不让程序异常崩盘
            curThreadHandler.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
