/*
 * Looks up the item_bg_cl ConstraintLayout within an item view, returning null when the layout has
 * no such id.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvetor.drama.R

private val InnerBuyGoodsHolderItemBgCl =
    { itemView: View ->
        itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl)
    }
