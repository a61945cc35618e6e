/*
 * Hosts a web page fragment built through ARouter for a URL from DramaRouterPath, placed as a
 * child in the container. The companion keeps an app-wide load-finished flag and a queue of
 * waiting callbacks. onViewCreated resets the flag, requests the URL, builds the fragment and
 * calls addFragment. addFragment watches for that child to start, then hooks its web view's
 * page-load result to notifyLoadFinish. notifyLoadFinish runs and clears the queue and sets the
 * flag.
 */
package com.syvetor.drama.fuli

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import org.greenrobot.eventbus.EventBus
import unnamed.FragmentStateUtils
import unnamed.PlayStateEvent
import unnamed.ResultCallback4
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaFuliFragment : LayoutBaseFragment() {

    companion object {

        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        private val isFragmentLoadFinish = AtomicBoolean(false)

        fun notifyLoadFinish() {
            // Locks the companion, as addLoadFinishCallback does, so a callback cannot be queued
            // between running the queue and setting the flag and then be left waiting.
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    fragmentLoadFinishCallbacks.forEach { it.invoke() }
                }
                fragmentLoadFinishCallbacks.clear()
                getLoadFinishFlag().set(true)
            }
        }

        public fun getLoadFinishFlag(): AtomicBoolean {
            return isFragmentLoadFinish
        }

        public fun addLoadFinishCallback(callback: () -> Unit) {
            synchronized(this) {
                // Once the flag is set the callback runs at once on the caller's thread, inside
                // the lock.
                if (getLoadFinishFlag().get()) {
                    callback.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }
    }

    /**
     * Assigned asynchronously in the URL callback; until then back presses return false.
     */
    private var fuliFragment: LayoutBaseFragment? = null

    private fun addFragment(pageFragment: LayoutBaseFragment) {
        if (FragmentStateUtils.isInvalid(this, parentFragment)) return

        // Non-recursive registration (false) reacts only to direct children; each addFragment call
        // registers another listener.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)

                // Other child fragments starting are ignored.
                if (pageFragment == f) {
                    if (f is CommonWebViewFragment) {
                        f.mQuanWebView.setPageLoadCallback(object : ResultCallback4<Boolean>() {
                            override fun onResult(result: Boolean?) {
                                // Only an explicit false posts the stopped play state; null or
                                // true skip it, and notifyLoadFinish runs in every case.
                                if (result != null && !result) {
                                    EventBus.getDefault().post(PlayStateEvent(false, "", 0L, ""))
                                }

                                notifyLoadFinish()
                            }
                        })
                    }
                }
            }

        }, false)


        // Caps the child at RESUMED and uses commitAllowingStateLoss, so committing after state is
        // saved does not throw.
        childFragmentManager.beginTransaction().replace(R.id.container, pageFragment).setMaxLifecycle(pageFragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }

    override fun onBackPressed(): Boolean {
        return fuliFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        // Reset on every view creation so later callbacks queue until the new page reports; queued
        // callbacks from before are kept.
        isFragmentLoadFinish.set(false)

        // If navigation yields null, fuliFragment stays null and nothing is added.
        DramaRouterPath.requestFuLiPage { fuliUrl ->
            fuliFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fuliUrl).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation() as LayoutBaseFragment?

            fuliFragment?.let {
                addFragment(it)
            }
        }
    }
}
