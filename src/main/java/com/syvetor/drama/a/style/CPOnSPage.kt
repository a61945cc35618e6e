/*
 * Shows an ad for a position id, either inside this translucent activity or, for ids listed in
 * PageSource.pages, straight from the caller's context with no page of its own. The static start
 * functions choose the path. On the activity path they store the caller's listener in the shared
 * companion field and pass the id and flags through the intent. initView then builds an
 * AdLoadManager bound to a shrunk container, and its callbacks show the ad, wire the close taps,
 * finish the page and forward events to the stored listener.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdLoadManager
import unnamed.AdParam
import unnamed.DramaEventTracker
import unnamed.EmptyCallback
import unnamed.NamedRecord
import unnamed.PageSource
import unnamed.StringDecoder
import unnamed.WindowFlagUtils

class CPOnSPage: BaseTransparentActivity() {
    companion object {
        private val POSITION_ID = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        private val AUTO_CLOSE = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        /**
         * Shared by every instance and overwritten by each start call that opens the activity, so
         * only the latest caller's listener hears events. openDirectly never writes it.
         */
        private var aListenerAdapter: EmptyCallback? = null

        /**
         * Ids in PageSource.pages skip the activity entirely. Otherwise the second extra is false,
         * and the zero-duration transition is applied to the activity behind the context, if there
         * is one.
         */
        fun start(context: Context, pid: String, listenerAdapter: EmptyCallback? = null) {
            if (PageSource.pages.contains(pid)) {
                openDirectly(context, pid, listenerAdapter)
                return
            }
            aListenerAdapter = listenerAdapter
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()), pid)
            intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()), false)
            context.startActivity(intent)
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.overridePendingTransition(0, 0)
        }

        /**
         * Differs from start only in writing true for the second boolean extra.
         */
        fun startAutoClose(context: Context, pid: String, listenerAdapter: EmptyCallback?) {
            if (PageSource.pages.contains(pid)) {
                openDirectly(context, pid, listenerAdapter)
                return
            }
            aListenerAdapter = listenerAdapter
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()), pid)
            intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()), true)
            context.startActivity(intent)
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.overridePendingTransition(0, 0)
        }

        /**
         * Writes two boolean extras, false then true; otherwise it follows start.
         */
        fun startCannotCancel(context: Context, pid: String, listenerAdapter: EmptyCallback?) {
            if (PageSource.pages.contains(pid)) {
                openDirectly(context, pid, listenerAdapter)
                return
            }
            aListenerAdapter = listenerAdapter
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()), pid)
            intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()), false)
            intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()), true)
            context.startActivity(intent)
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.overridePendingTransition(0, 0)
        }

        /**
         * Each callback calls super and then forwards to the caller's listener, if any. Display
         * happens in onCreate on whatever activity is on top at that moment, so if none is on top,
         * nothing is shown.
         */
        private fun openDirectly(context: Context, pid: String, listenerAdapter: EmptyCallback?) {
            val adParam = AdParam()
            adParam.context = context
            adParam.setPositionId(pid)
            val manager = AdLoadManager(adParam)
            manager.setAdListener(object : EmptyCallback() {

                override fun onStart() {
                    super.onStart()
                    listenerAdapter?.onStart()
                }

                override fun onStop() {
                    super.onStop()
                    listenerAdapter?.onStop()
                }

                override fun onCreate() {
                    super.onCreate()
                    listenerAdapter?.onCreate()
                    val activity = ActivityUtils.getTopActivity()
                    activity?.let { manager.showWithoutTip(it) }
                }

                override fun onDestroy() {
                    super.onDestroy()
                    listenerAdapter?.onDestroy()
                }

                override fun onMessage(message: String?) {
                    super.onMessage(message)
                    listenerAdapter?.onMessage(message)
                }

                override fun onFailure() {
                    super.onFailure()
                    listenerAdapter?.onFailure()
                }

                override fun onSuccess() {
                    super.onSuccess()
                    listenerAdapter?.onSuccess()
                }

                override fun onCancel() {
                    super.onCancel()
                    listenerAdapter?.onCancel()
                }

                override fun onFinish() {
                    super.onFinish()
                    listenerAdapter?.onFinish()
                }

                override fun onComplete() {
                    super.onComplete()
                    listenerAdapter?.onComplete()
                }

                override fun onResult(record: NamedRecord?) {
                    super.onResult(record)
                    listenerAdapter?.onResult(record)
                }
            })
            // The manager is handed over before loading starts, so a DramaListener can already
            // reach it in the first onCreate.
            if (listenerAdapter is DramaListener) {
                listenerAdapter.drama = manager
            }
            manager.loadWithDefaultTimeout()
        }

        /**
         * Shows into a detached FrameLayout whose bounds are set by hand, not through layout. On a
         * 1080x2400 screen outside any test group, the box is 831x1848, because 831.6 and 1848.0
         * are truncated by toInt.
         */
        fun showOverlay(context: Context, pid: String) {
            val adParam = AdParam()
            adParam.context = context
            adParam.setPositionId(pid)
            val width = if (UserGroupTestManager.getInstanceLazy().isInAnyTestGroup()) {
                ScreenUtils.getScreenWidth()
            } else {
                (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }
            val container = FrameLayout(context)
            container.left = 0
            container.right = width
            container.top = 0
            container.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            adParam.container = container

            AdLoadManager(adParam).showAd()
        }
    }

    /**
     * Receives the AdLoadManager before loading starts, on both the activity path and the direct
     * path.
     */
    open class DramaListener: EmptyCallback() {
        var drama: AdLoadManager? = null
    }

    /**
     * The non-null assertion throws if this is first read before the content view is set.
     */
    private val ivClose by lazy { findViewById<View>(R.id.iv_close)!! }

    private var callCloseTrack = false
    /**
     * Set by onFailure so that the next onDestroy is swallowed once instead of finishing the page.
     */
    private var callOnVideoFinish = false
    /**
     * Stays null until the posted block in initView runs.
     */
    private var dramaA: AdLoadManager? = null


    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    /**
     * The zero-duration transition after finish matches the animation-free start.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun initBeforeContentView() {
        super.initBeforeContentView()

        WindowFlagUtils.applyFullscreenFlags(this)
        // 设置底部导航栏背景为黑色
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))

    }

    override fun initView() {
        val flContainer = findViewById<ViewGroup>(R.id.fl_container)!!
        ivClose.visibility = View.INVISIBLE
        // Posting defers the work until the container has been laid out and its size is known. A
        // 1000x2000 container outside any test group becomes 770x1540, while test-group users keep
        // the full width.
        flContainer.post {
            val width = if (UserGroupTestManager.getInstanceLazy().isInAnyTestGroup()) {
                flContainer.width
            } else {
                flContainer.width * 0.77
            }
            val height = flContainer.height * 0.77
            flContainer.layoutParams.width = width.toInt()
            flContainer.layoutParams.height = height.toInt() // 高度取容器的 77%
            flContainer.requestLayout()

            // Missing extras yield a null id and false for both flags.
            val positionId = intent.getStringExtra(POSITION_ID)
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = intent.getBooleanExtra(AUTO_CLOSE, false)

            val adParam = AdParam()
            adParam.context = this
            adParam.setPositionId(positionId)
            adParam.container = flContainer
            dramaA = AdLoadManager(adParam)
            dramaA?.setAdListener(object : EmptyCallback() {

                // Showing is triggered from onCreate, as on the direct path.
                override fun onCreate() {
                    super.onCreate()
                    dramaA?.showWithoutTip(this@CPOnSPage)
                }

                override fun onDestroy() {
                    super.onDestroy()
                    // Right after onFailure, this returns early and skips finish, forwarding and
                    // tracking. The flag is cleared in both branches, so only one onDestroy is
                    // swallowed.
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    } else {
                        callOnVideoFinish = false
                    }
                    finish()

                    aListenerAdapter?.onDestroy()
                    // onStop's return supplies the placement id for the exposure event; if the
                    // manager or the item is null, null is passed.
                    val item = dramaA?.onStop()
                    DramaEventTracker.trackAdExposure(item?.placementId, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                }

                override fun onMessage(message: String?) {
                    super.onMessage(message)
                    finish()
                    aListenerAdapter?.onMessage(message)
                }

                // Close taps are wired only here, so taps do nothing before this callback. The
                // close view always gets a handler, while baseContentMain gets one only when
                // cannotCancel is false. Both handlers repeat the onDestroy sequence: finish,
                // notify, stop and track.
                override fun onFinish() {
                    super.onFinish()
                    ivClose.setOnClickListener {
                        finish()
                        aListenerAdapter?.onDestroy()
                        val item = dramaA?.onStop()
                        DramaEventTracker.trackAdExposure(item?.placementId, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    }
                    if (!cannotCancel) {
                        baseContentMain.setOnClickListener {
                            finish()
                            aListenerAdapter?.onDestroy()
                            val item = dramaA?.onStop()
                            DramaEventTracker.trackAdExposure(item?.placementId, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                        }
                    }
                    aListenerAdapter?.onFinish()
                }

                // This is the only place the close view becomes visible. It also arms the
                // onDestroy skip. With autoClose, the page closes at once through the same
                // sequence a tap uses.
                override fun onFailure() {
                    super.onFailure()
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onFailure()

                    if (autoClose) {
                        finish()
                        aListenerAdapter?.onDestroy()
                        val item = dramaA?.onStop()
                        DramaEventTracker.trackAdExposure(item?.placementId, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    }
                }

                // A result closes the page before the record is forwarded.
                override fun onResult(record: NamedRecord?) {
                    super.onResult(record)
                    finish()
                    aListenerAdapter?.onResult(record)
                }
            })
            // Reads the shared companion listener, so it gets whichever listener the latest start
            // call stored.
            if (aListenerAdapter is DramaListener) {
                (aListenerAdapter as DramaListener).drama = dramaA
            }
            dramaA?.loadWithDefaultTimeout()

        }
    }

    /**
     * Back presses are ignored, so the page closes only through ad callbacks or the taps wired in
     * onFinish.
     */
    override fun onBackPressed() {
    }

}
