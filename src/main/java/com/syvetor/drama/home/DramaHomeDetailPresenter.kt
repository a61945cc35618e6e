/*
 * Forwards the heat-ordered drama list from DataCenter to the attached view. view is assigned from
 * outside and cleared in destroy, after which late results are dropped.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter

import unnamed.LifecycleController
import unnamed.DramaHomeDetailView

/**
 * 功能定义：
 * 加载热度由高到低的列表
 */
class DramaHomeDetailPresenter : LifecycleController {

    var view : DramaHomeDetailView? = null

    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        view = null
    }

    /**
     * 热度由高到低的影片分组数据
     */
    fun loadAllDramaListByHeatType(){
        DataCenter.getInstance().requestAllDramaListByHeatType(DataCenter.REQUEST_TIMEOUT_MS) {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }
}
