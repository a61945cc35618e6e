/*
 * A Handler that forwards each message to a wrapped handler, printing and swallowing any exception
 * instead of letting it reach the looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class DelegatingHandler extends Handler {
    private Handler delegate;
    public DelegatingHandler(Handler delegate){
        this.delegate = delegate;
    }
    @Override
    public void handleMessage(Message msg) {
        try{
            delegate.handleMessage(msg);
        }catch (Exception ignore){
            ignore.printStackTrace();
        }
    }
}
