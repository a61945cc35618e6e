/*
 * Reports a module exposure at most once per holder, and only once the bound row is fully on
 * screen. onBind, onResume and onScrollStop all call trackModuleShow, which posts the check to the
 * item view's queue. The check first asks the list's LinearLayoutManager whether the row's
 * position is in the visible range. It then tests whether the row's visible rect reaches its full
 * measured height. Callers must assign recyclerView, moduleName and moduleOrder before any check
 * can pass.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var dramaItem: DramaItem? = null
    var recyclerView: RecyclerView? = null
    var moduleName: String? = null
    var moduleOrder = 0

    /**
     * Set to false after the first report, so later binds, resumes or scroll stops report nothing
     * more; nothing here sets it back to true.
     */
    private var callOnBindTrackModuleShow = true

    open fun onBind(dramaItem: DramaItem, position: Int){
        this.dramaItem = dramaItem
        trackModuleShow()
    }

    open fun onResume(){
        trackModuleShow()
    }

    fun onScrollStop(){
        trackModuleShow()
    }

    fun trackModuleShow(){
        // Posting defers the check to a later main-thread turn, so the layout from binding can
        // settle before visibility is measured.
        itemView.post {
            val item = dramaItem
            if (callOnBindTrackModuleShow && item != null && checkViewFullVisible()){
                if (checkViewFullVisible()){
                    DramaTrackReporter.trackActivity1(item, moduleName, moduleOrder)
                }
                callOnBindTrackModuleShow = false
            }
        }

    }

    fun checkViewFullVisible():Boolean{
        if(!checkViewInListVisible()){
            return false
        }
        val rect = Rect()
        val localVisibleRect = itemView.getLocalVisibleRect(rect)
        val visibleRectLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + localVisibleRect
        if(localVisibleRect){
            rect.height()
            val rectBottom = rect.bottom
            val rectBottomLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rectBottom
            val measuredHeight = itemView.measuredHeight
            val measuredHeightLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // The row is fully visible when its visible rect reaches its bottom. A 300px row with
            // rect bottom 300 passes and one with bottom 180 fails. Zero measured height, as for
            // an unmeasured row, always fails.
            if(measuredHeight > 0 && rectBottom >= measuredHeight){
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    fun checkViewInListVisible(): Boolean {
        if(recyclerView == null){
            return false
        }
        val layoutManager: RecyclerView.LayoutManager? = recyclerView?.layoutManager
        // Only LinearLayoutManager supplies first and last visible positions here, so any other
        // layout manager, or none, counts as not visible.
        if(layoutManager !is LinearLayoutManager){
            return false
        }
        val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
        val nowPosition = layoutPosition
        val firstVisibleItemLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstVisibleItem
        val lastVisibleItemLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastVisibleItem
        val nowPositionLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nowPosition
        // NO_POSITION means the holder has no current layout position in the list, so it cannot be
        // visible.
        if(nowPosition == RecyclerView.NO_POSITION){
            return false
        }
        if(lastVisibleItem > nowPosition){
            return true
        }
        if(nowPosition >=firstVisibleItem && nowPosition <= lastVisibleItem){
            return true
        }
        return false
    }
}
