package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaDetailCallback
import unnamed.DramaItem
import unnamed.LifecycleController

class InnerDramaPlayPresenter(var view: DramaDetailCallback?) : LifecycleController {

    fun requestDramaDetail(requestId: String) {
        // The DataCenter result, possibly null, goes straight to the view; once destroy has run,
        // view is null and the result is dropped.
        DataCenter.getInstance().requestDramaDetail(requestId) { it: DramaItem? ->
            //直接回调更新数据
            view?.requestDramaDetailResult(it)
        }
    }

    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        // Clearing the reference lets pending detail callbacks finish without reaching a destroyed
        // view.
        view = null
    }

}
