/*
 * Gets the DebugModelManager for a context and returns the result of calling clearModels on it, so
 * every lookup through this provider passes through that clearing step.
 */
package unnamed;

import android.content.Context;

public class ManagerProvider {
    //模型控制器
    public static DebugModelManager getManager(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return DebugModelManager.getInstance(context).clearModels();
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053719777L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
