/*
 * Base for animated dialogs that set the window's navigation bar to the color_000000 resource
 * during init; subclasses that override init replace this unless they call super.
 */
package com.syvetor.drama.base

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

abstract class NavBarColor000000Dialog(context: Context, theme: Int):
    AnimationDialog(context, theme) {
    override fun init() {
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
    }
}
