/*
 * Shows the floating window through the given controller when an activity resumes and either the
 * controller reports it ready or the activity is a BaseTitleBarActivity whose class name contains
 * the StringDecoder result. Every other lifecycle callback does nothing. The observer must be
 * registered with the Application to receive these calls.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

/**
 * 页面恢复时按条件展示。
 */
class ActivityLifecycleObserver(private val floatingWindowManager: AdDisplayController): Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (floatingWindowManager.isAdReady(activity)) {
            floatingWindowManager.show(activity)
        }else if(activity is BaseTitleBarActivity && activity::class.java.name.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf()), ignoreCase = true)){
            floatingWindowManager.show(activity)
        }

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
