/*
 * Handles the result of a new-user check. On success it posts a task through the main service that
 * requests the drama list. It opens playback for the first drama in that list, then shows a toast
 * with that drama's title 300 ms later. A false result, or a null or empty list, does nothing, so
 * the activity is used only when a drama exists.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.Base64Decoder
import unnamed.ThreadHelper
import unnamed.ToastHelper2

internal class MainFlowActivityCallback(
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // All later work, including the list request and the screen launch, happens inside the
            // task handed to the main service rather than directly in invoke.
            ComponentManager.getInstance().getMainService().postTask {
                Base64Decoder.decode(byteArrayOf(), byteArrayOf())
                Base64Decoder.decode(byteArrayOf(), byteArrayOf())
                DataCenter.getInstance().requestDramaList {
                    // isNullOrEmpty covers both a missing and an empty list, so it[0] below cannot
                    // go out of bounds.
                    if (!it.isNullOrEmpty()) {
                        val drama = it[0]
                        // The held activity is the launch context, and only the first drama's id
                        // is taken from the list.
                        DramaPlayActivity.startDramaPlay(
                            drama.dramaId,
                            Base64Decoder.decode(byteArrayOf(), byteArrayOf()),
                            1,
                            "",
                            activity
                        )
                        // The lambda captures the same drama, so the toast names the title that
                        // was launched, and the 300 ms delay lets it appear after the play screen
                        // starts.
                        ThreadHelper.postToMainDelayed(
                            {
                                ToastHelper2.showToast(
                                    activity,
                                    Base64Decoder.decode(byteArrayOf(), byteArrayOf()) + drama.title,
                                    true
                                )
                            },
                            300
                        )
                    }
                }
            }
        }
    }
}
