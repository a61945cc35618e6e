package unnamed

import android.view.View

/** A view's location and size on screen ([ViewLocationUtil.getViewBounds]). */
object ViewLocationUtils {
    /**
     * A null view gives null without calling ViewLocationUtil.
     */
    fun getLocation(view: View?): IntArray? = view?.let { ViewLocationUtil.getViewBounds(it) }
}
