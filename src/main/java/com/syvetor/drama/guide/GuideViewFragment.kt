package com.syvetor.drama.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.syvetor.drama.play.GuideView2
import unnamed.AnimatorEvent
import unnamed.ResultCallback4
import unnamed.ViewCornerInfo

/**
 * New-user guide over the main page: masks the screen except the drama item of the event.
 * A tap on the item opens it and ends the guide with true; a tap on the mask or back ends it
 * with false, where allowed.
 */
class GuideViewFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(callback: ResultCallback4<Boolean>): GuideViewFragment =
            GuideViewFragment().also { it.callback = callback }
    }

    /**
     * Only newInstance() sets this; an instance made any other way reports no result.
     */
    private var callback: ResultCallback4<Boolean>? = null
    private var enableBackPressed = true
    private var enableDismissByClickTheMask = true
    private var dramaHolder: AnimatorEvent? = null
    private var finished = false

    fun setEnableBackPressed(enable: Boolean) {
        enableBackPressed = enable
    }

    fun setEnableDismissByClickTheMask(enable: Boolean) {
        enableDismissByClickTheMask = enable
    }

    /**
     * Must be called before onViewCreated. Without it the guide is never attached or shown.
     */
    fun setDramaHolderBUIDone(event: AnimatorEvent) {
        dramaHolder = event
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GuideView2(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val guideView = view as GuideView2
        guideView.setOnGuideClickListener { outside ->
            if (!outside) {
                // The item's own click runs first, then the guide closes with true.
                dramaHolder?.view?.performClick()
                finish(true)
            } else if (enableDismissByClickTheMask) {
                finish(false)
            }
        }
        // The callback is always enabled, so back is consumed even when enableBackPressed is
        // false; it then does nothing. It is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (enableBackPressed) finish(false)
            }
        })
        val event = dramaHolder ?: return
        // Posted so the guide is attached and laid out before it measures the drama view.
        guideView.post {
            val radius = event.radius
            // The event's radius is used for all four corners.
            guideView.attachToDrama(ViewCornerInfo(event.view, intArrayOf(radius, radius, radius, radius)))
            guideView.showGuide()
        }
    }

    fun onBackPressed() {
        if (enableBackPressed) finish(false)
    }

    private fun finish(result: Boolean) {
        // A tap and a back press can both reach here; the callback fires once.
        if (finished) return
        finished = true
        // commitAllowingStateLoss lets the guide close even after the activity saved its state.
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        callback?.onResult(result)
    }
}
