/*
 * Hosts a child fragment built through ARouter and keeps shared companion state that records
 * whether that child has finished loading. onViewCreated resets the flag, builds the child with
 * the coin path and a true boolean as extras, and installs it in the container. When the child is
 * a CommonWebViewFragment, its web view's load result calls notifyLoadFinish. That call runs and
 * drops every queued callback and marks loading finished, and runWhenLoaded either runs a callback
 * at once or queues it until then.
 */
package com.syvetor.drama.mine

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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.PlayStateEvent
import unnamed.ResultCallback4
import unnamed.StringDecoder

class DramaMineFragment : LayoutBaseFragment() {

    private var mineFragment: LayoutBaseFragment? = null

    override fun layoutResID() = R.layout.gz_drama_mine_fragment

    /**
     * With no child, this returns false and back handling is left to the caller.
     */
    override fun onBackPressed(): Boolean = mineFragment?.onBackPressed() ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is static, so each new view resets it for every caller, and later runWhenLoaded
        // calls queue until the new child reports.
        isFragmentLoadFinish.set(false)
        mineFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getCoinPath()
        ).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation() as LayoutBaseFragment
        mineFragment?.let { addFragment(it) }
    }

    private fun addFragment(fragment: Fragment) {
        // This is registered non-recursively before the transaction so the start of this exact
        // fragment is seen, and the identity check ignores other children.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                if (fragment == f && f is CommonWebViewFragment) {
                    f.mQuanWebView.setLoadResultCallback(object : ResultCallback4<Boolean>() {
                        override fun onResult(isWebViewShow: Boolean?) {
                            // Only an explicit false posts a PlayStateEvent, while null and true
                            // skip it, but every result still marks loading finished.
                            if (isWebViewShow != null && isWebViewShow == false) {
                                EventBus.getDefault()
                                    .post(PlayStateEvent(false, "", 0L, ""))
                            }
                            notifyLoadFinish()
                        }
                    })
                }
            }
        }, false)
        // setMaxLifecycle lets the child reach RESUMED, and commitAllowingStateLoss commits even
        // after state is saved, so the transaction can be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    companion object {
        /**
         * These are shared by all instances, and the list's iterator walks a snapshot taken when
         * iteration starts.
         */
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()
        private val isFragmentLoadFinish = AtomicBoolean(false)

        fun notifyLoadFinish() {
            // Both methods lock the companion, so a callback can't be queued between the run loop
            // and the flag being set.
            synchronized(this) {
                if (!fragmentLoadFinishCallbacks.isNullOrEmpty()) {
                    val iterator = fragmentLoadFinishCallbacks.iterator()
                    while (iterator.hasNext()) {
                        val callback = iterator.next()
                        callback()
                    }
                }
                // Clearing after the loop makes each queued callback run once, and with an empty
                // queue the call only sets the flag.
                fragmentLoadFinishCallbacks.clear()
                fragmentLoadFinish().set(true)
            }
        }

        fun runWhenLoaded(callback: () -> Unit) {
            synchronized(this) {
                // For example, two calls made before notifyLoadFinish queue two callbacks that it
                // then runs in order, and a third call made afterwards runs at once.
                if (fragmentLoadFinish().get()) {
                    callback()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }

        /**
         * This returns the flag object itself, so callers share the same state.
         */
        fun fragmentLoadFinish(): AtomicBoolean = isFragmentLoadFinish
    }
}
