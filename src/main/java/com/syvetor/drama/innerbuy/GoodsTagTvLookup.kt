/*
 * Finds the goods tag TextView in the item view on every call, or null if missing.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class GoodsTagTvLookup(private val itemView: View) : () -> TextView? {
    override fun invoke(): TextView? {
        return itemView.findViewById(R.id.goods_tag_tv)
    }
}
