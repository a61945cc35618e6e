/*
 * Handles callbacks from a rewarded ad that unlocks a drama episode. onCreate reports true to
 * onResult and requests the operate mode with a loaded callback. onDestroy grants a movie ticket
 * for the episode. onMessage reports false and sends an error to the page view. onFinish preloads
 * the next unlock ad and requests the operate mode with a showed callback.
 */
package com.syvetor.drama.play

import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AdLoadManager
import unnamed.DramaItem
import unnamed.EmptyCallback
import unnamed.StringDecoder

class WatchUnlockMovieSkitAdListener(private val onResult: (Boolean) -> Unit, private val presenter: DramaPlayPresenter,private val index:Int, private val episodeBean:DramaItem.Episode,
                                     private val adManager: AdLoadManager,
                                     private val awardText:String?, val item: DramaItem
) :
    EmptyCallback() {

    override fun onCreate() {
        super.onCreate()
        onResult.invoke(true)
        OperateModeUtil.getInstance()
            .getOperateMode(UnlockSkitAdLoadedCallback(adManager, presenter))
    }

    override fun onDestroy() {
        super.onDestroy()
        // TextUtils.isEmpty is true for both null and "", so either value takes the plain
        // addMovieTicket path. This means awardText is non-null in the else branch, and the ?: ""
        // fallback there is never used.
        if (TextUtils.isEmpty(awardText)){
           presenter.addMovieTicket(item, index, episodeBean.episodeIndex)
        }else{
           // This branch also passes the ecpm from adManager.onStart() and the reward-video source
           // type.
           presenter.addMovieTicket1102(item, index, episodeBean.episodeIndex, awardText ?: "", adManager.onStart().ecpm.toString(),AInfoAdSourceType.REWARD_VIDEO.type, UnlockSkitAdClosedCallback)
        }
    }

    override fun onMessage(msg: String?) {
        super.onMessage(msg)
        // Failure is reported before the page view receives the error for this index and episode.
        onResult.invoke(false)
        presenter.getPageView()?.addMovieTicketError(StringDecoder.decode(byteArrayOf(), byteArrayOf()),index,episodeBean)

    }

    override fun onFinish() {
        super.onFinish()
        presenter.preloadUnlockAd()
        OperateModeUtil.getInstance()
            .getOperateMode(UnlockSkitAdShowedCallback(presenter))
    }
}
