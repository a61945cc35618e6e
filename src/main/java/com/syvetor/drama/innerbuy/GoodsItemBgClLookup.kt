/*
 * Finds the goods item background ConstraintLayout in the item view on each call, returning null
 * if it is missing.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvetor.drama.R

class GoodsItemBgClLookup(private val itemView: View) : () -> ConstraintLayout? {
    override fun invoke(): ConstraintLayout? {
        return itemView.findViewById(R.id.item_bg_cl)
    }
}
