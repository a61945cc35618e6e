/*
 * Fetches the balance from DataCenter and passes it to the attached view; once destroy clears the
 * view, later results are dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BalanceInfoCallback
import unnamed.LifecycleController

class DramaKSHomePresenter :LifecycleController {
    var mView:BalanceInfoCallback? = null
        private set

    override fun destroy() {
        mView = null
    }

    override fun pause() {
    }

    override fun resume() {

    }

    fun setView(view: BalanceInfoCallback?){
        mView = view
    }

    /**
     * The view is read when the callback runs, not when the request is made.
     */
    fun requestBalanceInfo(){
        DataCenter.getInstance().getBalanceInfo {
            mView?.balanceInfoCallback(it)
        }
    }
}
