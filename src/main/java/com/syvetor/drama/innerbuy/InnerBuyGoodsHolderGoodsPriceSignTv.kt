/*
 * Finds the goods_price_sign_tv TextView within an item view, returning null if it is missing.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

private val InnerBuyGoodsHolderGoodsPriceSignTv =
    { itemView: View ->
        itemView.findViewById<TextView>(R.id.goods_price_sign_tv)
    }
