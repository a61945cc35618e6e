/*
 * Mutable data holder for a request to show a BaseDokitView subclass. Only targetClass must be
 * given, and the launch mode defaults to SINGLE_INSTANCE.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import com.didichuxing.doraemonkit.kit.core.DoKitViewLaunchMode

data class DokitIntent(
    var targetClass: Class<out BaseDokitView>,
    var activity: Activity = Activity(),
    var bundle: Bundle? = null,
    var tag: String = "",
    var mode: DoKitViewLaunchMode = DoKitViewLaunchMode.SINGLE_INSTANCE
)
