package unnamed

import androidx.fragment.app.Fragment

/**
 * Makes the quiz draw (vertical video feed) widget of the Pangle content SDK for
 * [com.hh.pangle.center.PangleContentADHelper.buildDrawWidget]. The content SDK here offers no draw feed, so the
 * widget is a plain fragment whose playback calls do nothing.
 */
class DrawWidgetFactory {

    class DrawWidget(val fragment: Fragment?) {
        /**
         * start, stop, pause and resume do nothing, so they may be called in any order.
         */
        fun start() {}

        fun stop() {}

        fun pause() {}

        fun resume() {}
    }

    /**
     * Each call returns a new widget around its own new, empty Fragment.
     */
    fun createDrawWidget(enableRefresh: Boolean, progressBarStyle: Int, handler: QuizDrawWidgetHandler): DrawWidget =
        DrawWidget(Fragment())
}
