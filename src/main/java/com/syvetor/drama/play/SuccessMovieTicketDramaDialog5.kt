/*
 * Shows a non-cancelable reward dialog for the UserInfo4 passed in through setData. It picks the
 * title artwork and button text from the signed and drama-over flags, and it shows either an
 * experience-only panel or an experience-plus-balance panel depending on awardBalance. New users
 * also get a three-second auto-close countdown. The calls run in order: initViews finds the views,
 * onStart fills them, and onShow and onDismiss measure the visible reward icons into ticketBounds
 * and redPocketBounds. onDismiss then hands those bounds to pendingCallback, which the go button,
 * the close button or the countdown set just before dismissing.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseDialog
import unnamed.UserInfo4
import unnamed.getDimensionPixelSize
import unnamed.lil11lll

/**
 * 电影票成功弹窗 5
 */
class SuccessMovieTicketDramaDialog5(activity: Activity): BaseDialog(activity) {

    /** The balance that [setData] handed in. */
    private fun getUserInfo(): UserInfo4? = data as? UserInfo4

    private var container: ViewGroup? = null

    private var expUnitView: TextView? = null

    private var expNumView: TextView? = null

    private var autoCloseTimeText: TextView? = null

    private var balanceNumView: TextView? = null

    private var balanceUnitView: TextView? = null

    //经验面板
    private val expGroup by lazy {
        findViewById<Group>(R.id.g_exp)
    }

