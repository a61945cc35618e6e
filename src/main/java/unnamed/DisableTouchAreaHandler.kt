/*
 * Extends JsContainer with one call that takes a list of DisableTouchAreaBean entries to apply.
 */
package unnamed

import com.syvetor.drama.web.DisableTouchAreaBean

interface DisableTouchAreaHandler : JsContainer {

    abstract fun applyTouchAreas(areas: List<DisableTouchAreaBean>)

}
