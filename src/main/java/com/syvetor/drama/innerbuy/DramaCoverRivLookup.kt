/*
 * Looks up the cover RoundImageView by id in the item view on every call, giving null when not
 * found.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

/**
 * 剧集封面
 */
class DramaCoverRivLookup(private val itemView: View) : () -> RoundImageView? {
    override fun invoke(): RoundImageView? {
        return itemView.findViewById(R.id.cover_riv)
    }
}