    //经验与余额面板
    private val expBalanceGroup by lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }

    private var expUnit2View: TextView? = null

    private var ticketTitleView: TextView? = null

    private var expNum2View: TextView? = null

    private var successOverTitleImage: ImageView? = null

    private var titleImage: ImageView? = null

    private var balanceView: DramaBalanceView? = null

    private var moveTicketImage: ImageView? = null

    private var moveTicketImage2: ImageView? = null

    private var redPocketImage: ImageView? = null

    private var goView: TextView? = null

    private var aniContainer: ViewGroup? = null

    private var countDownDisposable: Disposable? = null

    private var balanceDescView: TextView? = null

    /**
     * Set only right before dismiss(): the go button sets the confirm callback, while the close
     * button and the countdown set the cancel one. If the dialog is dismissed any other way, this
     * stays null and no callback runs.
     */
    private var pendingCallback: ((IntArray?, IntArray?) -> Unit)? = null

    /**
     * Each is [x, y, width, height] in window coordinates, as built by computeBounds, or null when
     * the view had no size.
     */
    private var ticketBounds: IntArray? = null
    private var redPocketBounds: IntArray? = null

    /**
     * Measures the icons when the dialog appears so that balanceView can anchor to them. The group
     * visibility depends on the getBalanceInfo callback in onStart, so the bounds may still be
     * null here.
     */
    override fun onShow() {
        super.onShow()

        val expBalanceGroup = findExpBalanceGroup()
        if(expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                ticketBounds = computeBounds(it)
            }
            redPocketImage?.let {
                redPocketBounds = computeBounds(it)
            }
        }

        // Runs after the combined-panel block, so when both groups are visible, ticketBounds ends
        // up taken from moveTicketImage2.
        val expGroup = findExpGroup()
        if(expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                ticketBounds = computeBounds(it)
            }
        }

        val userInfo = getUserInfo()
        // balanceView is attached to aniContainer only when the nickname equals the string
        // lil11lll.li1llI1ll returns, and it receives whatever bounds were measured above.
        if(userInfo?.nickname == lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())) {
            aniContainer?.let {
                balanceView?.onAttachView(it, ticketBounds, redPocketBounds, userInfo)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    override fun initViews() {
        super.initViews()
        // With both cancel paths off, back presses and outside taps cannot close the dialog, so
        // every close goes through a listener below or the countdown, and each of these sets
        // pendingCallback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        expUnitView?.setText(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
        expUnit2View = findViewById(R.id.tv_exp_unit2)
        expUnit2View?.setText(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
        expNum2View = findViewById(R.id.tv_exp_num2)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        balanceUnitView?.setText(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
        ticketTitleView = findViewById(R.id.tv_tickect_title)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setUserVisible(false)
        aniContainer = findViewById(R.id.fl_ani)
        goView = findViewById(R.id.iv_go)
        goView?.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

        goView?.setOnClickListener {
            // The callback must be assigned before dismiss(), because onDismiss invokes it
            // synchronously during the dismissal.
            pendingCallback = buildConfirmCallback()
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            finishWithCallback()
        }

        moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    /**
     * Stops the countdown so that a tick cannot call finishWithCallback on a dialog that is
     * already closing.
     */
    override fun onDismiss() {
        countDownDisposable?.dispose()
        // Measures again because panel visibility may have changed since onShow. If only the
        // experience group is visible, redPocketBounds keeps whatever value it held before.
        val expBalanceGroup = findExpBalanceGroup()
        if(expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                ticketBounds = computeBounds(it)
            }
            redPocketImage?.let {
                redPocketBounds = computeBounds(it)
            }
        }

        val expGroup = findExpGroup()
        if(expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                ticketBounds = computeBounds(it)
            }
        }
        // The red-pocket bounds come first and the ticket bounds second, the reverse of their
        // field order.
        pendingCallback?.invoke(redPocketBounds, ticketBounds)
        super.onDismiss()

    }

    /**
     * Fills the views from the user info. Nothing happens when getUserInfo() returns null.
     */
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val userInfo = getUserInfo()
        if(userInfo != null) {
            if(userInfo.isNewUser){
                autoCloseTimeText?.let {
                    it.visibility = View.VISIBLE
                    // The countdown starts only when the text view exists, so a layout without
                    // auto_close_time_tv never auto-closes.
                    startCountDown()
                }
            }else{
                autoCloseTimeText?.visibility = View.GONE
            }

            // The product is cut to an Int by toInt before it is appended. For example, a level of
            // 1.5 and a balance of 3 would show 4.
            DataCenter.getInstance().getEpisodeBalance { episodeBalance ->
                balanceDescView?.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + (DataCenter.getInstance().getDramaLevel(userInfo.vipInfo) * episodeBalance).toInt() + ""
            }
            // The signed state wins over fromDramaOver when both are true. The signed and normal
            // branches share the 205×40 title image, and only the drama-over branch uses 175×40
            // with the over-title image visible.
            if(userInfo.isSigned) {
                titleImage?.apply {
                    layoutParams.width = getDimensionPixelSize(R.dimen.gz_dp_205)
                    layoutParams.height = getDimensionPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                val userCode = DataCenter.getInstance().getCachedWithdrawGuide()
                val userUtil = UserUtil
                // The button label depends on whether the cached withdraw-guide code passes any of
                // isCode12, isCode13 or isCode14.
                goView?.text = if(userUtil.isCode12(userCode) || userUtil.isCode13(userCode) || userUtil.isCode14(userCode)){
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                }else{
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                }
                successOverTitleImage?.visibility = View.INVISIBLE
            } else if(userInfo.fromDramaOver) {
                //完结弹窗
                titleImage?.apply {
                    layoutParams.width = getDimensionPixelSize(R.dimen.gz_dp_175)
                    layoutParams.height = getDimensionPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                goView?.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                //正常弹窗
                titleImage?.apply {
                    layoutParams.width = getDimensionPixelSize(R.dimen.gz_dp_205)
                    layoutParams.height = getDimensionPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                goView?.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.INVISIBLE
            }

            DataCenter.getInstance().getBalanceInfo {
                // The callback ignores its argument and decides from awardBalance alone. Zero or a
                // negative value shows the experience-only panel, and anything above zero shows
                // the combined panel.
                if(userInfo.awardBalance <= 0.0) {
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumView?.visibility = View.INVISIBLE
                    balanceUnitView?.visibility = View.INVISIBLE
                    ticketTitleView?.visibility = View.INVISIBLE

                    expBalanceGroup?.visibility = View.INVISIBLE
                    expUnitView?.visibility = View.INVISIBLE
                    expNumView?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.VISIBLE

                    moveTicketImage2?.visibility = View.VISIBLE
                    expNum2View?.visibility = View.VISIBLE
                    expUnit2View?.visibility = View.VISIBLE
                }else {
                    ticketTitleView?.visibility = View.INVISIBLE
                    moveTicketImage2?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNum2View?.visibility = View.INVISIBLE
                    expUnit2View?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.VISIBLE

                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE

                    balanceNumView?.visibility = View.VISIBLE
                    balanceUnitView?.visibility = View.VISIBLE
                    expUnitView?.visibility = View.VISIBLE
                    expNumView?.visibility = View.VISIBLE

                }

                // The texts are set in both cases, whichever panel is visible. expNum2View and
                // balanceNumView both show awardExp, and expNumView shows token.
                expNum2View?.text = "+" + userInfo.awardExp
                expNumView?.text = "+" + userInfo.token
                expUnitView?.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                balanceNumView?.text = "+" + userInfo.awardExp
                balanceUnitView?.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            }
        }
    }

    @SuppressLint("")
    private fun startCountDown() {
        // Disposing first keeps a repeated onStart from running two timers that would both call
        // finishWithCallback.
        countDownDisposable?.dispose()
        // The interval emits 0 at once and then 1, 2, 3 once per second. Ticks are produced on the
        // io scheduler and delivered on the main thread, so onCountTick can touch views.
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(){ count ->
                onCountTick(count)
            }
    }

    private fun onCountTick(count: Long) {
        // The tick counts 0, 1, 2 and 3 show as 3, 2, 1 and 0, so the label reaches 0 about three
        // seconds after the start.
        autoCloseTimeText?.text = "${3 - count}" + lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        // At count 3 the subscription is disposed before closing, so no fourth tick arrives. The
        // dialog then closes with the cancel callback, just as the close button does.
        if(count >= 3){
            countDownDisposable?.dispose()
            finishWithCallback()
        }
    }

    private fun findExpGroup(): Group? {
        return expGroup
    }

    private fun findExpBalanceGroup(): Group? {
        return expBalanceGroup
    }

    /**
     * Returns null for a view with zero width or height, for example one not yet laid out. A null
     * entry is what the callback and balanceView receive in that case.
     */
    private fun computeBounds(view: View): IntArray? {
        val location = IntArray(2)
        if(view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }

    private fun finishWithCallback() {
        // Overwrites any earlier callback, so the last close path to fire decides which callback
        // onDismiss invokes.
        pendingCallback = buildCancelCallback()
        dismiss()
    }
}
