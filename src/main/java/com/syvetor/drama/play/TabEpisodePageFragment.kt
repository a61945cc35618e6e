/*
 * Shows a three-column grid of episodes for the host that sets episodes, currentIndex and
 * onItemClickListener before the view is created. onViewCreated asks DataCenter for the member
 * status, and only inside that callback builds the adapter, fills it, and attaches spacing, layout
 * manager and adapter. Each cell is styled by the adapter: the current episode gets the selected
 * background, and the others get the unlock background with a text color chosen by membership and
 * lock state. A tap hands the episode at that position back to the host.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.DimensionUtils
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {
    /**
     * Read when the callback builds the adapter. Click handling indexes this same field by
     * position, so it must match the list passed to setNewData.
     */
    var episodes: List<DramaItem.Episode>? =null
    /**
     * Compared by equality with each episode's episodeIndex, not with its list position.
     */
    var currentIndex: Int? =null
    var onItemClickListener: ((DramaItem.Episode?)->Unit)? =null
    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    private var tabEpisodePageAdapter: TabEpisodePageAdapter? =null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws if the layout lacks rv_content.
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)!!
       // The grid stays empty until this callback runs. Its argument `it` becomes the adapter's
       // membership flag, unless one of the cached status codes below overrides it with true.
       DataCenter.getInstance().checkMemberStatus {
           val sellingPriceLoadDataB = DataCenter.getInstance().getCachedWithdrawGuide()
           // for these status codes every episode is shown as unlocked
           if(UserUtil.isCode1102(sellingPriceLoadDataB)||UserUtil.isCode1103(sellingPriceLoadDataB)|| UserUtil.isCode1107(sellingPriceLoadDataB)||UserUtil.isCode1106(sellingPriceLoadDataB)|| UserUtil.isCode1104(sellingPriceLoadDataB)){
               tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex, true)
           }else{
               tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex, it)
           }
           tabEpisodePageAdapter?.let {
               it.setNewData(episodes)
           }
           // The four equal 8dp spacings are paired with a span count of 3, matching the
           // GridLayoutManager set below.
           rvContent.addItemDecoration(GridSpaceItemDecoration(
               3,
               DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_8),
               DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_8),
               DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_8),
               DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_8)
           ))
           // The tapped position is looked up in the fragment's episodes field rather than the
           // adapter's data.
           tabEpisodePageAdapter?.setOnItemClickListener { adapter, view, position ->
               onItemClickListener?.invoke(episodes?.get(position))
           }
           rvContent.layoutManager =  GridLayoutManager(context,3)
           rvContent.adapter = tabEpisodePageAdapter

       }
    }
    /**
     * When memberUserWhetherItWorks is true, every non-current cell takes the member text color
     * regardless of its locked flag.
     */
    class TabEpisodePageAdapter(val currentIndex: Int?, val memberUserWhetherItWorks: Boolean): BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item){
        override fun convert(holder: BaseViewHolder, item: DramaItem.Episode?) {
            item?.let {
                it.label?.let {
                    holder.setText(R.id.tv_title, it)
                }
                // For example, with currentIndex 3, only the cell whose episodeIndex is 3 gets the
                // selected background.
                if (it.episodeIndex ==  currentIndex) {
                    holder.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_select_item
                    )
                    holder.setTextColor(R.id.tv_title,Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    // Membership is checked before the lock state. All three non-current branches
                    // use the same unlock background and differ only in the decoded text color.
                    if (memberUserWhetherItWorks){
                        holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        holder.setBackgroundRes(
                            R.id.fl_item,
                            R.drawable.gz_fragment_tab_episode_page_unlock_item
                        )
                    }else if(it.locked){
                        holder.setTextColor(
                            R.id.tv_title,
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        )
                        holder.setBackgroundRes(
                            R.id.fl_item,
                            R.drawable.gz_fragment_tab_episode_page_unlock_item
                        )
                    }else{
                        holder.setTextColor(
                            R.id.tv_title,
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        )
                        holder.setBackgroundRes(
                            R.id.fl_item,
                            R.drawable.gz_fragment_tab_episode_page_unlock_item
                        )
                    }
                }
            }

        }

    }
}
