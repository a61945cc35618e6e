/*
 * Receiver lambda that passes an expire-time string to the fragment's stayDialog; it does nothing
 * while that dialog is null.
 */
package com.syvetor.drama.innerbuy

private val DramaInnerBuyFragmentSetUpGoodsRecyclerViewOnBindViewHolder: DramaInnerBuyFragment.(String) -> Unit =
    { expireTime: String ->
        this.stayDialog?.setExpireTime(expireTime)
    }
