/*
 * Finds the play_count_tv TextView inside an item view, or null when the layout lacks it.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

private val InnerBuyDramaHolderPlayCountTv =
    { itemView: View ->
        itemView.findViewById<TextView>(R.id.play_count_tv)
    }
