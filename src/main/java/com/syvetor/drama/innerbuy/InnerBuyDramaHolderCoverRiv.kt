/*
 * Finds the cover_riv RoundImageView inside an item view, or null if the layout lacks it.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

private val InnerBuyDramaHolderCoverRiv =
    { itemView: View ->
        itemView.findViewById<RoundImageView>(R.id.cover_riv)
    }
