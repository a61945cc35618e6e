/*
 * Hosts a draw-style video widget built by the core ad module service inside this fragment's
 * container. Once the view exists, buildDrawWidget asks that service for a widget fragment,
 * passing a WidgetListener whose callbacks all do nothing. The delivered fragment is stored and
 * swapped into R.id.container through the child fragment manager. onVideoResume and onVideoPause
 * then pass visibility to that child as hidden-state changes.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import unnamed.AdController
import unnamed.QuizDrawWidgetHandler

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {

    private var csjFragment: Fragment? = null;
    override fun layoutResID(): Int = R.layout.gz_csj_video_fragment

    /**
     * Replace keeps at most one widget in the container, setMaxLifecycle lets the child reach
     * RESUMED, and commitAllowingStateLoss lets the callback commit even after state has been
     * saved.
     */
    private fun addFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    class WidgetListener : AdController, QuizDrawWidgetHandler {

        override fun createView(parent: ViewGroup): View = FrameLayout(parent.context)

        override fun bindParams(params: Map<String, Any>) {

        }

        override fun showAd(
            adView: View,
            positionIds: List<String>,
            outerId: Int,
            interceptFlag: Int,
            listener: AdController.ResultListener,
            params: Map<String, Any>
        ) {

        }

        override fun destroy() {

        }

        override fun onAdLoaded(params: Map<String, Any>) {

        }

        override fun onAdError(code: Int, params: Map<String, Any>?) {

        }

        override fun onAdClick(params: Map<String, Any>?) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }

    private fun buildDrawWidget() {
        ComponentManager.getCore()
            .adModuleService
            .buildDrawWidget(requireContext(), true, 2, WidgetListener()) { fragment, disposable ->
                csjFragment = fragment
                addFragment(fragment)
            }
    }

    fun onVideoResume() {
        // Showing is signalled as hidden = false; both visibility methods do nothing until the
        // widget fragment has been delivered.
        csjFragment?.onHiddenChanged(false)
    }

    fun onVideoPause() {
        csjFragment?.onHiddenChanged(true)
    }
}
