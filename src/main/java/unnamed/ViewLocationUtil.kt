package unnamed

import android.view.View

/**
 * 视图位置工具。
 */
object ViewLocationUtil {

    /**
     * 提取当前view的边界信息
     * @return [x, y, width, height]，宽或高不大于 0 时为 null
     */
    fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        val width = view.width
        val height = view.height

        return if (height > 0 && width > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], width, height)
        } else {
            null
        }
    }

    /** The bounds of a view, null for none ([getViewBounds]); the callers' names for it. */
    fun getLocation(view: View?): IntArray? = view?.let { getViewBounds(it) }

    fun getViewLocation(view: View?): IntArray? = getLocation(view)

    fun locate(view: View?): IntArray? = getLocation(view)

    /** Finds a view's bounds ([getViewBounds]). */
    object ViewLocator {
        fun locate(view: View?): IntArray? = view?.let { getViewBounds(it) }
    }
}
