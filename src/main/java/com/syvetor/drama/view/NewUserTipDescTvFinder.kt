/*
 * Finds the description TextView by id inside itemView on every call, yielding null when it is
 * missing.
 */
package com.syvetor.drama.view

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

internal class NewUserTipDescTvFinder(
    private val itemView: View
) : () -> TextView? {

    override fun invoke(): TextView? {
        return itemView.findViewById(R.id.desc_tv)
    }
}
