/*
 * Finds the play count TextView in the item view on every call, returning null when the id is
 * absent.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

/**
 * 播放量
 */
class DramaPlayCountTvLookup(private val itemView: View) : () -> TextView? {
    override fun invoke(): TextView? {
        return itemView.findViewById(R.id.play_count_tv)
    }
}
