/*
 * Declares an Activity-bound ad controller contract: setting a placement, loading or preloading,
 * checking readiness, showing with or without JSON parameters, hiding, attaching and releasing,
 * plus callbacks for error reports, reward results and tab-page changes.
 */
package unnamed

import android.app.Activity

import org.json.JSONObject

interface AdDisplayController {
    fun show(activity: Activity)

    fun showWithParams(
        activity: Activity,
        params: JSONObject?
    )

    fun loadAd(
        activity: Activity,
        placementId: String
    )

    fun setPlacementId(placementId: String)

    fun hide()

    val isLoaded: Boolean

    fun isAdReady(activity: Activity): Boolean

    fun preload(activity: Activity)

    fun attachToActivity(activity: Activity)

    fun release()

    fun reportError(message: String)

    fun onRewardResult(
        rewardType: Int,
        amount: Int,
        rewardName: String
    )

    /** The main page switched to the tab page named [pageName]. */
    fun onPageChange(activity: Activity, pageName: String)
}
