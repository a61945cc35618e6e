/*
 * Lets a detail-screen grid end with one full-width case-number row when the switch config enables
 * it. checkCaseNumberItemAdd appends an empty DramaItem to mDramaList as a placeholder.
 * getGridLayoutManager and getRecyclerViewItemViewType then treat the list's last position as that
 * row. This keeps them in step only if the placeholder is appended after the real items and
 * nothing is added later. Subclasses build the row's holder with getDramaCaseNumberHolder when
 * isHolderTypeCaseNumber matches the view type.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.ChannelSettings
import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.StringDecoder

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>() , DramaHomeDetailView {

    /**
     * 影片结尾案例号item
     */
    inner class DramaCaseNumberHolder(itemView: View) : BaseViewHolder(itemView){

        /**
         * Looked up once, on first use, and typed nullable, so the safe calls below do nothing if
         * the layout lacks this view.
         */
        val caseNumberTv by lazy { itemView.findViewById<TextView?>(R.id.case_number_tv) }

        override fun onBind(info: DramaItem, layoutPosition: Int) {
            super.onBind(info, layoutPosition)
            // Text and click handler are set inside the observer callback, so they follow whatever
            // value ChannelSettings delivers, with that value placed between two decoded strings.
            ChannelSettings.getInstance().observeValue {
                caseNumberTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                caseNumberTv?.setOnClickListener{
                    ChannelSettings.getInstance().navigateToRoute()
                    // Navigation runs first, then the click is reported to the analytics helper.
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    /**
     * When the switch is on, the last element here is expected to be the placeholder from
     * checkCaseNumberItemAdd.
     */
    val mDramaList : MutableList<DramaItem> = mutableListOf()

    /**
     * 非影片结尾案例号item类型
     */
    val holderTypeDefault = 1
    /**
     * 影片结尾案例号item类型
     */
    val holderTypeCaseNumber = 2

    /**
     * 开启案例号，影片列表追加一项案例号item
     */
    fun checkCaseNumberItemAdd() {
        if (ComponentManager.getInternal().getSwitchConfig().isCaseNumberEnabled()){
            // The item is an empty placeholder. Calling this twice adds two, and only the last is
            // treated as the case-number row.
            mDramaList.add(DramaItem())
        }
    }

    /**
     * 创建案例号holder
     * @param parent 父容器元素
     */
    fun getDramaCaseNumberHolder(parent: ViewGroup) : BaseViewHolder {
        return DramaCaseNumberHolder(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_home_detail_case_number, parent,
            false))
    }

    /**
     * item占位个数设置，兼容案例号影片占位
     * @param spanCount 占位个数
     */
    fun getGridLayoutManager(spanCount : Int) : GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        if (ComponentManager.getInternal().getSwitchConfig().isCaseNumberEnabled()){
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Example: spanCount 3 and 10 items gives position 9 a span of 3 and positions
                    // 0–8 a span of 1. With an empty list, every position gets 1.
                    val spanSize = if (mDramaList.size > 0 && mDramaList.size - 1 == position){
                        gridLayoutManager.spanCount
                    }else{
                        1
                    }
                    return spanSize
                }
            }
        }
        return gridLayoutManager
    }

    /**
     * 获取item类型，控制案例号影片默认类型
     * @param position 所处影片列表的位置
     */
    fun getRecyclerViewItemViewType(position : Int) : Int {
        return if (ComponentManager.getInternal().getSwitchConfig().isCaseNumberEnabled()){
            // Example: 10 items, position 9 gives type 2, any other position gives 1. With the
            // switch off, every position, placeholder included, gets type 1.
            val defaultType = if (mDramaList.size > 0 && mDramaList.size - 1 == position){
                holderTypeCaseNumber
            }else{
                holderTypeDefault
            }
            defaultType
        }else{
            holderTypeDefault
        }
    }

    /**
     * 是否为影片结尾案例号item类型
     * @param viewType recyclerView item类型
     */
    fun isHolderTypeCaseNumber(viewType : Int) : Boolean {
        return viewType == holderTypeCaseNumber
    }
}
