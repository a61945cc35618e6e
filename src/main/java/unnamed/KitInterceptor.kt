/*
 * Contract for reporting a named event with its activity, view and parameters.
 */
package unnamed

import android.app.Activity
import android.view.View

interface KitInterceptor {
    fun trackEvent(
        activity: Activity?,
        covertView: View?,
        eventType: String,
        params: Map<String, String>
    )
}
