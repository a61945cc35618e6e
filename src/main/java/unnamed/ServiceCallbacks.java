package unnamed;

import android.content.Intent;
import android.os.IBinder;

/**
 * 服务回调接口，整合相关回调以便于统一
 *
 */
public interface ServiceCallbacks {

    IBinder onBind(Intent intent);

    void onStartCommand(Intent intent, final int flags, final int startId);

    void onDestroy();
}
