/*
 * Finds the goods_tag_tv TextView in an item view, or null if absent.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

private val InnerBuyGoodsHolderGoodsTagTv =
    { itemView: View ->
        itemView.findViewById<TextView>(R.id.goods_tag_tv)
    }
