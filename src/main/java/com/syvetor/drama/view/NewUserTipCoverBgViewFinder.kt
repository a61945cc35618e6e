/*
 * Finds the cover background view by id inside itemView on each call, or null when it is absent.
 */
package com.syvetor.drama.view

import android.view.View
import com.syvetor.drama.R

internal class NewUserTipCoverBgViewFinder(
    private val itemView: View
) : () -> View? {

    override fun invoke(): View? {
        return itemView.findViewById(R.id.cover_bg_v)
    }
}
