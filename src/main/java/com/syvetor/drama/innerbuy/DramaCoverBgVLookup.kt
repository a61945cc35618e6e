/*
 * Finds the cover background view in the item view on each call, or null.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R

/**
 * 剧集封面背景
 */
class DramaCoverBgVLookup(private val itemView: View) : () -> View? {
    override fun invoke(): View? {
        return itemView.findViewById(R.id.cover_bg_v)
    }
}
