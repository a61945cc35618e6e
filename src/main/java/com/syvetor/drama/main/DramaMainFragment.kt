/*
 * Runs the main tabbed screen. A ViewPager2 gets its pages from a list of MainTab objects, a
 * one-row RecyclerView tab bar drives it, and a set of overlays sits on top of the fragment's root
 * view: new-user tip views, red-pocket dialogs, loading views, a guide fragment and an in-app
 * purchase fragment. The DramaMainPresenter is created in newBasePresenter and started in
 * onViewCreated, and it calls back through the DramaMainView overrides to show or dismiss those
 * overlays. EventBus events are registered in onViewCreated and unregistered in onDestroy; they
 * fade a mask over the tab bar, trigger the guide and jump between tabs. onBackPressed checks the
 * overlays in a fixed priority order before passing back to the current page or the base class.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityHelper
import unnamed.AnimatorEvent
import unnamed.DelayedExecutor
import unnamed.DramaDataProvider
import unnamed.DramaEventTracker
import unnamed.DramaMainView
import unnamed.EmptyCallback
import unnamed.EmptyMarker
import unnamed.FragmentUtil
import unnamed.MainTab
import unnamed.MainTransitEvent
import unnamed.PageSource
import unnamed.PlayStateEvent
import unnamed.ProgressRedpack
import unnamed.RedPocketRewardBean
import unnamed.RedPocketSuccessDialog
import unnamed.ResultCallback4
import unnamed.StringDecoder
import unnamed.TabTracker
import unnamed.UserInfo3
import unnamed.NamedRecord

/**
 * Each overlay view or dialog is held in a nullable field while it is on screen and set back to
 * null when it removes itself. onBackPressed and the show methods test these fields to decide what
 * is currently visible, so any new overlay must clear its field on dismissal.
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), DramaMainView {
    /**
     * Assigned at the end of onViewCreated from the layout, so it is null before the view exists.
     */
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null

    /**
     * Each lazy lookup runs once, on first access, through view. If the first access happens
     * before the view is created, lazy caches null and the property stays null for this fragment
     * instance.
     */
    private val viewPager: ViewPager2? by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val weatherTabContainer: RecyclerView? by lazy { view?.findViewById<RecyclerView>(R.id.weather_tab_container) }
    private val tabContainerMask: View? by lazy { view?.findViewById<View>(R.id.tab_container_mask) }
    /**
     * Index of the current page, written in onPageSelected. The back handling, the float window
     * refresh and tabMaskEvent use it to find the visible fragment through the adapter. It starts
     * at 0 before any page is selected.
     */
    private var selectedPosition = 0
    /**
     * Set true at the end of showNewUserTip in both branches. onResume refreshes the float window
     * only after this is set and while no tip view is attached.
     */
    private var checkTipShowFinish = false
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null
    private var newUserTipView: NewUserTipView? = null
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null
    private var dramaAdLoadingView: DramaAdLoadingView? = null
    /**
     * Holds the purchase fragment while it is added. innerBuyFragment(isNewUser) reuses it when it
     * is non-null, and the purchase callback clears it after removing the fragment.
     */
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null

    /**
     * One-shot request read in onResume: it is reset to false before showNewUserTip(true) runs, so
     * each set produces one tip.
     */
    var needShowNewUserTip = false
    /**
     * Cache with three states for the tab-switch ad decision. Null means TabSwitchUtil has not
     * been asked yet; after the first answer, later tab switches reuse the stored true or false.
     */
    private var needShowSwitchAd: Boolean? = null
    private var newUserRedPocketDialog: UnlockDramaDialog? = null
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    /**
     * Created on first access with requireActivity(), which throws if the fragment is not attached
     * at that moment. The same dialog instance is reused by every
     * showStrongNetEarnNewUserRedPocketSuccessDialog call.
     */
    val newUserRedPocketSuccessDialog: RedPocketSuccessDialog by lazy { RedPocketSuccessDialog(requireActivity()) }
    /**
     * This flag and mDramaHolderBUIDone form a handshake between newUserRedPocketMaskEvent and
     * checkShowGuide, both under synchronized(this). Whichever runs first leaves a mark (a parked
     * event, or the flag set to true), and the second one then shows the guide.
     */
    private var isCanShowGuide = AtomicBoolean(false)
    private var guideViewFragment: GuideViewFragment? = null
    private var mDramaHolderBUIDone: AnimatorEvent? = null
    /**
     * Set once the guide fragment has been committed. From then on newUserRedPocketMaskEvent
     * ignores further AnimatorEvents.
     */
    private var hasShowGuideViewFragment = false
    private var tabAdapter: MainTabAdapter? = null
    /**
     * Cached so that repeated mask animations reuse one listener object instead of creating a new
     * one each time.
     */
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null

    /**
     * The listener is built on the first call only, so only the onAnimEnd passed in that first
     * call is ever run; later calls return the cached listener and ignore their lambda.
     * hideTabMask passes a lambda over the same lazily found mask view each time, so the effect is
     * the same on every call.
     */
    private fun getHideTabMaskAnimationListener(onAnimEnd: () -> Unit): Animator.AnimatorListener {
        if (this.hideTabMaskAnimationListener == null) {
            this.hideTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onAnimEnd()
                }
            }
        }
        return this.hideTabMaskAnimationListener!!
    }

    /**
     * Despite the parameter name, the callback runs when the animation starts. As with the hide
     * listener, the first caller's lambda is the one kept.
     */
    private fun getShowTabMaskAnimationListener(onAnimEnd: () -> Unit): Animator.AnimatorListener {
        if (this.showTabMaskAnimationListener == null) {
            this.showTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    onAnimEnd()
                }
            }
        }
        return this.showTabMaskAnimationListener!!
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    /**
     * The presenter gets this fragment as its view before it is returned, so calls the presenter
     * makes from startMainFlow onward reach the DramaMainView overrides below.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        val presenter = DramaMainPresenter()
        presenter.setView(this)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here, on the main thread, delivers any sticky MainTransitEvent during this
        // call, before requestTab runs further down.
        EventBus.getDefault().register(this)
        ActivityHelper.initStatusBarHeight(activity)
        // With swiping turned off, pages change only through tab clicks and setCurrentItem calls
        // from events.
        viewPager?.isUserInputEnabled = false
        // The mask only swallows clicks so the tabs below it can't be tapped
        tabContainerMask?.setOnClickListener(View.OnClickListener { })
        presenter.requestTab()
        // If the fragment is not attached to an activity, everything in this block is skipped: the
        // float window is not attached and the main flow is not started. The float window is
        // attached before startMainFlow runs.
        activity?.let {
            DramaCommonWebView.floatWindow.attachToActivity(it)
            presenter.startMainFlow(it)
            DataCenter.getInstance().checkMemberStatus(NewUserCheckHandler(presenter))
            presenter.checkPreLoadDramaA(it)
        }
        this.doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    /**
     * Compares class simple names instead of types. Only the page whose class name equals
     * DramaFuliFragment's triggers requestFuLiPage. A missing fragment maps to an empty name,
     * which does not match.
     */
    private fun checkSensorsTrack(position: Int) {
        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
        val simpleName = fragment?.javaClass?.simpleName
        if ((simpleName ?: "") == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.requestFuLiPage(SensorsTrackCheckCallback)
        }
    }

    /**
     * Tab 0 turns the switch ad on, and any later tab turns it off and may show the ad for the
     * target page. For example, the first move to tab 1 finds the cache null, asks TabSwitchUtil
     * asynchronously, stores the answer and shows the ad only if it is true. A later move to tab 2
     * reuses that answer directly. Negative positions change nothing.
     */
    private fun checkShowSwitchAd(position: Int) {
        if (position > 0) {
            TabSwitchUtil.instance.setAdEnabled(false)
            val needShowSwitchAd = this.needShowSwitchAd
            if (needShowSwitchAd == null) {
                // The lambda uses the position captured when the switch happened. If a second
                // switch comes before this answer arrives, the cache is still null, so a second
                // query is made.
                TabSwitchUtil.instance.isNeedShowSwitchAd { need: Boolean ->
                    this.needShowSwitchAd = need
                    if (need) {
                        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                        activity?.let {
                            TabSwitchUtil.instance.checkShowSwitchAd(it, fragment?.javaClass?.simpleName ?: "")
                        }
                    }
                }
            } else if (needShowSwitchAd == true) {
                val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                activity?.let {
                    TabSwitchUtil.instance.checkShowSwitchAd(it, fragment?.javaClass?.simpleName ?: "")
                }
            }
        } else if (position == 0) {
            TabSwitchUtil.instance.setAdEnabled(true)
        }
    }

    /**
     * The dialog and its click handlers are built only on the first call with a non-null context,
     * so the award amount is taken from that first call's award. If context is null on the first
     * call, the dialog stays null and show() is skipped, but the tracking call and the delayed
     * EmptyMarker post still run.
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(award: UserInfo3?) {
        if (this.doubleItSuccessRedEnvelopeViewDialog == null) {
            val context = this.context
            if (context != null) {
                val doubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(context)
                this.doubleItSuccessRedEnvelopeViewDialog = doubleItSuccessRedEnvelopeViewDialog
                doubleItSuccessRedEnvelopeViewDialog.goTvText = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val progressRedpackBean = ProgressRedpack()
                // A null award, or a missing awardBalance, shows 0.0.
                progressRedpackBean.awardNumber = award?.awardBalance ?: 0.0
                this.doubleItSuccessRedEnvelopeViewDialog!!.progressRedpackBean = (progressRedpackBean)
                this.doubleItSuccessRedEnvelopeViewDialog!!.closeRunnable = { location: IntArray? ->
                    DramaEventTracker.trackPopupButtonClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.getInstance().getWithdrawGuideTest { }
                }
                this.doubleItSuccessRedEnvelopeViewDialog!!.goRunnable = { location: IntArray? ->
                    DramaEventTracker.trackPopupButtonClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.getInstance().getWithdrawGuideTest { }
                }
            }
        }
        DramaEventTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        this.doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // EmptyMarker is posted on the main thread 300 ms after show is requested, whether or not
        // the dialog exists.
        DelayedExecutor.postToMainDelayed({
            EventBus.getDefault().post(EmptyMarker())
        }, 300L)
    }

    override fun onResume() {
        super.onResume()
        // The float window refresh waits until the tip flow has run once and no tip view is on
        // screen, so the two do not overlap.
        if (checkTipShowFinish && newUserTipView == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }
        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }
    }

    /**
     * With show true, the tip view is created on the main thread but is attached only when it
     * calls onShow. onResult hides it, refreshes the float window unless told to skip, removes it
     * and clears the field so onBackPressed stops routing to it. With show false, only the float
     * window is refreshed, after 1000 ms. checkTipShowFinish is set right away, before any of the
     * posted work runs.
     */
    override fun showNewUserTip(show: Boolean) {
        if (show) {
            if (view is ViewGroup) {
                val context = this.context
                if (context != null) {
                    DelayedExecutor.postToMainThread {
                        val newUserTipView = NewUserTipView(context)
                        this@DramaMainFragment.newUserTipView = newUserTipView
                        newUserTipView.setListener(object : NewUserTipView.NewUserTipListener {
                            override fun onAutoPlay() {
                                // Auto-play and item click both claim the award after the
                                // withdraw-guide lookup finishes. They differ only in the flag
                                // passed: true here, false for item click.
                                DataCenter.getInstance().getWithdrawGuideTest { presenter.receiveAward(true) }
                            }

                            override fun onCancel() {
                                showNewUserUnLockSuccessTip()
                            }

                            override fun onShow(tipView: View) {
                                (this@DramaMainFragment.view as? ViewGroup)?.addView(
                                    tipView,
                                    ViewGroup.LayoutParams(-1, -1)
                                )
                            }

                            override fun onResult(tipView: View, skipFloatWindow: Boolean) {
                                tipView.visibility = View.GONE
                                if (!skipFloatWindow) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    pageChangeForFloatWindow()
                                }
                                (this@DramaMainFragment.view as? ViewGroup)?.removeView(tipView)
                                this@DramaMainFragment.newUserTipView = null
                            }

                            override fun onItemClick() {
                                DataCenter.getInstance().getWithdrawGuideTest { presenter.receiveAward(false) }
                            }
                        })
                    }
                }
            }
        } else {
            DelayedExecutor.runDelayed({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }, 1000L)
        }
        checkTipShowFinish = true
    }

    /**
     * The success tip is placed below the first page's content when that page is a
     * DramaDataProvider reporting a positive dramaDataTop. A value of 0 or less keeps the view's
     * own default. The cast requires the pager adapter to be TabNewsFragmentFragmentStateAdapter.
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view is ViewGroup) {
            val context = this.context
            if (context != null) {
                DelayedExecutor.postToMainThread {
                    newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(context)
                    viewPager?.let { viewPager ->
                        val fragment = (viewPager.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(0)
                        if (fragment is DramaDataProvider) {
                            val dramaDataTop = fragment.dramaDataTop
                            if (dramaDataTop > 0) {
                                newUserTipUnlockSuccessView!!.setTopOffset(dramaDataTop)
                            }
                        }
                    }
                    // On dismissal the view removes itself and clears the field, which makes
                    // onBackPressed fall through to the next check.
                    newUserTipUnlockSuccessView!!.listener = (object : NewUserTipUnlockSuccessView.OnDismissListener {
                        override fun onDismiss(selfView: View) {
                            selfView.visibility = View.GONE
                            (this@DramaMainFragment.view as? ViewGroup)?.removeView(selfView)
                            this@DramaMainFragment.newUserTipUnlockSuccessView = null
                        }
                    })

                    (this@DramaMainFragment.view as? ViewGroup)?.addView(
                        newUserTipUnlockSuccessView,
                        ViewGroup.LayoutParams(-1, -1)
                    )
                }
            }
        }
    }

    /**
     * mainTabs must not be empty. GridLayoutManager rejects a span count of 0, and ViewPager2
     * rejects an offscreen limit of 0. The span equals the tab count, so every tab fits in one
     * row.
     */
    override fun showTabPage(mainTabs: List<MainTab>) {
        val weatherTabContainer = this.weatherTabContainer
        if (weatherTabContainer != null) {
            weatherTabContainer.layoutManager = GridLayoutManager(weatherTabContainer.context, mainTabs.size)
            val adapter = MainTabAdapter()
            adapter.setOnItemClickListener { _, _, position ->
                viewPager?.setCurrentItem(position, false)
                TabTracker.trackTabClick(position)
            }
            this.tabAdapter = adapter
            weatherTabContainer.adapter = adapter
            this.tabAdapter?.setNewData(mainTabs)
        }
        viewPager?.let { viewPager ->
            viewPager.offscreenPageLimit = mainTabs.size
            viewPager.adapter = TabNewsFragmentFragmentStateAdapter(this, mainTabs)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Each registered callback has its own flag. The selection fired by setting the
                // adapter only updates tab state and selectedPosition; later selections also
                // refresh the float window, the switch ad and tracking.
                private var viewpageInitFinish = false

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    this@DramaMainFragment.refreshTabUI(mainTabs, position)
                    this@DramaMainFragment.selectedPosition = position
                    // The first selection comes from setting the adapter, not from the user
                    if (viewpageInitFinish) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)
                        checkSensorsTrack(position)
                    }
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })
        }
    }

    /**
     * Updates the selected flag on the MainTab objects in place and notifies only the rows whose
     * flag changed. For example, moving from tab 0 to tab 2 out of three notifies rows 0 and 2 and
     * leaves row 1 alone.
     */
    private fun refreshTabUI(mainTabs: List<MainTab>, position: Int) {
        mainTabs.forEachIndexed { index, tab ->
            val wasSelected = tab.selected
            val selected = index == position
            tab.selected = selected
            if (wasSelected != selected) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(event: PlayStateEvent) {
        if (event.enabled) {
            val simpleName = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)
                ?.getFragment(selectedPosition)?.javaClass?.simpleName
            val showSource = (simpleName ?: "").lowercase(Locale.ROOT)
            var tabId = event.webUrl
            if (tabId == null) {
                tabId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (DramaRouterPath.getAdPath() == tabId && !showSource.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
                return
            }
            if (DramaRouterPath.getCoinPath() == tabId && !showSource.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
                return
            }
            showTabMask(event.color, event.durationMillis)
        } else {
            hideTabMask(event.color, event.durationMillis)
        }
    }

    /**
     * A non-empty color must be a string Color.parseColor accepts, or it throws
     * IllegalArgumentException. The mask is made visible before the fade-in starts.
     */
    private fun showTabMask(color: String?, animatorDuration: Long) {
        val mTabContainerMask = tabContainerMask
        if (mTabContainerMask != null) {
            if (!color.isNullOrEmpty()) {
                mTabContainerMask.setBackgroundColor(Color.parseColor(color))
            }
            mTabContainerMask.visibility = View.VISIBLE

            activity?.let {
                BarUtils.setNavBarColor(it, ContextCompat.getColor(mTabContainerMask.context, R.color.color_000000))
            }

            mTabContainerMask.animate()?.let {
                // The listener is cleared before cancel() because cancelling fires the end
                // callback. Without this, a hide still running would set the mask to GONE just as
                // it is being shown again.
                it.setListener(null)
                it.cancel()
                it.alpha(1.0f)
                it.setDuration(animatorDuration)
                it.setInterpolator(LinearInterpolator())
                it.start()
            }
        }
    }

    /**
     * The mask stays visible during the fade-out and is set to GONE only when the animation ends,
     * through the cached hide listener. The navigation bar color is switched back right away.
     */
    private fun hideTabMask(color: String?, animatorDuration: Long) {
        val mTabContainerMask = tabContainerMask
        if (mTabContainerMask != null) {
            if (!color.isNullOrEmpty()) {
                mTabContainerMask.setBackgroundColor(Color.parseColor(color))
            }

            activity?.let {
                BarUtils.setNavBarColor(it, ContextCompat.getColor(mTabContainerMask.context, R.color.color_ffffff))
            }

            mTabContainerMask.animate()?.let {
                // cancel() runs before the hide listener is attached. A running fade-in has a null
                // listener, so cancelling it does not hide the view early.
                it.cancel()
                it.alpha(0.0f)
                it.setListener(getHideTabMaskAnimationListener {
                    mTabContainerMask.visibility = View.GONE
                })
                it.setDuration(animatorDuration)
                it.setInterpolator(DecelerateInterpolator(1.0f))
                it.start()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(event: AnimatorEvent?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (event == null) {
            return
        }
        if (FragmentUtil.isInvalid(this)) {
            return
        }
        if (hasShowGuideViewFragment) {
            return
        }
        DataCenter.getInstance().getWithdrawGuideTest { userId: Int ->
            if (UserUtil.isDelayGuideUser(userId)) {
                // The guide waits until checkShowGuide() allows it
                synchronized(this) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(event)
                    } else {
                        mDramaHolderBUIDone = event
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else {
                showGuideViewFragment(event)
            }
        }
    }

    /**
     * If an event is already parked, the guide is shown now. Otherwise the flag is set so the next
     * mask event shows the guide at once. The flag and the parked event are read and written under
     * the same lock as in newUserRedPocketMaskEvent.
     */
    fun checkShowGuide() {
        synchronized(this) {
            val mainEvent = mDramaHolderBUIDone
            if (mainEvent != null) {
                showGuideViewFragment(mainEvent)
            } else {
                isCanShowGuide.set(true)
            }
        }
    }

    /**
     * The guide fragment is built once. In VIP operate mode, or for users matching isCode9,
     * isCode13 or isCode14, it cannot be dismissed by back press or by tapping the mask. Its
     * result decides the float window: VIP mode shows it only on a false result; otherwise users
     * outside those three codes always get it, and users inside them get it only on false.
     */
    private fun showGuideViewFragment(event: AnimatorEvent) {
        if (guideViewFragment == null) {
            guideViewFragment = GuideViewFragment.newInstance(object : ResultCallback4<Boolean>() {
                override fun onResult(result: Boolean) {
                    if (OperateModeUtil.getInstance().isOperateModeVIP()) {
                        if (!result) {
                            showFloatWindow()
                        }
                    } else {
                        val userId = DataCenter.getInstance().getCachedWithdrawGuide()
                        if (!UserUtil.isCode9(userId) && !UserUtil.isCode13(userId) && !UserUtil.isCode14(userId)) {
                            showFloatWindow()
                        } else if (!result) {
                            showFloatWindow()
                        }
                    }
                }
            })
            if (OperateModeUtil.getInstance().isOperateModeVIP()) {
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }

            val userId = DataCenter.getInstance().getCachedWithdrawGuide()
            if (UserUtil.isCode9(userId) || UserUtil.isCode13(userId) || UserUtil.isCode14(userId)) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }
        // The commit waits for the guide provider to be ready, which may be later. Validity is
        // therefore checked again here. commitAllowingStateLoss keeps a late commit from throwing
        // after state has been saved, and the flag is set only after the commit.
        ComponentManager.getInstance().getGuideProvider().onGuideReady {
            val guideViewFragment = this.guideViewFragment
            if (guideViewFragment != null && !FragmentUtil.isInvalid(this)) {
                guideViewFragment.setDramaHolderBUIDone(event)
                parentFragmentManager.beginTransaction()
                    .add(R.id.fra_container, guideViewFragment)
                    .setMaxLifecycle(guideViewFragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                hasShowGuideViewFragment = true
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(event: MainTransitEvent) {
        val pkgName = event.params
        if (pkgName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
            viewPager?.setCurrentItem(0, false)
        } else if (pkgName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
            viewPager?.setCurrentItem(1, false)
        } else if (pkgName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
            viewPager?.setCurrentItem(2, false)
        }
    }

    override fun onDestroy() {
        // Unregisters before super so no EventBus event reaches a destroyed fragment. The float
        // window is hidden and the presenter is released as well.
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.floatWindow.hide()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * Back presses are handled in priority order, and the first match returns true: the weak-net
     * success view, the guide fragment, a loaded float window (consumed with no action), the
     * purchase fragment, the new-user tip, the unlock success tip, then the current page if it is
     * a LayoutBaseFragment. Only if none of these takes it does the base class handle it.
     */
    override fun onBackPressed(): Boolean {
        val weakNetEarnNewUserRedPocketSuccessView = this.weakNetEarnNewUserRedPocketSuccessView
        if (weakNetEarnNewUserRedPocketSuccessView != null) {
            // Timers and animations are stopped before the view is removed. Removal is posted, so
            // it happens after this method returns.
            weakNetEarnNewUserRedPocketSuccessView.cancelTimerAndAnimation()
            dismissWeakNetEarnNewUserRedPocketSuccessView()
            DramaEventTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            activity?.let {
                // Whichever of the three callbacks the page reports, the new-user tip is shown
                // afterwards.
                CPOnSPage.start(it, PageSource.getSource(), object : EmptyCallback() {
                    override fun onDestroy() {
                        super.onDestroy()
                        showNewUserTip(true)
                    }

                    override fun onMessage(msg: String?) {
                        super.onMessage(msg)
                        showNewUserTip(true)
                    }

                    override fun onResult(result: NamedRecord?) {
                        super.onResult(result)
                        showNewUserTip(true)
                    }
                })
            }
            return true
        }

        val guideViewFragment = this.guideViewFragment
        if (guideViewFragment != null && guideViewFragment.isAdded && !guideViewFragment.isRemoving) {
            guideViewFragment.onBackPressed()
            return true
        }
        if (DramaCommonWebView.floatWindow.isLoaded) {
            return true
        }
        val innerBuyFragment = this.innerBuyFragment
        if (innerBuyFragment != null && innerBuyFragment.isAdded && !innerBuyFragment.isRemoving) {
            innerBuyFragment.onBackPressed()
            return true
        }

        if (newUserTipView != null) {
            // Auto-receive users get the award claimed with true. Other users only dismiss the tip
            // through notifyResult(false).
            DataCenter.getInstance().getWithdrawGuideTest { userId: Int ->
                if (UserUtil.isAutoReceiveUser(userId)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.receiveAward(true)
                }
            }
            DramaEventTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            newUserTipView!!.notifyResult(false)
            return true
        }
        val newUserTipUnlockSuccessView = this.newUserTipUnlockSuccessView
        if (newUserTipUnlockSuccessView != null) {
            newUserTipUnlockSuccessView.dismiss()
            return true
        }

        // Only a LayoutBaseFragment page that returns true from its own onBackPressed consumes the
        // press here.
        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(selectedPosition)
        if (fragment is LayoutBaseFragment && fragment.onBackPressed()) {
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Removal and clearing the field are both posted to the main thread. Right after this call
     * returns, the field still refers to the old view.
     */
    fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        this.weakNetEarnNewUserRedPocketSuccessView?.let { weakView ->
            DelayedExecutor.postToMainThread {
                weakView.visibility = View.GONE
                (this.view as? ViewGroup)?.removeView(weakView)
                this.weakNetEarnNewUserRedPocketSuccessView = null
            }
        }
    }

    /**
     * Builds the weak-net success view on the main thread when the field is empty. Both its close
     * and go buttons dismiss it and then show the new-user tip. The view is added full-screen, and
     * an overlay page is opened for the current page source. EmptyMarker is posted after 300 ms
     * even when there is no view or context.
     */
    fun showWeakNetEarnNewUserRedPocketSuccessView(award: UserInfo3?) {
        if (view is ViewGroup) {
            val context = this.context
            if (context != null) {
                DelayedExecutor.postToMainThread {
                    dismissWeakNetEarnNewUserRedPocketSuccessView()
                    if (weakNetEarnNewUserRedPocketSuccessView == null) {
                        val weakView = NewUserRedPocketSuccessView(context)
                        weakView.onCloseListener = {
                            dismissWeakNetEarnNewUserRedPocketSuccessView()
                            showNewUserTip(true)
                        }
                        weakView.onGoListener = {
                            dismissWeakNetEarnNewUserRedPocketSuccessView()
                            showNewUserTip(true)
                        }
                        weakNetEarnNewUserRedPocketSuccessView = weakView
                    }
                    // A null award or a missing balance shows an empty string.
                    weakNetEarnNewUserRedPocketSuccessView?.setBalanceNum(award?.awardBalance?.toString() ?: "")
                    ComponentManager.getInstance().getGuideProvider().onGuideReady {
                        DramaEventTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                    }
                    (view as? ViewGroup)?.addView(weakNetEarnNewUserRedPocketSuccessView, ViewGroup.LayoutParams(-1, -1))
                    activity?.let {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val sourceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PageSource.getSource()
                        CPOnSPage.showOverlay(it, PageSource.getSource())
                    }
                }
            }
        }
        DelayedExecutor.postToMainDelayed({
            EventBus.getDefault().post(EmptyMarker())
        }, 300L)
    }

    /**
     * Copies the award into a RedPocketRewardBean, using 0 for missing numbers and null for
     * missing text, and passes it to the shared dialog. A direct show sets fixed texts and click
     * handlers, then shows the dialog and posts EmptyMarker after 300 ms. Otherwise the button
     * text depends on whether the balance can be withdrawn, and the dialog is shown on the main
     * thread. Click handlers are assigned only in the direct branch, so an indirect show keeps
     * whatever handlers an earlier direct show set.
     */
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(award: UserInfo3?, directShow: Boolean) {
        // Close and go both lead back to the new-user tip once the withdraw-guide lookup returns.
        fun closeOrGoRunnable() {
            DataCenter.getInstance().getWithdrawGuideTest { showNewUserTip(true) }
        }

        val dialog = this.newUserRedPocketSuccessDialog
        val rewardBean = RedPocketRewardBean()
        rewardBean.title = award?.title
        rewardBean.desc = award?.desc
        rewardBean.startTime = award?.startTime ?: 0L
        rewardBean.endTime = award?.endTime ?: 0L
        rewardBean.times = award?.times ?: 0
        rewardBean.awardBalance = award?.awardBalance ?: 0.0
        rewardBean.totalBalance = award?.totalBalance ?: 0.0
        rewardBean.withdrawBalance = award?.withdrawBalance ?: 0.0
        rewardBean.extra = award?.extra
        rewardBean.type = award?.type ?: 0
        dialog.setRewardBean(rewardBean)
        if (directShow) {
            newUserRedPocketSuccessDialog.setDirectShow(true)
            newUserRedPocketSuccessDialog.setTitleText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            newUserRedPocketSuccessDialog.setGoTvText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            newUserRedPocketSuccessDialog.closeRunnable = { _: IntArray?, _: IntArray? ->
                DramaEventTracker.trackPopupButtonClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                closeOrGoRunnable()
            }
            newUserRedPocketSuccessDialog.goRunnable = { _: IntArray?, _: IntArray? ->
                DramaEventTracker.trackPopupButtonClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                closeOrGoRunnable()
            }
            DramaEventTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            newUserRedPocketSuccessDialog.show()
            DelayedExecutor.postToMainDelayed({
                EventBus.getDefault().post(EmptyMarker())
            }, 300L)
        } else {
            newUserRedPocketSuccessDialog.setDirectShow(false)
            DataCenter.getInstance().currentBalanceCouldWithDraw { canWithdraw: Boolean ->
                if (canWithdraw) {
                    newUserRedPocketSuccessDialog.setGoTvText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    newUserRedPocketSuccessDialog.setGoTvText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                DelayedExecutor.postToMainThread {
                    newUserRedPocketSuccessDialog.show()
                }
            }
        }
    }

    /**
     * Chooses the reward UI after the withdraw-guide lookup. Users matching isCode9, isCode13 or
     * isCode14 get the double-it dialog whatever the outcome. Other users get the strong-net
     * dialog, shown directly, on success and the weak-net view on failure. For example, a user
     * with none of those codes and success false sees the weak-net view.
     */
    override fun receiveAward(success: Boolean, award: UserInfo3?) {
        DataCenter.getInstance().getWithdrawGuideTest { userId: Int ->
            if (UserUtil.isCode9(userId) || UserUtil.isCode13(userId) || UserUtil.isCode14(userId)) {
                showDoubleItSuccessRedEnvelopeViewDialog(award)
            } else if (success) {
                showStrongNetEarnNewUserRedPocketSuccessDialog(award, true)
            } else {
                showWeakNetEarnNewUserRedPocketSuccessView(award)
            }
        }
    }

    /**
     * The presenter decides whether a refresh is needed. When it is, the float window is told the
     * class simple name of the page at selectedPosition as read when the answer arrives. Without
     * an activity or a page, nothing happens.
     */
    fun pageChangeForFloatWindow() {
        presenter.needShowFloatWindow { show: Boolean ->
            if (show) {
                activity?.let { activity ->
                    val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(selectedPosition)
                    if (fragment != null) {
                        DramaCommonWebView.floatWindow.onPageChange(activity, fragment.javaClass.simpleName)
                    }
                }
            }
        }
    }

    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.floatWindow.show(it)
        }
    }

    /**
     * Adds the purchase fragment to fra_container through the parent fragment manager, with its
     * lifecycle capped at RESUMED. When a result arrives, an unpaid result makes the presenter
     * check the new-user tip again. The fragment is then removed with the manager captured here,
     * and the field is cleared.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        val fragmentManager = parentFragmentManager
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val buyFragment = innerBuyFragment(isNewUser)
        innerBuyFragment = buyFragment
        buyFragment.mInnerBuyCallback = (object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onInnerBuyResult(fragment: Fragment, payed: Boolean) {
                if (!payed) {
                    presenter.checkNewUserTip()
                }
                fragmentManager.beginTransaction().remove(buyFragment).commitAllowingStateLoss()
                innerBuyFragment = null
            }
        })
        fragmentManager.beginTransaction().add(R.id.fra_container, buyFragment)
            .setMaxLifecycle(buyFragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    /**
     * Unlike the other dismiss methods, this removes the view at once rather than posting the
     * removal.
     */
    fun dismissAdLoadingAnimatorView() {
        if (this.dramaAdLoadingView != null) {
            (this.view as? ViewGroup)?.removeView(this.dramaAdLoadingView)
            this.dramaAdLoadingView = null
        }
    }

    /**
     * The fragment is created only when none is held. Test-group users get DramaInnerBuyFragmentB
     * and everyone else gets DramaInnerBuyFragment, both built by ARouter path. isNewUser chooses
     * the source text and is passed as an extra; while a fragment is held, the isNewUser of later
     * calls is not applied.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val fromMsg =
                if (isNewUser) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (UserGroupTestManager.getInstanceLazy().checkTestUser()) {
                innerBuyFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fromMsg)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragmentB
            } else {
                innerBuyFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fromMsg)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }
        }
        return innerBuyFragment!!
    }

    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        val newUserRedPocketDialog = this.newUserRedPocketDialog
        // True when the dialog was never created or is no longer showing.
        return newUserRedPocketDialog == null || !newUserRedPocketDialog.isShowing
    }

    /**
     * The dialog and its three handlers are built once per fragment on the main thread, and only
     * when an activity is present. Open and open-timeout both lead to showAdLoadingAnimatorView;
     * back claims the award with true. Each call updates the open-timer setting and shows the
     * dialog again, passing 7 for skip-ad users and 4 for everyone else.
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        DelayedExecutor.postToMainThread {
            activity?.let { activity ->
                if (newUserRedPocketDialog == null) {
                    val dialog = UnlockDramaDialog(activity)
                    newUserRedPocketDialog = dialog
                    dialog.enableBackPressedCancel = true
                    dialog.openRunnable = Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaEventTracker.trackPopupButtonClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                        showAdLoadingAnimatorView()
                    }
                    dialog.openTimeOutRunnable = Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaEventTracker.trackPopupButtonClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                        showAdLoadingAnimatorView()
                    }
                    dialog.backPressedRunnable = Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaEventTracker.trackPopupButtonClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                        presenter.receiveAward(true)
                        DataCenter.getInstance().getWithdrawGuideTest { }
                    }
                }
                newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val userId = DataCenter.getInstance().getCachedWithdrawGuide()
                if (UserUtil.isSkipAdUser(userId)) {
                    newUserRedPocketDialog?.show(null, null, 7)
                } else {
                    newUserRedPocketDialog?.show(null, null, 4)
                }
                DramaEventTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * The timer controls below are posted to the main thread and do nothing if the dialog has not
     * been created yet.
     */
    override fun pauseNewUserRedPocketDialogOpenTimber() {
        DelayedExecutor.postToMainThread {
            this.newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        DelayedExecutor.postToMainThread {
            this.newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    override fun startNewUserRedPocketDialogOpenTimber() {
        DelayedExecutor.postToMainThread {
            // The timer is enabled before checkStartOpenTimber is asked to start it, so the check
            // sees it as allowed.
            this.newUserRedPocketDialog?.enableStartOpenTimber(true)
            this.newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    /**
     * Removes only the loading view currently held in the field, then clears the field.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        DelayedExecutor.postToMainThread {
            newUserRedPocketLoadingView?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView = null
            }
        }
    }

    /**
     * Each call creates a new full-screen loading view, starts its animation and stores it in the
     * field, replacing whatever reference the field held.
     */
    override fun showNewUserRedPocketLoadingView() {
        DelayedExecutor.postToMainThread {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView = NewUserRedPocketLoadingView(it)
                    (view as ViewGroup).addView(newUserRedPocketLoadingView, ViewGroup.LayoutParams(-1, -1))
                    newUserRedPocketLoadingView?.startAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaEventTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                }
            }
        }
    }

    override fun dismissNewUserRedPocketLoadingView2() {
        DelayedExecutor.postToMainThread {
            newUserRedPocketLoadingView2?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    override fun showNewUserRedPocketLoadingView2() {
        DelayedExecutor.postToMainThread {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(it)
                    (view as ViewGroup).addView(newUserRedPocketLoadingView2, ViewGroup.LayoutParams(-1, -1))
                    newUserRedPocketLoadingView2?.startAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaEventTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                }
            }
        }
    }

    /**
     * After the withdraw-guide lookup, skip-ad users get the award claimed directly with no
     * loading view. Everyone else sees a full-screen ad loading view, which removes itself through
     * its result callback and dismissAdLoadingAnimatorView.
     */
    private fun showAdLoadingAnimatorView() {
        if (view is ViewGroup) {
            context?.let { context ->
                DataCenter.getInstance().getWithdrawGuideTest { userId: Int ->
                    if (UserUtil.isSkipAdUser(userId)) {
                        presenter.receiveAward(true)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        dramaAdLoadingView = DramaAdLoadingView(context)
                        dramaAdLoadingView!!.resultCallback = { dismissAdLoadingAnimatorView() }
                        val params = ViewGroup.LayoutParams(-1, -1)
                        (view as ViewGroup).addView(dramaAdLoadingView, params)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
        }
    }

    /**
     * Pages are the fragment instances already stored in each MainTab, not new ones. That is why
     * getFragment returns the same object the pager shows. A position outside the tab list throws
     * IndexOutOfBoundsException.
     */
    class TabNewsFragmentFragmentStateAdapter(fragment: Fragment, val tabs: List<MainTab>) :
        FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }
    }
}
