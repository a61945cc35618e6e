/*
 * Contract for a feed page: visibility toggling, refresh, page-shown notice, view attachment and
 * back-press handling.
 */
package unnamed

import android.view.ViewGroup

interface FeedFragmentHost {
    fun setUserVisible(userVisible: Boolean)

    fun refresh()

    fun onPageShown()

    fun onAttachView(containerView: ViewGroup?, leftMargin: IntArray?, message: IntArray?, userInfo: UserInfo4)

    fun onBackPressed(): Boolean
}
