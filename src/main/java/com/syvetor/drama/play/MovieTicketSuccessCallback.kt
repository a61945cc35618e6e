/*
 * Reacts to the code returned after a movie ticket exchange by updating the play screen: it plays
 * the balance view animation, asks the presenter for the latest ticket balance and, when the
 * source type is 1, posts RefreshEvent(1) on EventBus. invoke first builds the balance lambda,
 * then either calls it at once with null locations and returns, or hands it to
 * AddMovieTicketSuccessStep2 inside the success dialog. Inside balance, the operate mode, the
 * cached withdraw guide code and a nickname comparison decide the next step: an ad layout, a
 * CPOnSPage page, the level-up dialog runnable or a plain refresh. The UserInfo4 bean is shared
 * and mutated along the way (hasReceivedReward, hasCheckedIn, unlockInfo), and the activity stores
 * the episode and the bean for later use.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.EmptyCallback
import unnamed.NamedRecord
import unnamed.PageSource
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo4

/**
 * 兑换看剧券成功回调
 */
class MovieTicketSuccessCallback(
    private val movieTicketBalanceBean: UserInfo4,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
):Function1<String?,Unit> {
    /**
     * The code may be null. When the code is neither a keyword nor a marker in DataCenter and
     * currMovieTicket is 0, nothing happens at all: no dialog, no refresh and no animation.
     */
    override fun invoke(code: String?) {
        // A keyword code takes the keyword branch further down. A marker code, or any code once
        // currMovieTicket is nonzero, takes the else branch.
        if (DataCenter.instance.containsKeyword(code) || DataCenter.instance.containsMarker(code) || movieTicketBalanceBean.currMovieTicket != 0) {
            // balance only runs when it is called, either below with (null, null) or later from
            // AddMovieTicketSuccessStep2. The two IntArray arguments are passed unchanged to
            // dramaBalanceView.onAttachView as the ticket and red packet positions, so either may
            // be null.
            val balance : (IntArray?,IntArray?)-> Unit = { moveTicketLocation,redPocketLocation->
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    if (mode != 4 && mode != 5) {
                        // Modes other than 4 and 5 choose their path from the withdraw guide code
                        // that DataCenter has cached, not from the code passed to invoke.
                        val netCode = DataCenter.instance.getCachedWithdrawGuide()
                        // Only codes 1102 and 1104 can lead to the ad layout path. Any other code
                        // falls to the else branch, which animates the balance and refreshes at
                        // once.
                        if (UserUtil.isCode1102(netCode) || UserUtil.isCode1104(netCode)) {
                            val nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // The ad path is taken only when the bean's nickname equals this
                            // decoded value. Otherwise the balance animation plays at once.
                            if (movieTicketBalanceBean.nickname == nickName) {
                                // The loading indicator stays up until the listener's onCreate or
                                // onMessage hides it.
                                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                // The activity keeps the episode so that it is still at hand after
                                // the ad layout finishes.
                                activity.isWithdrawGuideTest3CurrentEpisode = episode
                                // The same refresh step is repeated in onResult, onMessage and
                                // onDestroy, so it runs on whichever of these callbacks the
                                // listener receives. If more than one of them fires, the ticket
                                // balance is requested more than once.
                                val callback : CPOnSPage.DramaListener = object : CPOnSPage.DramaListener(){
                                    // Hides the loading indicator once the layout has been
                                    // created. The refresh waits for a later callback.
                                    override fun onCreate() {
                                        super.onCreate()
                                        activity.hideLoading()
                                    }

                                    // Each refresh posts RefreshEvent(1) only for source type 1,
                                    // but it always asks the presenter to reload the ticket
                                    // balance for this episode and bean.
                                    override fun onResult(record: NamedRecord?) {
                                        super.onResult(record)
                                        //账户提现金额
                                        if (activity.dramaSourceType == 1) EventBus.getDefault()
                                            .post(RefreshEvent(1))
                                        //请求最新账户余额
                                        val presenter =
                                            activity.presenter as DramaPlayPresenter
                                        presenter.requestUserMovieTicket(
                                            episode,
                                            movieTicketBalanceBean
                                        )

                                    }

                                    // onMessage also hides the loading indicator, because this
                                    // path can end without onCreate having run.
                                    override fun onMessage(message: String?) {
                                        super.onMessage(message)
                                        activity.hideLoading()
                                        //账户提现金额
                                        if (activity.dramaSourceType == 1) EventBus.getDefault()
                                            .post(RefreshEvent(1))
                                        //请求最新账户余额
                                        val presenter =
                                            activity.presenter as DramaPlayPresenter
                                        presenter.requestUserMovieTicket(
                                            episode,
                                            movieTicketBalanceBean
                                        )

                                    }

                                    // Refreshes again when the layout is destroyed, so the balance
                                    // is reloaded even if onResult and onMessage never ran.
                                    override fun onDestroy() {
                                        super.onDestroy()
                                        //账户提现金额
                                        if (activity.dramaSourceType == 1) EventBus.getDefault()
                                            .post(RefreshEvent(1))
                                        //请求最新账户余额
                                        val presenter =
                                            activity.presenter as DramaPlayPresenter
                                        presenter.requestUserMovieTicket(
                                            episode,
                                            movieTicketBalanceBean
                                        )

                                    }

                                }
                                // The cast throws ClassCastException if the presenter is not a
                                // DramaPlayPresenter; every refresh in this class depends on this
                                // cast.
                                val presenter = activity.presenter as DramaPlayPresenter
                                // The refresh now waits for the listener callbacks, so no balance
                                // animation plays on this path.
                                presenter.showLayoutAdDefault(activity,callback)
                            } else {
                                //账户提现余额增加
                                activity.dramaBalanceView.onAttachView(
                                    activity.flAni,
                                    moveTicketLocation,
                                    redPocketLocation,
                                    movieTicketBalanceBean
                                )
                                //账户提现金额
                                if (activity.dramaSourceType == 1) EventBus.getDefault()
                                    .post(RefreshEvent(1))
                                //请求最新账户余额
                                val presenter = activity.presenter as DramaPlayPresenter
                                presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                            }
                        } else {
                            // This is the default path for modes other than 4 and 5: animate at
                            // the given locations, post the event for source type 1, then request
                            // the new balance.
                            activity.dramaBalanceView.onAttachView(
                                activity.flAni,
                                moveTicketLocation,
                                redPocketLocation,
                                movieTicketBalanceBean
                            )
                            //账户提现金额
                            if (activity.dramaSourceType == 1) EventBus.getDefault()
                                .post(RefreshEvent(1))
                            //请求最新账户余额
                            val presenter = activity.presenter as DramaPlayPresenter
                            presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                        }
                    }else{
                        // Modes 4 and 5 first look up the current maximum withdraw info for this
                        // bean, and all later work runs inside its callback.
                        DataCenter.instance.findCurrentMaxWithdrawInfo(movieTicketBalanceBean
                        ) { info ->
                            if (info != null) {
                                // Both runnables are set on the same upLevelDramaDialog object,
                                // which is read twice. They receive the activity, bean and
                                // episode, so closing the dialog or pressing its confirm button
                                // can continue the flow.
                                val dialog = activity.upLevelDramaDialog
                                dialog.closeRunnable = (
                                    SuccessDialogCallback2(
                                        activity,
                                        movieTicketBalanceBean,
                                        episode
                                    )
                                )
                                val upDialog = activity.upLevelDramaDialog
                                upDialog.iSeeRunnable = (
                                    SuccessDialogCallback3(
                                        activity,
                                        episode,
                                        movieTicketBalanceBean
                                    )
                                )
                                // The dialog is filled with the info before its display runnable
                                // is scheduled below.
                                activity.upLevelDramaDialog.refreshWithdrawInfo(info)
                                // Any pending post of the dialog runnable is removed first, so
                                // each branch below schedules it from a clean state.
                                ThreadHelper.removeFromMain(activity.upLevelDramaDialogRunnable)
                                val nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // When the nickname matches, the level-up dialog runnable is
                                // scheduled only after the CPOnSPage page reports back, and no
                                // balance animation plays.
                                if (movieTicketBalanceBean.nickname == nickName) {
                                    // Each of the three callbacks removes and re-posts the
                                    // runnable, so however the page ends, the dialog runnable is
                                    // scheduled again with a 1 ms delay.
                                    CPOnSPage.start(activity,PageSource.default,object : EmptyCallback() {
                                        override fun onMessage(m: String?) {
                                            super.onMessage(m)
                                            ThreadHelper.removeFromMain(activity.upLevelDramaDialogRunnable)
                                            // The 1 ms delay posts the runnable to the main thread
                                            // almost at once, after the current callback has
                                            // returned.
                                            ThreadHelper.postToMainDelayed(activity.upLevelDramaDialogRunnable, 1L)
                                        }

                                        override fun onResult(data: NamedRecord?) {
                                            super.onResult(data)
                                            ThreadHelper.removeFromMain(activity.upLevelDramaDialogRunnable)
                                            ThreadHelper.postToMainDelayed(activity.upLevelDramaDialogRunnable, 1L)
                                        }

                                        override fun onDestroy() {
                                            super.onDestroy()
                                            ThreadHelper.removeFromMain(activity.upLevelDramaDialogRunnable)
                                            ThreadHelper.postToMainDelayed(activity.upLevelDramaDialogRunnable, 1L)
                                        }
                                    })

                                } else {
                                    // When the nickname does not match, the balance animation
                                    // starts first and the dialog runnable follows 800 ms later.
                                    activity.dramaBalanceView.onAttachView(
                                        activity.flAni,
                                        moveTicketLocation,
                                        redPocketLocation,
                                        movieTicketBalanceBean
                                    )
                                    // The runnable is removed and re-posted here as well, so only
                                    // this 800 ms post is scheduled from this branch.
                                    ThreadHelper.removeFromMain(activity.upLevelDramaDialogRunnable)
                                    ThreadHelper.postToMainDelayed(
                                        activity.upLevelDramaDialogRunnable,
                                        800
                                    )
                                }
                            } else {
                                //账户提现金额
                                val nickName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // With no withdraw info, the flow matches the non-4/5 ad path
                                // above when the nickname matches: loading, stored episode, ad
                                // layout and a refresh from the listener callbacks.
                                if (movieTicketBalanceBean.nickname == nickName) {
                                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    activity.isWithdrawGuideTest3CurrentEpisode = episode
                                    val callback : CPOnSPage.DramaListener = object : CPOnSPage.DramaListener(){
                                        override fun onCreate() {
                                            super.onCreate()
                                            activity.hideLoading()
                                        }

                                        override fun onResult(record: NamedRecord?) {
                                            super.onResult(record)
                                            //账户提现金额
                                            if (activity.dramaSourceType == 1) EventBus.getDefault()
                                                .post(RefreshEvent(1))
                                            //请求最新账户余额
                                            val presenter =
                                                activity.presenter as DramaPlayPresenter
                                            presenter.requestUserMovieTicket(
                                                episode,
                                                movieTicketBalanceBean
                                            )

                                        }

                                        override fun onMessage(message: String?) {
                                            super.onMessage(message)
                                            activity.hideLoading()
                                            //账户提现金额
                                            if (activity.dramaSourceType == 1) EventBus.getDefault()
                                                .post(RefreshEvent(1))
                                            //请求最新账户余额
                                            val presenter =
                                                activity.presenter as DramaPlayPresenter
                                            presenter.requestUserMovieTicket(
                                                episode,
                                                movieTicketBalanceBean
                                            )

                                        }

                                        override fun onDestroy() {
                                            super.onDestroy()
                                            //账户提现金额
                                            if (activity.dramaSourceType == 1) EventBus.getDefault()
                                                .post(RefreshEvent(1))
                                            //请求最新账户余额
                                            val presenter =
                                                activity.presenter as DramaPlayPresenter
                                            presenter.requestUserMovieTicket(
                                                episode,
                                                movieTicketBalanceBean
                                            )

                                        }

                                    }
                                    val presenter = activity.presenter as DramaPlayPresenter
                                    presenter.showLayoutAdDefault(activity,callback)
                                } else {
                                    // When the guide shows, the bean is marked as checked in and
                                    // linked to this episode, and the activity stores it as
                                    // lastLockMovieTicketBalanceBean. On this branch only the
                                    // animation runs, with no event and no balance request.
                                    if (activity.withdrawGuideTest8ShowGuide()) {
                                        // These two fields are set before onAttachView, so the
                                        // balance view sees the updated bean.
                                        movieTicketBalanceBean.hasCheckedIn = true
                                        movieTicketBalanceBean.unlockInfo = episode
                                        activity.lastLockMovieTicketBalanceBean =
                                            movieTicketBalanceBean
                                        //账户提现余额增加
                                        activity.dramaBalanceView.onAttachView(
                                            activity.flAni,
                                            moveTicketLocation,
                                            redPocketLocation,
                                            movieTicketBalanceBean
                                        )
                                    } else {
                                        //账户提现余额增加
                                        activity.dramaBalanceView.onAttachView(
                                            activity.flAni,
                                            moveTicketLocation,
                                            redPocketLocation,
                                            movieTicketBalanceBean
                                        )
                                        //账户提现金额
                                        if (activity.dramaSourceType == 1) EventBus.getDefault()
                                            .post(RefreshEvent(1))
                                        //请求最新账户余额
                                        val presenter =
                                            activity.presenter as DramaPlayPresenter
                                        // Without the guide, this ends like the default path:
                                        // animation, the event for source type 1, then the balance
                                        // request.
                                        presenter.requestUserMovieTicket(
                                            episode,
                                            movieTicketBalanceBean
                                        )
                                    }

                                }
                            }

                        }

                    }
                }
            }

            // Keyword codes whose cached guide code is not 6, 8, 10 or 14 skip this block and
            // reach the success dialog after the if/else.
            if (DataCenter.instance.containsKeyword(code)) {
                val netCode = DataCenter.instance.getCachedWithdrawGuide()
                // For guide codes 6, 8, 10 and 14 the dialog is skipped. The bean is marked as
                // having received its reward, and balance runs at once with no locations.
                if (UserUtil.isCode6(netCode) || UserUtil.isCode8(netCode) ||
                    UserUtil.isCode10(netCode) || UserUtil.isCode14(
                        netCode
                    )
                ) {
                    // When the guide shows, the event and the balance request are skipped here.
                    // The balance lambda still decides what follows.
                    if (activity.withdrawGuideTest8ShowGuide()) {
                        // The flag is set before onAttachView so the view reads the updated bean.
                        movieTicketBalanceBean.hasReceivedReward = true
                        activity.dramaBalanceView.onAttachView(
                            activity.flAni,
                            null,
                            null,
                            movieTicketBalanceBean
                        )
                        // Null locations are passed through balance to onAttachView, so any
                        // animation it starts has no start or end positions.
                        balance(null, null)
                    } else {
                        //账户提现金额
                        if (activity.dramaSourceType == 1) EventBus.getDefault()
                            .post(RefreshEvent(1))
                        //请求最新账户余额
                        val presenter = activity.presenter as DramaPlayPresenter
                        // Without the guide, the balance request is sent before the flag is set
                        // and the view is attached. Then balance runs its own branch, which may
                        // request the balance again.
                        presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                        movieTicketBalanceBean.hasReceivedReward = true
                        activity.dramaBalanceView.onAttachView(
                            activity.flAni,
                            null,
                            null,
                            movieTicketBalanceBean
                        )
                        // Both branches end by calling balance, so the operate-mode logic runs on
                        // every path of this keyword block.
                        balance(null, null)
                    }
                    // The return skips the success dialog, so balance is not handed to
                    // AddMovieTicketSuccessStep2 as well.
                    return
                }
            } else {
                // This branch covers marker codes and nonzero balances that are not keywords. It
                // also uses the cached guide code rather than the code passed in.
                val netCode = DataCenter.instance.getCachedWithdrawGuide()
                // Guide codes 1103, 1107 and 1106 refresh and animate at once, in the same order
                // as the keyword branch without the guide. Other codes fall through to the success
                // dialog.
                if (UserUtil.isCode1103(netCode) || UserUtil.isCode1107(netCode) ||
                    UserUtil.isCode1106(netCode)
                ) {
                    //账户提现金额
                    if (activity.dramaSourceType == 1) EventBus.getDefault()
                        .post(RefreshEvent(1))
                    //请求最新账户余额
                    val presenter = activity.presenter as DramaPlayPresenter
                    presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                    movieTicketBalanceBean.hasReceivedReward = true
                    activity.dramaBalanceView.onAttachView(
                        activity.flAni,
                        null,
                        null,
                        movieTicketBalanceBean
                    )
                    // balance runs with no locations, which leads it into the operate-mode
                    // branches described above.
                    balance(null, null)
                    // All other cases continue to the success dialog below. There a null code is
                    // passed on as an empty string, and balance is handed over to be called later.
                    return
                }
            }
            //其他情况
            activity.successMovieTicketDramaDialog(false,
                AddMovieTicketSuccessStep2(movieTicketBalanceBean,code ?: "",activity,episode,balance))

        }
    }
}
