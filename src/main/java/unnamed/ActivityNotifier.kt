package unnamed

import android.app.Activity
import android.text.TextUtils

/** Tells the user of a running activity a short message (a toast), as the main flow's preload steps do. */
object ActivityNotifier {
    @JvmStatic
    fun send(activity: Activity?, message: String?) {
        // Nothing is sent for a null or finishing activity, or for an empty message.
        if (activity != null && !activity.isFinishing && !TextUtils.isEmpty(message)) {
            ToastUtils2.showText(activity, message)
        }
    }
}
