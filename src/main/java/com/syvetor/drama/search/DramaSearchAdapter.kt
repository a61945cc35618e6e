/*
 * Shows a list of DramaItem search results as RecyclerView rows and opens the play screen when a
 * row is tapped. When needSpannableString is set, the first case-insensitive match of mSearchKey
 * in each title is coloured. setNewData and clearData replace the backing list and refresh the
 * whole list. pageItemViewHolder holds the holders that onResume and onScrollStop are forwarded
 * to: a holder is added when created or bound and removed when recycled. Set recyclerView before
 * any holders are created, because it is copied into each holder only in onCreateViewHolder.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * 搜索结果列表适配器
 */
class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {
    /**
     * Backing data, changed only through setNewData and clearData, so getItemCount always matches
     * what was last handed to notifyDataSetChanged.
     */
    private val mList = mutableListOf<DramaItem>()
    /**
     * Used both to find the highlighted part of each title and as the search key passed to the
     * play screen on click.
     */
    var mSearchKey = ""
    var needSpannableString = false
    var adapterModuleName: String = ""

    /**
     * Holders that receive onResume and onScrollStop.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    var recyclerView: RecyclerView? = null

    /**
     * 上一次的滑动状态，未设置时为 -1
     */
    var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Skips the refresh when the list is already empty.
     */
    fun clearData() {
        if (mList.isNullOrEmpty().not()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun onResume() {
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    fun onScrollStop() {
        pageItemViewHolder.forEach {
            it.onScrollStop()
        }
    }

    /**
     * Refreshes even when both the old list and newList are empty.
     */
    fun setNewData(newList: List<DramaItem>) {
        if (mList.isNullOrEmpty().not())
            mList.clear()
        if (newList.isNullOrEmpty().not())
            mList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val ii = mList[position]
        if (ii != null) {
            holder.onBind(ii, position)
            // Removing before adding keeps each holder in the list at most once, since
            // onCreateViewHolder already added it.
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_search_holder, parent, false)
        val holder = SearchHolder(view)
        pageItemViewHolder.add(holder)
        holder.recyclerView = (recyclerView)
        return holder
    }

    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        // A recycled holder no longer receives onResume or onScrollStop.
        pageItemViewHolder.remove(holder)
    }

    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: RoundImageView by lazy { itemView.findViewById(R.id.cover_riv)!! }
        val titleTv: TextView by lazy { itemView.findViewById(R.id.title_tv)!! }
        val descTv: TextView by lazy { itemView.findViewById(R.id.desc_tv)!! }
        val totalNoTv: TextView by lazy { itemView.findViewById(R.id.total_no_tv)!! }
        val goToWatchTv: TextView by lazy { itemView.findViewById(R.id.go_to_watch_tv)!! }

        override fun onBind(ii: DramaItem, i: Int) {
            super.onBind(ii, i)
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleName = (adapterModuleName)
            // Converts the position to a 1-based order: position 0 gives moduleOrder 1, the same
            // number sent with the click.
            moduleOrder = (i + 1)
            ImageLoader2.load(itemView.context, coverRiv, ii.playUrl)
            val s: String = ii.title
            if (needSpannableString) {
                // Searches with ignoreCase true. For the title "Love Story" and the key "story",
                // index is 5 and the span covers characters 5 to 10.
                val index = s.indexOf(mSearchKey, 0, false)
                if (index == -1) {
                    titleTv.text = s
                } else {
                    val ss = SpannableString(s)
                    ss.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),  //设置颜色
                        index,  //起始位置
                        index + mSearchKey.length,  //结束位置
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = ss
                }
            } else {
                titleTv.text = s
            }

            descTv.text = if (ii.coverUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) ii.title else ii.coverUrl
            // The finished tag includes totalEpisodes only when gzdpFinishedCount is non-zero.
            val finished = ii.gzdpFinishedCount != 0
            val finishedTag = if (finished) StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ii.totalEpisodes + "" else StringDecoder.decode(byteArrayOf(), byteArrayOf())
            totalNoTv.text = "" + ii.totalEpisodes + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finishedTag
            val rootView = itemView
            // The listener is set again on every bind, so it captures this row's item and
            // position. It reports tracking before starting playback.
            rootView.setOnClickListener {
                DramaTrackReporter.trackActivity2(ii, adapterModuleName, i + 1)
                it?.let { v ->
                    DramaPlayActivity.startDramaPlay(
                        ii.dramaId, adapterModuleName,
                        i + 1, mSearchKey, v.context,
                    )
                }
            }
        }
    }

    companion object {

    }
}
