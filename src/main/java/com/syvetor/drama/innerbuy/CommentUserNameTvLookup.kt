/*
 * Finds the user nickname TextView in the item view on every call, returning null when not found.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

/**
 * 用户昵称
 */
class CommentUserNameTvLookup(private val itemView: View) : () -> TextView? {
    override fun invoke(): TextView? {
        return itemView.findViewById(R.id.user_name_tv)
    }
}
