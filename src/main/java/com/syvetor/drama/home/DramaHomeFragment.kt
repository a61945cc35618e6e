/*
 * Builds a drama home screen with a search bar, a user level badge, a balance and withdraw row, a
 * horizontal recent-watch list, and a tab pager with one page per drama group. onViewCreated wires
 * up the views, shows the loading view and asks the presenter for the user mode and the grouped
 * drama lists. onResume asks again for the balance, watch history and user info. The presenter
 * answers through the DramaHomeView callbacks, which fill the backing lists and views, and each
 * data callback calls checkRefresh to end a pending pull-to-refresh. Bound recent-watch holders
 * are kept in one shared list so that resume and scroll-stop events can reach each of them.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.web.DramaCommonWebView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DeviceRiskChecker
import unnamed.DimensionUtils
import unnamed.DramaDataProvider
import unnamed.DramaEventTracker
import unnamed.DramaGroup
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.DramaTrackReporter
import unnamed.EmptyMarker
import unnamed.EventReporter2
import unnamed.GlideProvider
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TrackingReporter

/**
 * Acts as the presenter's view through the DramaHomeView callbacks and exposes a vertical offset
 * through DramaDataProvider; the presenter is created in newBasePresenter.
 */
class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, DramaDataProvider {
    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each lazy lookup runs once, on first read, and keeps whatever it found; the first reads
     * happen from initView onward, after onViewCreated has a view to search.
     */
    private val refreshLayout by lazy {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    }

    private val searchLl by lazy {
        view?.findViewById<LinearLayout>(R.id.search_ll)
    }

    private val searchTv by lazy {
        view?.findViewById<TextView>(R.id.search_tv)
    }

    private val amountTv by lazy {
        view?.findViewById<TextView>(R.id.amount_tv)
    }

    private val recentWatchTitleTv by lazy {
        view?.findViewById<TextView>(R.id.recent_watch_title_tv)
    }

