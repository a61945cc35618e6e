/*
 * Builds the drama home page: a pull-to-refresh screen with a search entry, a horizontal
 * recently-watched row and a tab strip linked to a ViewPager2 of detail fragments, one per heat
 * group. On view creation it shows the loading view and asks the presenter for heat groups;
 * allDramaListByHeatTypeCallback copies them into dramaListByHeatList, waits for the operate-mode
 * lookup, then builds tabs and pages and hides the loading view. Each onResume asks for watch
 * history, which dramaListHistoryCallback compares with recentWatchList before notifying the row's
 * adapter. Holders bound in that row are kept in pageItemViewHolder so resume and scroll-stop
 * events reach them, and either data callback ends a pending pull-to-refresh.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import unnamed.ActivityHelper
import unnamed.DimensionUtils
import unnamed.DramaDataProvider
import unnamed.DramaEventTracker
import unnamed.DramaGroup
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.DramaTrackReporter
import unnamed.EventReporter2
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TrackingReporter

/**
 * Serves as the presenter's view, receiving its data callbacks, and as a DramaDataProvider
 * exposing dramaDataTop.
 */
class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView,
    DramaDataProvider {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view here is found lazily in the fragment's root view, which is null until onCreateView
     * returns; lazy keeps the first result, so the first access must come after the view exists,
     * or the field stays null for good.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy {
        view?.findViewById(R.id.refresh_layout)
    }

    // 搜索框
    private val searchIconV: View? by lazy {
        view?.findViewById(R.id.search_icon_v)
    }

    // 最近观看
    private val recentWatchTitleTv: TextView? by lazy {
        view?.findViewById(R.id.recent_watch_title_tv)
    }
    private val recentWatchRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.recent_watch_recycler_view)
    }
    /**
     * Set in initRecentWatchRecyclerView; until then the notify calls in dramaListHistoryCallback
     * are skipped through the safe call.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>? = null

    // 热度排行
    private val dramaViewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.drama_view_pager)
    }
    private val tabLayout: TabLayout? by lazy {
        view?.findViewById(R.id.drama_tab_layout)
    }
    private val pageLoadingView: View? by lazy {
        view?.findViewById(R.id.page_loading)
    }

    private val dramaBalanceView: DramaBalanceView? by lazy {
        view?.findViewById(R.id.drama_balance_view)
    }

    /**
     * Backs the recently-watched adapter; it is changed only next to the matching notify calls so
     * the adapter's counts stay in step.
     */
    private val recentWatchList: MutableList<DramaItem> = ArrayList()
    /**
     * One entry per tab and per pager page; tab titles, page count and each detail fragment's list
     * are all read from it.
     */
    private val dramaListByHeatList: MutableList<DramaGroup> = ArrayList()

    /**
     * Consulted by getCacheFragment before a new detail fragment is built for a page position.
     */
    private var fragments = HashMap<Int, DramaHomeDetailFragmentB>()

    /**
     * Fixed tab widths in pixels: dp73 for the first tab and dp56 for the others when tabs are not
     * spaced evenly.
     */
    private val dp73 =
        DimensionUtils.getDimensionPixelSize2(com.syvetor.drama.R.dimen.gz_dp_73)
    private val dp56 =
        DimensionUtils.getDimensionPixelSize2(com.syvetor.drama.R.dimen.gz_dp_56)

    private val dp49 =
        DimensionUtils.getDimensionPixelSize2(com.syvetor.drama.R.dimen.gz_dp_49)

    /**
     * Holders currently bound in the recently-watched row; the fragment forwards onResume and
     * onScrollStop to each of them.
     */
    private val pageItemViewHolder = ArrayList<BaseViewHolder>()

    /**
     * Last scroll state seen, -1 before any callback, so a scroll stop is reported only on the
     * change into idle.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * True only while a user-started pull is pending; checkRefresh clears it.
     */
    private var isRefresh = false

    /**
     * Wires the presenter back to this fragment so its callbacks arrive here.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    override fun layoutResID(): Int {
        return com.syvetor.drama.R.layout.gz_drama_home_fragment_b
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * initView runs first so listeners and the recent-watch adapter exist before any data can
     * arrive; the loading view stays up until allDramaListByHeatTypeCallback hides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
        ComponentManager.getInstance().callbackHelper.addOnReady {
            DramaEventTracker.markSdkReady()
        }
        EventReporter2.finishSession()
    }

    /**
     * 数据返回后结束下拉刷新
     */
    private fun checkRefresh() {
        // Only a pull started in initView finishes the header, so the first load's callbacks leave
        // it alone.
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // History is reloaded each time the page resumes; dramaListHistoryCallback skips the
        // redraw when the first item is unchanged.
        presenter.loadDramaListHistory()
        for (viewHolder in pageItemViewHolder) {
            viewHolder.onResume()
        }
        dramaBalanceView?.refresh()
    }


    override fun userBindInfoCallback(userIconUrl: String?) {
        // 不显示头像
    }

    override fun userLevelCallback(userLevel: Int) {
        // 不显示用户等级
    }

    override fun userModeCallback(userMode: String?) {
        // 不显示用户模式
    }

    /**
     * Returns the fragment found in fragments for the position, or builds a detail fragment from
     * the group title at that position; position must be below dramaListByHeatList.size. The whole
     * group list, not just that group, is handed to the fragment, e.g. position 2 gets the third
     * group's title plus all groups.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments.get(position)
        if (fragment == null) {
            fragment =
                DramaHomeDetailFragmentB.newInstance(dramaListByHeatList[position].title, position)
            fragment.dramaList = (dramaListByHeatList)
        }
        return fragment
    }

    /**
     * 初始化最近观看
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Holders are created by the adapter and tracked in pageItemViewHolder from creation
            // until recycle.
            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Remove-then-add keeps one entry per holder when it is bound again for
                    // another position.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): DramaHomeFragment.RecentWatchHolder {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val viewHolder = DramaHomeFragment.RecentWatchHolder(itemView)
                    pageItemViewHolder.add(viewHolder)
                    // this@run is the recently-watched RecyclerView, handed to the holder.
                    viewHolder.recyclerView = (this@run)
                    return viewHolder
                }

                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    // Dropping recycled holders stops resume and scroll-stop events reaching views
                    // that are off screen.
                    pageItemViewHolder.remove(holder)
                }
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only when the state becomes idle from another state: DRAGGING,
                    // SETTLING, IDLE calls onScrollStop once; the very first idle, with the last
                    // state still -1, also fires.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 停止滑动
                        if (recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                            for (viewHolder in pageItemViewHolder) {
                                viewHolder.onScrollStop()
                            }
                        }
                    }
                    // Recorded after the check so the next callback compares against this one.
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })

            adapter = recentWatchAdapter
            // Item changes will not resize the RecyclerView itself.
            setHasFixedSize(true)
            val dimensionPixelSize8 =
                DimensionUtils.getDimensionPixelSize2(com.syvetor.drama.R.dimen.gz_dp_8)
            // Spacing is built from the gz_dp_8 and gz_dp_12 dimension resources.
            addItemDecoration(
                SpaceItemDecoration(
                    dimensionPixelSize8,
                    DimensionUtils.getDimensionPixelSize2(com.syvetor.drama.R.dimen.gz_dp_12),
                    dimensionPixelSize8
                )
            )
        }
    }

    /**
     * Binds one DramaItem into a recently-watched card and opens the player when tapped.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }
        val titleTv: TextView? by lazy {
            itemView.findViewById(R.id.title_tv)
        }
        val totalNoTv: TextView? by lazy {
            itemView.findViewById(R.id.total_no_tv)
        }
        val watchedNoTv: TextView? by lazy {
            itemView.findViewById(R.id.watched_no_tv)
        }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            moduleName = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Order is 1-based: position 0 is reported as 1.
            moduleOrder = (position + 1)
            // The cover image is loaded from the item's playUrl.
            ImageLoader2.loadImage(itemView.context, coverRiv, item.playUrl)
            titleTv?.text = item.title
            // Watched text is a decoded prefix followed by lastViewNo; the total shows
            // totalEpisodes as plain text.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = "" + item.totalEpisodes + ""
            itemView.setTag(position)
            // A tap records the tracking event first, then starts the player with the dramaId and
            // the same 1-based order.
            itemView?.setOnClickListener {
                DramaTrackReporter.trackActivity2(
                    item,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    position + 1
                )
                it?.let {
                    DramaPlayActivity.startDramaPlay(
                        item.dramaId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        itemView.context
                    )
                }
            }
        }
    }

    /**
     * 初始化本地维护view的控件
     */
    private fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // Marks the pull so the next data callback finishes the header animation through
        // checkRefresh.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener {
            TrackingReporter.trackPlay()
            activity?.let { it1 -> DramaSearchActivity.startActivity(it1) }
        }
        initRecentWatchRecyclerView()

        // Pushes the balance view below the status bar; the cast expects its parent to be a
        // ConstraintLayout.
        dramaBalanceView?.let { view ->
            (view.layoutParams as ConstraintLayout.LayoutParams)?.let {
                it.topMargin = ActivityHelper.getStatusBarHeight(activity)
            }
            view.requestLayout()
        }
    }

    private fun requestData() {
        presenter.loadAllDramaListByHeatType()
    }

    /**
     * Replaces all groups with the new result; in every branch tabs are built and loading hidden,
     * but when dramaCode is 5 that waits until DataCenter's status-code fetch calls back.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaGroup>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        OperateModeUtil.getInstance().getAllOperateMode { operateMode, dramaCode ->
            if (dramaCode == 5) {
                DataCenter.getInstance().fetchStatusCode {
                    initTabLayout()
                    hideLoading()
                }
            } else if (operateMode == 4) {
                initTabLayout()
                hideLoading()
            } else {
                initTabLayout()
                hideLoading()
            }
        }
    }

    /**
     * Compares only the first items: same dramaId and currentProgress means no redraw, even if
     * later items differ. An empty new list never takes the early return, so it clears the row and
     * hides it.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        // 列表的数据一致，就不要重复刷新了。
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].dramaId == dramaList[0].dramaId && recentWatchList[0].currentProgress == dramaList[0].currentProgress) {
            return
        }

        // The row is rebuilt by removing all old items and inserting all new ones; each notify
        // uses the list size at that step, e.g. 3 removed then 5 inserted.
        if (!recentWatchList.isEmpty()) {
            val itemCount = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, itemCount)
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }
        // Title and row are shown together and hidden together when there is no history.
        if(recentWatchList.isEmpty()){
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        }else{
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun balanceInfoCallback(balanceInfo: DramaModels.BalanceInfo) {
    }

    /**
     * Adds tabs, sets the pager adapter, works out tab spacing and links tabs to pages with
     * TabLayoutMediator.
     */
    internal fun initTabLayout() {
        tabLayout?.run {
            for (index in 0 until dramaListByHeatList.size) {
                val newTab = newTab()
                // Returning true consumes long presses; the empty click listener replaces any
                // earlier one.
                newTab.view.setOnLongClickListener { true }
                // 空的点击监听
                newTab.view.setOnClickListener { }
                addTab(newTab)
            }
        }
        dramaViewPager?.run {
            // Keeps one page on each side of the current page alive.
            offscreenPageLimit = 1
            // Built on this fragment, so pages live in its child fragment manager and follow its
            // lifecycle.
            adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }

            }
        }

        // Both views must exist, which the !! in the mediator call below relies on.
        if (tabLayout == null || dramaViewPager == null) {
            return
        }
        //需要根据TabLayout的宽度计算每个Tab均等
        val tabCount = dramaListByHeatList.size
        // Uses the width measured so far; 0 if the tab strip has not been laid out.
        var tabWidth = tabLayout?.width ?: 0
        var textWidths = 0f
        var average = 0
        // With five tabs or fewer, titles are measured at the gz_dp_15 size and the spare width is
        // split per tab: width 1000 with titles totalling 600 over 4 tabs gives average 100. A
        // width of 0 makes it negative, so tabs fall back to fixed widths.
        if (tabCount <= 5) {
            val dp12 =
                DimensionUtils.getDimensionPixelSize2(com.syvetor.drama.R.dimen.gz_dp_15)

            val textPaint = TextPaint().apply {
                textSize = dp12.toFloat()
            }

            for (group in dramaListByHeatList) {
                textWidths += textPaint.measureText(group.title)
            }
            average = if (tabCount > 0) {
                ((tabWidth - textWidths) / tabCount).toInt()
            } else {
                0
            }
        }

        // attach() rebuilds the tabs from the pager adapter, calls onConfigureTab for each page
        // and keeps tab and page selection in sync.
        TabLayoutMediator(tabLayout!!, dramaViewPager!!, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.text = dramaListByHeatList.get(position).title
                // TabLayout puts the tab text into the custom view's TextView with id
                // android.R.id.text1, which updateTabTextView styles.
                tab.setCustomView(R.layout.gz_drama_home_tab)
                tab.customView?.let { view ->
                    val textContent = view.findViewById<RelativeLayout>(R.id.tab_content)!!
                    val line = view.findViewById<View>(R.id.line)!!
                    line.visibility = View.GONE
                    // More than five tabs: first tab 73dp wide with left-aligned text, others 56dp
                    // with centred text.
                    if (tabCount > 5) {
                        if (position == 0) {
                            val layoutParams =
                                textContent.layoutParams as FrameLayout.LayoutParams
                            layoutParams.gravity = android.view.Gravity.LEFT or android.view.Gravity.CENTER_VERTICAL

                            view.layoutParams.width = dp73
                        } else {
                            val layoutParams =
                                textContent.layoutParams as FrameLayout.LayoutParams
                            layoutParams.gravity = android.view.Gravity.CENTER

                            view.layoutParams.width = dp56
                        }
                    } else {
                        // Even spacing: text wraps its content and each tab after the first gets
                        // average as its left margin.
                        if (average > 0 && textWidths > 0) {
                            if (position == 0) {
                                val layoutParams =
                                    (textContent.layoutParams as FrameLayout.LayoutParams)
                                layoutParams.width = (ViewGroup.LayoutParams.WRAP_CONTENT)
                            } else {
                                val layoutParams =
                                    textContent.layoutParams as FrameLayout.LayoutParams
                                layoutParams.width = (ViewGroup.LayoutParams.WRAP_CONTENT)
                                layoutParams.leftMargin = (average)
                            }
                        } else {
                            if (position == 0) {
                                val layoutParams =
                                    textContent.layoutParams as FrameLayout.LayoutParams
                                layoutParams.gravity = android.view.Gravity.LEFT or android.view.Gravity.CENTER_VERTICAL

                                view.layoutParams.width = dp73
                            } else {
                                val layoutParams =
                                    textContent.layoutParams as FrameLayout.LayoutParams
                                layoutParams.gravity = android.view.Gravity.CENTER

                                view.layoutParams.width = dp56
                            }
                        }
                    }

                    // Applies the changed layout params to the tab view.
                    view.requestLayout()
                }

                // Styles the first tab as selected and all others as unselected.
                updateTabTextView(tab, position == 0)
            }

        }).attach()

        // Restyles tabs as selection moves; reselecting a tab changes nothing.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextView(it, true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextView(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Needs a custom view holding text1 and under_line, or the !! lookups throw. Selected tabs get
     * bold text and a visible underline; unselected ones use INVISIBLE, keeping the underline's
     * space, so text does not shift.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.let { tabView ->
            if (isSelect) {
                val textView = tabView.findViewById<TextView>(android.R.id.text1)!!
                val line = tabView.findViewById<View>(R.id.under_line)!!

                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                line.visibility = View.VISIBLE
            } else {
                val textView = tabView.findViewById<TextView>(android.R.id.text1)!!
                val line = tabView.findViewById<View>(R.id.under_line)!!
                line.visibility = View.INVISIBLE
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Adds refreshLayout's top within its parent to the recent-watch title's top within its
     * parent, using 0 for a missing view: 0 plus 120 gives 120.
     */
    override val dramaDataTop: Int get() {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }
}
