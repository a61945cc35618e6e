package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DramaGroup
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.DimensionUtils
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.formatCount

/**
 *  剧的详情展示
 */
class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {

    /**
     * Holder for one drama card in the two-column grid. Each view is looked up lazily on first
     * access and may be null if the layout lacks that id, so every use goes through a safe call.
     */
    inner class DramaHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }

        val descTv: TextView? by lazy {
            itemView.findViewById(R.id.desc_tv)

        }
        val hotTv: TextView? by lazy {
            itemView.findViewById(R.id.hot_tv)

        }
        val titleTv: TextView? by lazy {
            itemView.findViewById(R.id.title_tv)

        }
        val tipTv: TextView? by lazy {
            itemView.findViewById(R.id.tip_tv)
        }

        val noV: View? by lazy {
            itemView.findViewById(R.id.no_v)
        }


        /**
         * Binds the drama at adapter position i. The string s is the type name used to build the
         * module name, and moduleOrder is 1-based, so position 0 is reported as order 1.
         */
        @SuppressLint("")
        fun onBind(dramaItem: DramaItem, s: String, i: Int) {
            super.onBind(dramaItem, i)
            moduleName = (s + StringDecoder.decode("1C2ABEBE2E58788CC3DB25BD7F4075C1", "aba2dc"))
            moduleOrder = (i + 1)
            //从1 - 3
            if (i < 3) {
                noV?.background
            }
            // The badge helper receives the 0-based position; the comment above marks the first
            // three positions (i < 3) as the ranked ones.
            noV?.let { DramaUtil.showRankBadge(it, i) }

            tipTv?.let { DramaUtil.applyTipStyle(it, dramaItem.gzType, dramaItem.subTitle) }

            ImageLoader2.loadImage(itemView.context, coverRiv, dramaItem.playUrl)
            hotTv?.text = dramaItem.heatNum.toLong().formatCount()
            titleTv?.text = dramaItem.title
            // The description shows the title when coverUrl contains the decoded marker string,
            // and shows the coverUrl text itself otherwise.
            descTv?.text =
                if (dramaItem.coverUrl.contains(StringDecoder.decode("5B2FC8817DC7B9E965BD6F6D08BC6285", "50994c"))) dramaItem.title else dramaItem.coverUrl
            // On click the tracking report runs first, then the play screen opens with the same
            // module name and 1-based order. The play screen starts only when the clicked view is
            // non-null, while the Sensors click tracking runs in either case.
            itemView.setOnClickListener { v: View? ->
                DramaTrackReporter.trackActivity2(dramaItem, mTypeName + StringDecoder.decode("1C2ABEBE2E58788CC3DB25BD7F4075C1", "aba2dc"), i + 1)
                if (v != null) {
                    DramaPlayActivity.startDramaPlay(
                        dramaItem.dramaId, mTypeName + StringDecoder.decode("1C2ABEBE2E58788CC3DB25BD7F4075C1", "aba2dc"), i + 1, "", itemView.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

    }

    companion object {
        @JvmField
        val TYPE_NAME: String = StringDecoder.decode("DE44ECB110C85903EB3AC2C61AEC9506", "f3e654")


        @JvmField
        val MY_TAG: String = StringDecoder.decode("82C1B65A6CA1AF73D75AF32013A6F7CD6858DD7212367E5B0723C370E5699E5E263C864B7BE170FB", "6700dd")

        /**
         * Stores the type name in the arguments under TYPE_NAME, and onViewCreated copies it into
         * mTypeName. A fragment created without this factory ends up with an empty type name.
         */
        fun newInstance(s: String): DramaHomeDetailFragment {
            val fragment = DramaHomeDetailFragment()
            val bundle = Bundle()
            bundle.putString(TYPE_NAME, s)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Looked up again on every access and null until the fragment has a view, so initRecyclerView
     * does nothing if it is called before the view exists.
     */
    private val mRecyclerView: RecyclerView?
        get() = view?.findViewById(R.id.recycler_view)
    @JvmField
    var mTypeName: String = ""
    /**
     * When this is set before the view is created, requestData shows it directly instead of asking
     * the presenter.
     */
    var dramaList: List<DramaGroup>? = null
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null

    override fun layoutResID() = R.layout.gz_drama_home_detail_fragment

    /**
     * Running sum of the vertical scroll deltas, used to fade in the list background.
     */
    private var recyclerViewScrollY = 0
    private val gradientHeight = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_584)
    private fun initRecyclerView() {
        mRecyclerView?.let {
            it.layoutManager = getGridLayoutManager(2)
            it.addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_10),
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_4),
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_12),
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_12)
                )
            )

            // The adapter reads mDramaList, which only allDramaListByHeatTypeCallback fills.
            // Holders of every view type are tracked in pageItemViewHolder so that scroll-stop and
            // resume events can reach them.
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    return when {
                        isHolderTypeCaseNumber(viewType) -> {
                            getDramaCaseNumberHolder(parent)
                        }

                        else -> {
                            DramaHolder(
                                LayoutInflater.from(parent.context)
                                    .inflate(R.layout.gz_drama_holder_home_detail, parent, false)
                            )
                        }
                    }.apply {
                        // Each new holder is registered and given a reference to the RecyclerView.
                        pageItemViewHolder.add(this)
                        recyclerView = (it)
                    }
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }

                // DramaHolder needs the type name to build its module name, while other holders,
                // such as the case-number holder, use the base two-argument bind.
                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    if (holder is DramaHolder) {
                        holder.onBind(mDramaList[position], mTypeName, position)
                    } else {
                        holder.onBind(mDramaList[position], position)
                    }
                    // Removing before adding keeps each holder in the list only once, even when it
                    // is rebound without being recycled first.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

            }
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Holders are notified only on the transition into idle, so repeated idle
                    // callbacks do not notify them again. The initial value of -1 counts as a
                    // non-idle state.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        for (holder in pageItemViewHolder) {
                            holder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // For example, with a gradientHeight of 600 and a total scroll of 300, alpha
                    // is 300 * 255 / 600 = 127 in integer math. Any scroll past gradientHeight is
                    // clamped to 255.
                    recyclerViewScrollY += dy
                    //随滚动距离渐显背景
                    val alpha = if (recyclerViewScrollY > gradientHeight) 255 else recyclerViewScrollY * 255 / gradientHeight
                    recyclerView.background?.alpha = alpha
                }

            })
            // The background starts fully transparent, so it only appears as the user scrolls.
            mRecyclerView?.background?.alpha = 0
            it.adapter = mAdapter
        }


    }

    /**
     * Uses the preset dramaList when there is one; otherwise the presenter is asked to load all
     * groups.
     */
    private fun requestData() {
        if (dramaList != null) {
            dramaList?.let { allDramaListByHeatTypeCallback(it) }
        } else {
            val message = StringDecoder.decode("924E4F0CFD4B2FFA0E6FFFB5FBCF4ADF82CA46134DF982142EFB0CDCB7C89B745230752C51FC88981055441F1AE76CD1", "1f522c") + mTypeName + StringDecoder.decode("333ECD4EFD7983E62ADB54C361D2A7E8", "72f3b5")
            presenter.loadAllDramaListByHeatType()
        }

    }

    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()//当前绑定的holder，滚动停止与onResume时逐个通知


    /**
     * Last scroll state seen. It starts at -1 so that the first idle state counts as a transition.
     */
    var recyclerViewOnScrollStateChangedLastState: Int = -1
    /**
     * The type name is read before the list is set up and the data is requested, because both the
     * bind code and the group filter compare against mTypeName.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
        }

        initRecyclerView()
        requestData()
    }

    /**
     * Creates the presenter and links it back to this fragment as its view, then returns it.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        (presenter as DramaHomeDetailPresenter).view = this
        return presenter as DramaHomeDetailPresenter
    }

    /**
     * Finds the group whose title equals mTypeName and replaces the shown list with that group's
     * items. A matching group with null or empty items leaves the current list and adapter
     * untouched, and if several titles match, the last non-empty one wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaGroup>) {
        for (group in dramaList) {
            group.run {
                if (title == mTypeName) {
                    val groupDramas = items
                    if (groupDramas != null && groupDramas.isNotEmpty()) {
                        mDramaList.clear()
                        mDramaList.addAll(groupDramas)
                        //添加标记位
                        checkCaseNumberItemAdd()
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }

        }

    }

    /**
     * Every holder that is currently bound is told that the page has resumed.
     */
    override fun onResume() {
        super.onResume()
        val message = mTypeName + StringDecoder.decode("1C2ABEBE2E58788CC3DB25BD7F4075C1", "aba2dc")
        pageItemViewHolder.forEach { it.onResume() }

    }
}
