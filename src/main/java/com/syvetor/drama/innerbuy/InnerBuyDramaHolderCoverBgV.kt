/*
 * Looks up the cover_bg_v child of an item view, or null if absent.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R

private val InnerBuyDramaHolderCoverBgV =
    { itemView: View ->
        itemView.findViewById<View>(R.id.cover_bg_v)
    }
