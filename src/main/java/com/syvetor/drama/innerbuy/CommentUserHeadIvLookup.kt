/*
 * Finds the user avatar ImageView in the item view on every call, returning null when the id is
 * absent.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.ImageView
import com.syvetor.drama.R

/**
 * 用户头像
 */
class CommentUserHeadIvLookup(private val itemView: View) : () -> ImageView? {
    override fun invoke(): ImageView? {
        return itemView.findViewById(R.id.user_head_iv)
    }
}
