package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Returns `true` if [lastFragment] doesn't have live [Activity], is detached or is not added.
 *
 * 如果片段没有实时的Activity、已分离或未添加, 则返回 `true` 。
 */
fun isFragmentUnusable(fragment: Fragment, lastFragment: Fragment?): Boolean {
    if (lastFragment == null) {
        return true
    }
    val activity: Activity = lastFragment.activity ?: return true
    if (activity.isDestroyed) {
        return true
    }
    if (lastFragment.isDetached) {
        return true
    }
    if (lastFragment.isAdded.not()) {
        return true
    }
    return false
}
