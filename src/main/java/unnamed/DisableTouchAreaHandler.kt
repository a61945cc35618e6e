package unnamed

import com.syvetor.drama.web.DisableTouchAreaBean

abstract class DisableTouchAreaHandler : JsContainer {

    abstract fun applyTouchAreas(areas: List<DisableTouchAreaBean>)

}
