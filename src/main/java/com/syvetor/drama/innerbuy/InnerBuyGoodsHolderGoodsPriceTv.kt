/*
 * Looks up the goods_price_tv TextView within an item view, giving null when the layout lacks it.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

private val InnerBuyGoodsHolderGoodsPriceTv =
    { itemView: View ->
        itemView.findViewById<TextView>(R.id.goods_price_tv)
    }
