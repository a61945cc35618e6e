package unnamed

import android.app.Activity
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 菜单项
 */
interface MenuEntry {
    /**
     * 图标资源id
     */
    @get:DrawableRes
    val icon: Int

    /**
     * 字符串资源id
     */
    @get:StringRes
    val name: Int

    /**
     * 指定列表中的顺序
     */
    val index: Int

    /**
     * 是否只有特定的Activity还能看到此项
     *
     * @param activity 当前的Activity
     * @return 当前拿到的Activity是否为需要使此项可见的Activity
     */
    fun isVisibleFor(activity: Activity): Boolean {
        return true
    }

    /**
     * 准备接下来的界面所需的model数据等
     *
     * @param context 当前Activity的上下文
     */
    fun prepare(context: Context?)

    /**
     * 当被点击时执行的操作
     *
     * @param context 当前Activity的上下文
     */
    @Deprecated("")
    fun onClick(context: Context?) {}
}
