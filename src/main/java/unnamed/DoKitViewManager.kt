/*
 * Declares the contract for a manager of BaseDokitView instances. It covers initialisation,
 * per-activity lookup or creation, adding, detaching and removing views, showing or hiding all
 * views, and forwarding activity lifecycle events.
 */
package unnamed

import android.app.Activity

interface DoKitViewManager {

    fun initialize()

    fun <T : BaseDokitView> getOrCreateView(activity: Activity?, clazz: Class<T>) : BaseDokitView?

    fun onActivityResumed(activity: Activity?)

    fun onActivityDestroyed(activity: Activity?)

    fun onActivityPaused(activity: Activity?)

    fun onActivityStopped(activity: Activity?)

    fun showIntent(dokitIntent: DokitIntent)

    fun detachViewByClass( doKitViewClass: Class<out BaseDokitView> )

    fun addView(dokitView: BaseDokitView)

    fun getViewMap( activity: Activity? ): Map<String, BaseDokitView>?

    fun hideAllViews()

    fun showAllViews()
    fun removeViewByTag(tag: String)
}
