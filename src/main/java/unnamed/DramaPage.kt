/*
 * Contract for a page that exposes an optional Fragment, a current drama index, seeking, refresh
 * and teardown.
 */
package unnamed

import androidx.fragment.app.Fragment

interface DramaPage {
    fun getFragment(): Fragment?
    fun seekTo(index: Int, position: Long)
    fun refresh()
    fun backRefresh()
    var currentDramaIndex: Int
    fun canBackPress(): Boolean
    fun destroy()
    fun scrollToTop()
}
