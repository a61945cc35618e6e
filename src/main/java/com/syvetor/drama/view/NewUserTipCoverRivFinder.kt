/*
 * Finds the cover RoundImageView by id inside itemView on every call; the result is null when no
 * view has that id.
 */
package com.syvetor.drama.view

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

internal class NewUserTipCoverRivFinder(
    private val itemView: View
) : () -> RoundImageView? {

    override fun invoke(): RoundImageView? {
        return itemView.findViewById(R.id.cover_riv)
    }
}
