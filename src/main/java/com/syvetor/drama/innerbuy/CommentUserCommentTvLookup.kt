/*
 * Finds the user comment TextView in the item view on each invocation, with no caching, returning
 * null if missing.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

/**
 * 用户评论
 */
class CommentUserCommentTvLookup(private val itemView: View) : () -> TextView? {
    override fun invoke(): TextView? {
        return itemView.findViewById(R.id.user_comment_tv)
    }
}