    private val recentWatchRecyclerView by lazy {
        view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view)
    }

    private val dramaViewPager by lazy {
        view?.findViewById<ViewPager2>(R.id.drama_view_pager)
    }

    private val tabLayout by lazy {
        view?.findViewById<TabLayout>(R.id.drama_tab_layout)
    }

    private val withdrawTv by lazy {
        view?.findViewById<TextView>(R.id.withdraw_tv)
    }

    private val pageLoadingView by lazy {
        view?.findViewById<View>(R.id.page_loading)
    }

    private val userLevelCl by lazy {
        view?.findViewById<ViewGroup>(R.id.user_level_cl)
    }

    private val userHeadIv by lazy {
        view?.findViewById<ImageView>(R.id.user_head_iv)
    }

    private val userLevelNumTv by lazy {
        view?.findViewById<TextView>(R.id.user_level_num_tv)
    }

    private val userLevelTextTv by lazy {
        view?.findViewById<TextView>(R.id.user_level_text_tv)
    }

    private val myPocketTextTv by lazy {
        view?.findViewById<TextView>(R.id.my_pocket_text_tv)
    }

    private val amountUnitTv by lazy {
        view?.findViewById<TextView>(R.id.amount_unit_tv)
    }

    /**
     * Stays null until initRecentWatchRecyclerView runs, so the history callback's notify calls
     * are skipped if the recycler view is absent.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null
    /**
     * Backs the recent-watch adapter; it is changed only together with the matching
     * notifyItemRange calls in dramaListHistoryCallback.
     */
    private val recentWatchList: MutableList<DramaItem> = ArrayList()
    /**
     * Backs both the tab count and the pager's item count, and the same list instance is handed to
     * each new detail fragment.
     */
    private val dramaListByHeatList: MutableList<DramaGroup> = ArrayList()

    /**
     * Tab widths in pixels: dp80 for the first tab, dp69 for middle tabs and dp49 for the last
     * tab.
     */
    private val dp80 = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_80)
    private val dp69 = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_69)
    private val dp49 = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_49)

    /**
     * Set when the user pulls to refresh and cleared by checkRefresh on the first data callback
     * that follows.
     */
    private var isRefresh = false

    /**
     * Recent-watch holders that are currently bound; onResume and onScrollStop are forwarded to
     * every entry.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    /**
     * Starts at -1, which is not SCROLL_STATE_IDLE, so the first idle event after attaching counts
     * as a stop.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = "$userLevel"
    }

    /**
     * The badge is shown only when DataCenter recognises the mode as one of its keywords; a null
     * mode goes to the same check.
     */
    override fun userModeCallback(userMode: String?) {
        if (DataCenter.getInstance().containsKeyword(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    /**
     * A null or empty URL shows the bundled default head; otherwise Glide loads the URL cropped to
     * a circle.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.let {
                GlideProvider.getRequestManager(it.context).load(userIconUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(it)
            }
        }
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * Sets up a horizontal, non-reversed list whose adapter reads recentWatchList directly, so
     * that list must change only alongside a notify call.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let { view ->
            view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolder>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolder {
                    val viewHolder = RecentWatchHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    )
                    // A holder is registered as soon as it is created, before its first bind, and
                    // gets a reference to its recycler view.
                    pageItemViewHolder.add(viewHolder)
                    viewHolder.recyclerView = (view)
                    return viewHolder
                }

                override fun onViewRecycled(holder: RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    // Recycled holders leave the list, so they stop receiving onResume and
                    // onScrollStop.
                    pageItemViewHolder.remove(holder)
                }

                override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    //如果不删除之前的，可能存在一个viewHolder添加多次
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }
            }
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on a change into idle. For example, DRAGGING, SETTLING, IDLE
                    // notifies every holder once, while a second IDLE in a row does nothing.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })

            view.adapter = recentWatchAdapter
            // Fixed size tells RecyclerView that adapter changes do not change the list's own
            // size, so it can skip a full relayout of its parent.
            view.setHasFixedSize(true)

            // SpaceItemDecoration
            val dp8 = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_8)
            val spaceItemDecoration = SpaceItemDecoration(dp8, DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_12), dp8)
            view.addItemDecoration(spaceItemDecoration)
        }
    }

    /**
     * Fills the tabs and the pager from dramaListByHeatList and must run after that list has been
     * filled.
     */
    private fun initTabLayout() {
        tabLayout?.let { it ->
            val count = dramaListByHeatList.size
            for (i in 0 until count) {
                it.addTab(it.newTab().apply {
                    // Consuming the long click suppresses any long-press behaviour on the tab.
                    this.view.setOnLongClickListener { true }

                    // 【埋点】
                    this.view.setOnClickListener {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                })
            }
        }

        dramaViewPager?.let {
            // Keeps one page on each side of the current page alive.
            it.offscreenPageLimit = 1
            it.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }

        // The mediator ties each tab to a pager position, and onConfigureTab styles the tab from
        // that position.
        if (tabLayout != null && dramaViewPager != null) {
            TabLayoutMediator(tabLayout!!, dramaViewPager!!,
                object : TabLayoutMediator.TabConfigurationStrategy{
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                        tab.text = dramaListByHeatList[position].title
                        tab.setCustomView(R.layout.gz_drama_home_tab)
                        tab.customView?.let { view ->
                            val content = view.findViewById<RelativeLayout>(R.id.tab_content)!!
                            val line = view.findViewById<View>(R.id.line)!!
                            // The first tab is left-aligned, the last is right-aligned with no
                            // divider, and the rest are centred. With three groups the widths are
                            // dp80, dp69, dp49; with a single group, position 0 takes the first
                            // branch.
                            if (position == 0) {
                                (content.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                                view.layoutParams.width = dp80
                                line.visibility = View.VISIBLE
                            } else if (position == dramaListByHeatList.size - 1) {
                                (content.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                                view.layoutParams.width = dp49
                                line.visibility = View.INVISIBLE
                            } else {
                                (content.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                                view.layoutParams.width = dp69
                                line.visibility = View.VISIBLE
                            }
                            view.requestLayout()
                        }
                        // At configuration time only position 0 gets the selected style; later
                        // changes come from the selection listener below.
                        updateTabTextView(tab, position == 0)
                    }
                }
            ).attach()
            // Selecting and unselecting a tab swap its bold, colour and underline styling;
            // reselecting changes nothing.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                @SensorsDataInstrumented
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    // 【埋点】
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    /**
     * Returns the cached fragment for the position if one is present; otherwise it builds a new
     * one from that group's title and gives it the shared group list.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var dramaHomeDetailFragment = fragments[position]
        if (dramaHomeDetailFragment == null) {
            dramaHomeDetailFragment = DramaHomeDetailFragment.newInstance(dramaListByHeatList[position].title)
            dramaHomeDetailFragment.dramaList = (dramaListByHeatList)
        }
        return dramaHomeDetailFragment
    }

    /**
     * Cached detail fragments keyed by pager position, read by getCacheFragment.
     */
    private var fragments: HashMap<Int, DramaHomeDetailFragment> = HashMap()

    /**
     * Sets the fixed labels and click handlers, then builds the recent-watch list; onViewCreated
     * calls it before any request is sent.
     */
    private fun initView() {
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshLayout?.apply {
            setRefreshHeader(ClassicsHeader(this@DramaHomeFragment.context))
            // A pull sends the same two requests as the first load and marks the refresh, so the
            // next data callback closes the header.
            setOnRefreshListener {
                requestData()
                isRefresh = true
            }
        }

        searchLl?.setOnClickListener {

            //埋点
            TrackingReporter.trackPlay()

            activity?.let {
                DramaSearchActivity.startActivity(it)
            }
            // 【埋点】
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        userLevelCl?.setOnClickListener {

            // The bind-info request is skipped only when DeviceRiskChecker matches and a
            // StringDecoder value equals the app name from the app provider; in every other case,
            // including a null activity, it is sent.
            var flag = true
            activity?.let {
                val MAIN_PROCESS_NAME = ComponentManager.getInstance().getAppProvider().getAppInfo().getName()
                if (DeviceRiskChecker.matchesPrimaryValue(it) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == MAIN_PROCESS_NAME) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    flag = false
                }
            }

            if (flag) {
                presenter.loadUserBindInfo()
            }
            // 【埋点】
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        withdrawTv?.setOnClickListener {
            // The user mode is fetched through a callback. A keyword mode opens the floating web
            // window, and any other mode routes to the default withdraw page.
            DataCenter.getInstance().userMode {
                if (DataCenter.getInstance().containsKeyword(it)) {
                    activity?.let {
                        DramaCommonWebView.floatWindow.show(it)
                    }
                } else {
                    DramaRouterPath.jumpToWithdrawDefault(activity)
                }
            }
            // 提现
            // 【埋点】
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        initRecentWatchRecyclerView()
    }

    /**
     * Only the user mode and the grouped lists are requested here; the balance and history are
     * requested in onResume.
     */
    private fun requestData() {
        presenter.loadUserMode()
        presenter.loadAllDramaListByHeatType()
    }

    /**
     * Uses the first title of the first group. For example, groups [[A, B], [C]] give "A". An
     * empty group list, an empty first group or an empty title leaves the search text and the
     * current source unchanged.
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaGroup>) {
        if (dramaTypeList.isNotEmpty()) {
            val dramaList = dramaTypeList[0].items
            if (!dramaList.isNullOrEmpty()) {
                val name = dramaList[0].title
                if (!name.isNullOrEmpty()) {
                    DramaUtil.setCurrentSource(name)
                    searchTv?.text = name
                }
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * The view is initialised before requestData so that the adapter and views exist when the
     * callbacks arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        showLoading()
        requestData()

        EventReporter2.finishSession()

        // The task provider runs the tracker's ready mark when it is ready, not at once.
        ComponentManager.getInstance().getTaskProvider().runWhenReady { DramaEventTracker.markSdkReady() }
    }

    /**
     * Each return to the fragment reloads the balance, the history, the user info and the level,
     * then forwards resume to every bound holder.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.loadBalanceInfo()
        presenter.loadDramaListHistory()
        presenter.refreshUserInfo(true)
        presenter.checkAndRefreshUserLevel()
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * Links the presenter back to this fragment as its view before returning it.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /**
     * The list is refilled in place rather than replaced, because detail fragments already hold
     * this same instance. The tabs and the pager are rebuilt after the list is filled.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaGroup>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()

        // 获取第一个短剧名称
        setNumOneDramaName(dramaTypeList)
    }

    /**
     * Shows the presenter's display string as it is, with no formatting here.
     */
    override fun balanceInfoCallback(balanceInfo: DramaModels.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        amountTv?.text = balanceInfo.showBalance
    }

    /**
     * The first item decides whether anything changed. If the new and old lists both start with
     * the same drama id and progress, the update is dropped even when later items differ.
     * Otherwise every old row is removed and every new row inserted. An empty result passes the
     * check, clears the list and hides the section.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].getDramaId() == dramaList[0].getDramaId()
            && recentWatchList[0].currentProgress == dramaList[0].currentProgress
        ) {
            return
        }
        if (recentWatchList.isNotEmpty()) {
            val count = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, count)
        }
        val count = dramaList.size
        if (count != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, count)
        }
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Closes the refresh header only once per pull, on whichever data callback arrives first.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * An EmptyMarker posted on the EventBus reloads the balance on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: EmptyMarker) {
        presenter?.loadBalanceInfo()
    }

    /**
     * Adds the refresh layout's top to the history title's top, with a missing view counting as 0.
     * For example, 100 px plus 40 px gives 140 px.
     */
    override val dramaDataTop: Int get() {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    /**
     * Needs a custom view that contains text1 and under_line; the !! lookups throw if either is
     * missing. Selected tabs become bold with the underline shown, and unselected tabs become
     * normal with it hidden.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.let {
            if (isSelect) {
                val tabTv = it.findViewById<TextView>(android.R.id.text1)!!
                val line = it.findViewById<View>(R.id.under_line)!!
                tabTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                line.visibility = View.VISIBLE
            } else {
                val tabTv = it.findViewById<TextView>(android.R.id.text1)!!
                val line = it.findViewById<View>(R.id.under_line)!!
                line.visibility = View.INVISIBLE
                tabTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tabTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Binds one history entry showing a cover, a title, the last episode watched and the total
     * episode count.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }

        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }

        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }

        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            // 【埋点】
            moduleName = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            moduleOrder = (position + 1)

            // The cover is loaded from the item's playUrl field.
            ImageLoader2.load(itemView.context, coverRiv, item.playUrl)
            titleTv?.text = item.title
            // The watched label is the StringDecoder prefix followed by lastViewNo; the empty
            // strings only turn numbers into text.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = "" + item.totalEpisodes + ""
            // The view tag stores the adapter position at bind time.
            itemView.setTag(position)
            itemView.setOnClickListener {
                //埋点
                DramaTrackReporter.trackActivity2(item, StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                if (it != null) {
                    // Opens playback for the item's drama id with the same 1-based order used in
                    // tracking.
                    DramaPlayActivity.startDramaPlay(
                        item.dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
                }
                // 【埋点】
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
