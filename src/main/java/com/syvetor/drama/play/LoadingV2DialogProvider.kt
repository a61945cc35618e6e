/*
 * Builds a new loading dialog for the play activity, colored with the color_000000 resource.
 * setCancelable(false) keeps the user from cancelling it.
 */
package com.syvetor.drama.play

import androidx.core.content.ContextCompat
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R

internal class LoadingV2DialogProvider(private val playActivity: DramaPlayActivity) : () -> LoadingV2Dialog {

    override fun invoke(): LoadingV2Dialog {
        return LoadingV2Dialog(playActivity, ContextCompat.getColor(playActivity, R.color.color_000000)).also { loadingV2Dialog -> loadingV2Dialog.setCancelable(false) }
    }
}
