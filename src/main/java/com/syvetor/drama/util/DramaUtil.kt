/*
 * Keeps a one-time pair of DramaItem and String that is handed to callbacks registered either
 * before or after it arrives, along with a current-source string. It pads a list of drama items up
 * to the size of a list of search ids, using the first group that
 * DataCenter.requestAllDramaListByHeatType returns. The padding items are either inserted at the
 * positions of ids that are missing or appended at the end. It converts DramaModels items into
 * DramaItem according to a source type. It also styles tip labels and rank badges, posting each
 * view change through ThreadHelper.postToMainThread.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppHelper
import unnamed.Drama
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.StringDecoder
import unnamed.ThreadHelper

/**
 * 剧工具类
 */
object DramaUtil {

    /**
     * Guards pendingPair and pendingCallbacks, so a callback registered while the pair arrives is
     * either run at once or flushed with the queue, never lost.
     */
    private val lock = Any()
    /**
     * Set at most once, because onPairReady ignores every later pair after this is non-null;
     * nothing here resets it.
     */
    private var pendingPair: Pair<DramaItem, String>? = null
    /**
     * Callbacks waiting for the pair; they are filled only while pendingPair is null.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<(DramaItem, String) -> Unit>()

    /**
     * Plain substring test of s against the decoded keyword.
     */
    fun containsKeyword(s: String): Boolean {
        return s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * If the pair is already stored, the callback runs synchronously on the caller's thread while
     * the lock is held; otherwise it is queued until onPairReady.
     */
    fun whenPairReady(callback: (DramaItem, String) -> Unit) {
        synchronized(lock) {
            val pair = pendingPair
            if (pair != null) callback(pair.first, pair.second) else pendingCallbacks.add(callback)
        }
    }

    /**
     * A null pair or any pair after the first is dropped. The first non-null pair is stored, then
     * each queued callback runs in registration order under the lock. A callback that calls
     * whenPairReady re-enters the same reentrant monitor and runs immediately, since pendingPair
     * is already set.
     */
    fun onPairReady(pair: Pair<DramaItem, String>?) {
        if (pendingPair != null || pair == null) return
        synchronized(lock) {
            pendingPair = pair
            if (pendingCallbacks.isEmpty()) return
            for (callback in pendingCallbacks) callback(pendingPair!!.first, pendingPair!!.second)
            // Cleared after the loop, so each queued callback runs exactly once.
            pendingCallbacks.clear()
        }
    }

    /**
     * Returns null until the first non-null pair reaches onPairReady.
     */
    fun getPendingPair(): Pair<DramaItem, String>? = pendingPair

    /**
     * Stored and returned as given, without the lock.
     */
    private var currentSource = ""

    fun setCurrentSource(source: String) {
        currentSource = source
    }

    fun getCurrentSource(): String = currentSource

    /**
     * 填充上部剧
     */
    fun fetchUpDpDramaByIndex(
        searchIds: List<String>,
        originList: List<DramaItem>,
        callback: ((List<DramaItem>) -> Unit)?,
    ) {
        // Number of items originList lacks against searchIds; for example, 5 ids and 3 items give
        // 2, and a longer originList gives 0 because of coerceAtLeast.
        val count = (searchIds.size - originList.size).coerceAtLeast(0)
        if (count <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Nothing to fill, so the callback receives originList itself, synchronously and
            // without any request.
            callback?.invoke(originList); return
        }

        // A copy, so originList is never changed; the request callback inserts into it.
        val destList = originList.toMutableList()

        //获取第一组的剧数据
        DataCenter.getInstance().requestAllDramaListByHeatType(DataCenter.REQUEST_TIMEOUT_MS) {

            // 统计searchIds中缺失的索引
            val missingIndices = mutableListOf<Int>()
            // Index into searchIds; each id not matched by any dramaId in destList has its index
            // recorded in ascending order, for example ids [a,b,c,d] against [a,c] give
            // missingIndices [1,3].
            var dramaIdIndex = 0
            for (dramaId in searchIds) {
                var found = false
                for (item in destList) {
                    if (item?.dramaId == dramaId) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                dramaIdIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        found = true
                        break
                    }
                }
                if (!found) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            dramaIdIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    missingIndices.add(dramaIdIndex)
                }
                dramaIdIndex += 1
            }

            // Only the first group's items are used; an empty result, a null group or null items
            // give an empty pool.
            val allLists = if (it.isNotEmpty()) it[0]?.items ?: emptyList() else emptyList()

            if (allLists.isNotEmpty() && missingIndices.isNotEmpty()) {
                var addedCount = 0
                var index = 0
                for (item in allLists) {
                    index += 1
                    // Pool items whose id is already among searchIds are skipped.
                    if (searchIds.contains(item.dramaId)) {
                        continue
                    }

                    // Inserting at ascending indices shifts later elements right. With [a,c] and
                    // missing [1,3], x goes in at 1 giving [a,x,c], then y at 3 giving [a,x,c,y].
                    destList.add(missingIndices[addedCount], item)
                    addedCount++

                    if (addedCount >= missingIndices.size) {
                        // One pool item per missing index; if the pool runs out first, fewer slots
                        // are filled.
                        break
                    }
                }
            }

            // Runs on whatever thread DataCenter invokes the lambda, and may hold fewer than
            // searchIds.size items.
            callback?.invoke(destList)
        }
    }

    /**
     * 填充上部剧
     */
    fun fetchUpDpDramaAtTheEnd(
        searchIds: List<String>,
        originList: List<DramaItem>,
        addType: Int = 3,
        callback: ((List<DramaItem>) -> Unit)?,
    ) {
        // Same shortfall as in fetchUpDpDramaByIndex: searchIds.size minus originList.size,
        // floored at 0.
        val fetchUpTotal = (searchIds.size - originList.size).coerceAtLeast(0)
        if (fetchUpTotal <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(originList); return
        }

        //获取第一组的剧数据
        DataCenter.getInstance().requestAllDramaListByHeatType(DataCenter.REQUEST_TIMEOUT_MS) {
            // Copied inside the request callback; pool items are only appended after the existing
            // entries.
            val newDramaList = originList.toMutableList()

            if (it.isNotEmpty()) {
                val allLists = if (it.isNotEmpty()) it[0]?.items ?: emptyList() else emptyList()

                if (allLists.isNotEmpty()) {
                    var addedCount = 0
                    var index = 0

                    // index is incremented before the test, so addType 1 takes the 2nd, 4th and
                    // later pool items; from [p,q,r,s] it considers q and s.
                    if (addType == 1) {
                        for (item in allLists) {
                            index += 1

                            if(index % 2 != 0) {
                                continue
                            }

                            if (searchIds.contains(item.dramaId.toString())) {
                                continue
                            }

                            newDramaList.add(item)
                            addedCount++

                            if (addedCount >= fetchUpTotal) {
                                break
                            }
                        }
                    }else if (addType == 2) {
                        // addType 2 takes the 1st, 3rd and later pool items; from [p,q,r,s] it
                        // considers p and r.
                        for (item in allLists) {
                            index += 1

                            if(index % 2 == 0) {
                                continue
                            }

                            if (searchIds.contains(item.dramaId.toString())) {
                                continue
                            }

                            newDramaList.add(item)
                            addedCount++

                            if (addedCount >= fetchUpTotal) {
                                break
                            }
                        }
                    }else if (addType == 3){
                        // addType 3, the default, considers every pool item in order; any other
                        // addType appends nothing and returns a copy of originList.
                        for (item in allLists) {
                            index += 1
                            if (searchIds.contains(item.dramaId.toString())) {
                                continue
                            }

                            newDramaList.add(item)
                            addedCount++

                            if (addedCount >= fetchUpTotal) {
                                break
                            }
                        }
                    }
                }
            }

            // Appended items can number fewer than fetchUpTotal when the filtered pool is short.
            callback?.invoke(newDramaList)
        }
    }


    /**
     * sourceType 1 fills a DramaInfo into gzdpDrama with dramaSourceType 1; 3 returns a bare
     * DramaItem; any other value fills a Drama.Tube into gzKsDrama with dramaSourceType 2.
     */
    fun toDramaItem(sourceType: Int, dramaItem: DramaModels.DramaEpisodes.DramaItem): DramaItem {
        val res = DramaItem()

        when (sourceType) {
            1 -> {
                val d = DramaInfo()
                // A null id is replaced by the decoded fallback string.
                d.dramaId = dramaItem.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                d.coverImage = dramaItem.coverUrl
                d.title = dramaItem.dramaName
                d.description = dramaItem.recommendation
                res.dramaSourceType = 1
                res.gzdpDrama = d
                val heat = dramaItem.heatNum
                // A heat of 0 is replaced by DramaItem.hashToId of the title's hashCode; a nonzero
                // heat is kept as is.
                res.heatNum = if (heat == 0L) DramaItem.hashToId(d.title.hashCode()) else heat
            }

            3 -> {
                // 类型 3 不做转换
            }

            else -> {
                val drama = Drama.Tube()
                try {
                    // A non-numeric id throws NumberFormatException, which is caught, leaving
                    // tubeId at the Drama.Tube default while the other fields are still copied.
                    drama.tubeId = (dramaItem.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
                } catch (e: NumberFormatException) {
                }
                drama.coverUrl = dramaItem.coverUrl
                drama.tubeName = dramaItem.dramaName
                drama.description = dramaItem.recommendation
                val tube = Drama()
                tube.tube = drama
                res.dramaSourceType = 2
                res.gzKsDrama = tube
                val heat = dramaItem.heatNum
                res.heatNum = if (heat == 0L) DramaItem.hashToId(drama.tubeName.hashCode()) else heat
            }
        }

        return res
    }

    /**
     * Same order and size as the input, with one sourceType applied to every element.
     */
    fun toDramaItems(
        sourceType: Int,
        dramaItems: List<DramaModels.DramaEpisodes.DramaItem>
    ): List<DramaItem> {
        val result = mutableListOf<DramaItem>()
        for (item in dramaItems) {
            result.add(toDramaItem(sourceType, item))
        }

        return result
    }

    /**
     * 设置标签的UI
     * @param tag 类型 0 不隐藏，其他值隐藏
     */
    fun applyTipStyle(view: TextView, tag: Int, text: String) {
        // With tag 0 the text is set at once on the calling thread, and only the styling is
        // posted; any other tag posts just the hiding.
        if (tag == 0) {
            view.text = text


            // Equality match against four decoded labels in order; text matching none of them gets
            // the default style.
            when (text) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    ThreadHelper.postToMainThread {
                        styleTip1(view)
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    ThreadHelper.postToMainThread {
                        styleTip2(view)
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    ThreadHelper.postToMainThread {
                        styleTip3(view)
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    ThreadHelper.postToMainThread {
                        styleTip4(view)
                    }
                }
                else -> {
                    ThreadHelper.postToMainThread {
                        styleDefaultTip(view)
                    }
                }
            }
        } else {
            ThreadHelper.postToMainThread {
                hideTextView(view)
            }
        }
    }

    private fun hideTextView(view: TextView) {
        view.visibility = GONE
    }

    private fun hideView(view: View) {
        view.visibility = GONE
    }

    /**
     * Each styleTip helper sets a background drawable and a color parsed by Color.parseColor, then
     * sets VISIBLE, so a view hidden by an earlier call shows again.
     */
    private fun styleTip1(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_1)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = VISIBLE
    }

    private fun styleTip2(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_2)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = VISIBLE
    }

    private fun styleTip3(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_3)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = VISIBLE
    }

    private fun styleTip4(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_4)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = VISIBLE
    }

    private fun styleDefaultTip(view: TextView) {
        view.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_default
        )
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = VISIBLE
    }

    /**
     * 设置排名标签UI
     */
    fun showRankBadge(view: View, position: Int) {
        // Positions 0, 1 and 2 get the first three badges; any other position, including
        // negatives, is hidden with GONE.
        when (position) {
            0 -> {
                ThreadHelper.postToMainThread {
                    showNo1Badge(view)
                }
            }

            1 -> {
                ThreadHelper.postToMainThread {
                    showNo2Badge(view)
                }
            }

            2 -> {
                ThreadHelper.postToMainThread {
                    showNo3Badge(view)
                }
            }

            else -> {
                ThreadHelper.postToMainThread {
                    hideView(view)
                }
            }
        }
    }

    private fun showNo1Badge(view: View) {
        // Visibility is restored before the background is set, so a badge hidden for an earlier
        // position reappears.
        view.visibility = VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no1_bg)
    }

    private fun showNo2Badge(view: View) {
        view.visibility = VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no2_bg)
    }

    private fun showNo3Badge(view: View) {
        view.visibility = VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no3_bg)
    }
}
