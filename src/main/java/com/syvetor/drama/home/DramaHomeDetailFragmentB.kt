/*
 * Shows one category of a drama home page as a two-column grid, with a background that fades in as
 * the list is scrolled. The drama list comes either from the public dramaList field or from the
 * presenter. The presenter answers through allDramaListByHeatTypeCallback, which copies the group
 * whose title matches mTypeName into mDramaList and refreshes the adapter. The adapter tracks each
 * bound holder in pageItemViewHolder, so scroll-stop and resume events reach the cards on screen.
 * Each DramaHolderB card fills its views, reports clicks, opens the player and may trigger a
 * one-time new-user animation.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimatorEvent
import unnamed.DimensionUtils
import unnamed.DramaEventTracker
import unnamed.DramaGroup
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.ImageLoader2
import unnamed.StringDecoder

internal class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {

    /**
     * Bundle keys and the factory live here, so callers and onViewCreated read and write the same
     * argument names.
     */
    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val TYPE_ORDER = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val MY_TAG = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        /**
         * Builds a fragment whose category name and order reach onViewCreated through the
         * arguments bundle rather than a constructor, so both survive fragment recreation.
         */
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            val fragment = DramaHomeDetailFragmentB()
            val args = Bundle()
            args.putString(TYPE_NAME, typeName)
            args.putInt(TYPE_ORDER, typeOrder)
            fragment.arguments = args
            return fragment
        }

        /**
         * 是否已经检测过新用户动画
         */
        var isCheckNewUserAnimator: Boolean = false
    }


    /**
     * Category title; it must equal a DramaGroup title for allDramaListByHeatTypeCallback to pick
     * that group.
     */
    internal var mTypeName = ""
    /**
     * Position of this category among its siblings; order 0 with item 0 is the only case that
     * reports the lead pair and checks the new-user animation.
     */
    private var mTypeOrder = 0
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    /**
     * Holders currently bound and not recycled; they receive onScrollStop and onResume.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    /**
     * When set before onViewCreated, it is used instead of asking the presenter to load data.
     */
    var dramaList: List<DramaGroup>? = null

    /**
     * Looked up on each access, so it is null before the view exists or after it is destroyed.
     */
    private val mRecyclerView: RecyclerView?
        get() = view?.findViewById(R.id.recycler_view)

    /**
     * Starts at -1 rather than an idle value, so the first transition into idle also notifies the
     * holders.
     */
    var recyclerViewOnScrollStateChangedLastState = -1

    private fun initRecyclerView() {

        mRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = getGridLayoutManager(2)
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_10),
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_4),
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_12),
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_12)
                )
            )
            // Item count and data come from mDramaList, so any change to that list must be
            // followed by a notify call on this adapter.
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {

                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    // DramaHolderB also needs the category name; the other holder types use the
                    // base bind.
                    if (holder is DramaHolderB) {
                        holder.onBind(mDramaList[position], mTypeName, position)
                    } else {
                        holder.onBind(mDramaList[position], position)
                    }

                    // The holder was already added in onCreateViewHolder. Removing it first keeps
                    // a rebound holder from appearing twice and moves it to the end of the list.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder {
                    // The view type from the base class decides whether this row is a case-number
                    // row or a regular drama card.
                    val holder = if (isHolderTypeCaseNumber(viewType)) {
                        getDramaCaseNumberHolder(parent)
                    } else {
                        DramaHolderB(
                            LayoutInflater.from(parent.context)
                                .inflate(
                                    R.layout.gz_drama_holder_home_detail_b,
                                    parent,
                                    false
                                )
                        )
                    }
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = (recyclerView)
                    return holder
                }

                // Dropping recycled holders keeps scroll-stop and resume calls limited to views
                // that can still be on screen.
                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Holders are told only when scrolling changes into idle, not on repeated
                        // idle reports.
                        if (recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                            pageItemViewHolder.forEach {
                                it.onScrollStop()
                            }
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Sums every dy to track the total offset from the top. It is not reset, so it
                    // depends on the view being freshly created.
                    recyclerViewScrollY += dy

                    // Scales the offset to a 0–255 alpha. For example, a gradientHeight of 400 px
                    // and a scroll of 100 px give 100*255/400 = 63 in integer math, and from 400
                    // px on the alpha stays at 255.
                    var alpha = if (recyclerViewScrollY <= gradientHeight) {
                        ((recyclerViewScrollY * 255) / gradientHeight)
                    } else {
                        255
                    }

                    // diagnostic text is built but not used
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    (StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                            + recyclerViewScrollY +
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            + gradientHeight + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                            + alpha)

                    recyclerView.background?.alpha = alpha
                }

            })
            // The background starts fully transparent so it matches a scroll offset of zero.
            mRecyclerView?.background?.alpha = 0
            recyclerView.adapter = mAdapter
        }
    }

    private fun requestData() {

        // Data supplied from outside skips the network load and goes through the same callback
        // path as presenter results.
        if (null != dramaList) {
            dramaList?.let { dramaList ->
                allDramaListByHeatTypeCallback(dramaList)
            }
        } else {
            // diagnostic text is built but not used
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            (StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + mTypeName + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            // The presenter is expected to answer with allDramaListByHeatTypeCallback.
            presenter.loadAllDramaListByHeatType()
        }

    }


    /**
     * Scans every group. A matching group with null or empty items leaves the current list
     * unchanged, and when several groups match, the last non-empty one wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaGroup>) {
        dramaList.forEach { group ->
            if (group.title == mTypeName) {
                val items = group.items
                if (!items.isNullOrEmpty()) {
                    mDramaList.clear()
                    mDramaList.addAll(items)
                    // Runs after the refill and before the notify, so any row it adds is counted
                    // in the refreshed item count.
                    checkCaseNumberItemAdd()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read before the list is set up and data is requested, because the
        // group matching uses mTypeName.
        arguments?.let {
            mTypeName =
                it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER, 0)
        }
        initRecyclerView()
        requestData()
    }

    /**
     * Links the presenter back to this fragment so its results can reach
     * allDramaListByHeatTypeCallback.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        (presenter as DramaHomeDetailPresenter).view = this
        return presenter as DramaHomeDetailPresenter
    }

    //滚动过程中变化的 Y 值
    private var recyclerViewScrollY: Int = 0

    //期望的渐变好的 Y 值
    private val gradientHeight: Int = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_584)

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onResume() {
        super.onResume()
        // diagnostic text is built but not used
        (mTypeName + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * Created on first use. It needs an attached activity at that moment, because activity!!
     * throws otherwise.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {

        val dialog = LoadingV2Dialog(
            this.activity!!,
            ContextCompat.getColor(this.activity!!, R.color.color_ffffff)
        ).apply {
            setCancelable(false)
        }
        dialog
    }

    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * The dialog appears only after 300 ms. Any earlier show or hide clears the pending post, so a
     * load that finishes within 300 ms never shows it. For example, calling hideLoading at 200 ms
     * cancels the display.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {

        }
    }

    /**
     * Clearing the handler first cancels a show that is still waiting, so a late post cannot
     * reopen the dialog after dismissal.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * An inner class, so it reads the fragment's mTypeName and mTypeOrder directly. Its view
     * lookups are lazy and nullable, so missing views are skipped.
     */
    internal inner class DramaHolderB : BaseViewHolder {

        val coverRiv: ImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }

        val noV: View? by lazy {
            itemView.findViewById(R.id.no_v)
        }
        val getMoneyDescTv: TextView? by lazy {
            itemView.findViewById(R.id.get_money_desc_tv)
        }

        val tipTv: TextView? by lazy {
            itemView.findViewById(R.id.tip_tv)
        }


        val titleTv: TextView? by lazy {
            itemView.findViewById(R.id.title_tv)
        }

        val descTv: TextView? by lazy {
            itemView.findViewById(R.id.desc_tv)
        }

        constructor(itemView: View) : super(itemView)


        /**
         * 检测新用户动画
         */
        private fun checkNewUserAnimator(position: Int) {
            // The flag lives in the companion object and is shared by every instance. It is set
            // before the position test, so only the first card bound in the process gets the
            // check.
            if (isCheckNewUserAnimator) {
                return
            }
            isCheckNewUserAnimator = true

            if (mTypeOrder == 0 && position == 0) {
                // The callback may run later. It posts an AnimatorEvent with this card's view only
                // for a new user whose duration value is 2.
                UserUtil.needShowNewUserGuide { isNewUser, userDuration ->
                    if (isNewUser) {
                        if (userDuration == 2) {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )

                            EventBus.getDefault()
                                .post(
                                    AnimatorEvent(
                                        itemView,
                                        DimensionUtils.getDimension2(R.dimen.gz_dp_8).toInt()
                                    )
                                )

                        }
                    }
                }
            }
        }

        /**
         * Binds one card. The module name and order use the 1-based position, the first card of
         * the first category is reported to DramaUtil, and the balance text is filled in
         * asynchronously.
         */
        @SuppressLint("")
        fun onBind(bean: DramaItem, typeName: String, position: Int) {
            super.onBind(bean, position)

            if (mTypeOrder == 0 && position == 0) {
                DramaUtil.onPairReady(Pair(bean, typeName))
            }

            moduleName = (
                    typeName + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            )
            // Converts the 0-based adapter position into a 1-based order, so the first card
            // reports 1.
            moduleOrder = (position + 1)

            if (position < 3) {
                noV?.background
            }
            // The rank badge is chosen from the 0-based position.
            noV?.let { v ->
                DramaUtil.showRankBadge(v, position)
            }

            tipTv?.let {
                DramaUtil.applyTipStyle(it, bean.gzType, bean.subTitle)
            }

            ImageLoader2.loadImage(
                itemView.context,
                coverRiv,
                bean.playUrl
            )

            titleTv?.text = bean.title

            // The description shows the title when coverUrl contains the decoded marker, matched
            // case-sensitively. Otherwise it shows coverUrl itself.
            descTv?.text = if (bean.coverUrl.contains(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    false
                )
            ) bean.title else bean.coverUrl

            // A new listener replaces the old one on every bind, so a reused holder always acts on
            // its current bean and position.
            itemView.setOnClickListener {
                // The click is tracked with the same 1-based order that is passed to the player.
                DramaTrackReporter.trackActivity2(
                    bean,
                    mTypeName + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    position + 1
                )

                DramaEventTracker.trackDramaExposure(bean)
                it?.let { v ->
                    DramaPlayActivity.startDramaPlay(
                        bean.dramaId,
                        mTypeName + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        position + 1,
                        "",
                        itemView.context
                    )
                }
            }

            // The text is set whenever the callback runs. A recycled holder can receive the result
            // meant for an earlier bean if the callback arrives late. The amount is totalEpisodes
            // times the returned value, and toInt drops any fraction; for example, 80 times 1.5
            // gives 120.
            DataCenter.getInstance().getEpisodeBalance {
                getMoneyDescTv?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + (bean.totalEpisodes * it).toInt() + ""
            }

            // Runs last, after the card is fully bound, so the animation event carries a filled-in
            // view.
            checkNewUserAnimator(position)
        }
    }
}
