/*
 * Finds the comment time TextView in the item view on every call, returning null when the id is
 * absent.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

/**
 * 评论时间
 */
class CommentTimeTvLookup(private val itemView: View) : () -> TextView? {
    override fun invoke(): TextView? {
        return itemView.findViewById(R.id.time_tv)
    }
}
