/*
 * Abstract base for DoKit floating views that holds their window and frame layout parameters,
 * launch mode, name and saved Bundle. Almost every method here is an empty body or returns a
 * constant such as null, false, true or -1. Only the open and override members can be replaced by
 * subclasses. The members that are not open keep these defaults in every instance.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.didichuxing.doraemonkit.kit.core.DoKitViewLaunchMode
import com.didichuxing.doraemonkit.kit.core.DokitFrameLayout
import com.didichuxing.doraemonkit.kit.core.DokitViewManager

/**
 * 所有DoKit悬浮窗View基类
 */
abstract class BaseDokitView : AdLayerController, DokitViewManager.illIIl, TouchGestureHandler.TouchListener {
    /**
     * 悬浮窗的WindowManger的布局参数
     */
    var windowLayoutParams: WindowManager.LayoutParams? = null

    /**
     * 每个悬浮窗的TAG
     */
    val tag = ""

    /**
     * 是否可见
     */
    var isVisible = false
        /**
         * Only code inside this class can change the flag, and no method shown here does.
         */
        private set

    /**
     * Neither defaultX nor defaultY is open, so every instance reads -1.
     */
    val defaultX: Int
        get() = -1

    val defaultY: Int
        get() = -1

    @JvmField
    var handler: Nothing? = null

    /**
     * 是否全屏展示，默认不是全屏展示
     */
    val isFullScreen: Boolean
        get() = false

    var frameLayoutParams: FrameLayout.LayoutParams? = null

    /**
     * 打开此view的模式
     * [DoKitViewLaunchMode]
     */
    var launchMode: DoKitViewLaunchMode = DoKitViewLaunchMode.SINGLE_INSTANCE

    /**
     * 当前viewName
     */
    var name: String = ""

    /**
     * Holds a Bundle assigned from outside; no method here reads it.
     */
    var savedState: Bundle? = null

    open fun onDisposed() {}

    /**
     * Like getActivity, getContentView, context, resources, getString and findViewById, this is
     * final and returns null, so callers must handle null.
     */
    fun getFrameLayout(): DokitFrameLayout? = null

    fun onChildViewAdded(dokitView: BaseDokitView?) {}

    fun onAttach() {}

    open fun onResumeWithTag(tag: String, isActivityBackResume: Boolean) {}

    override fun onHide() {}

    fun getActivity(): Activity? = null

    override fun load() {}

    /**
     * Together with isReady returning true, a caller that checks readiness treats the view as
     * loaded straight away.
     */
    override fun isLoading(): Boolean = false

    /**
     * 默认情况下此View可以被拖动，如果你不想被拖动，请重写此方法返回false
     * @return 默认返回true
     */
    open fun canDrag(): Boolean = true

    fun getContentView(): View? = null

    override fun isReady(): Boolean = true

    override fun show() {}

    open fun onShow() {}

    /**
     * 当View返回时
     */
    override fun onResume() {}

    /**
     * 当View暂停时
     */
    override fun onPause() {}

    /**
     * 当view被销毁时
     */
    override fun onDestroy() {}
    /**
     * The position, size and region callbacks ignore their arguments unless a subclass overrides
     * them.
     */
    override fun onPositionChanged(x: Int, y: Int) {}

    /**
     * 大小修改时
     */
    override fun onSizeChanged(x: Int, y: Int) {}

    override fun onRegionChanged(x: Int, y: Int, dx: Int, dy: Int) {}

    /**
     * Neither attach method stores the activity or root view it is given.
     */
    fun attachToActivity(activity: Activity) {}

    fun attachToRoot(decorRootView: FrameLayout?) {}
    val context: Context?
        get() = null
    val resources: Resources?
        get() = null
    fun getString(@StringRes resId: Int): String? = null
    fun <V : View> findViewById(@IdRes id: Int): V? = null

    override fun onBackPressed(): Boolean = false

    /**
     * post and postDelayed make no use of run or delayMillis here.
     */
    fun post(run: Runnable) {}

    fun postDelayed(run: Runnable, delayMillis: Long) {}
}
