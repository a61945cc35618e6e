/*
 * Shows a reward dialog with experience and balance figures, and reports where its reward images
 * sit on screen to a close callback. onStart reads the UserInfo4 from data and picks the title art
 * and button text. It starts a three-second auto-close for new users. When getBalanceInfo calls
 * back, it switches between a ticket-plus-red-pocket layout and an experience-only layout.
 * ticketRect, redPocketRect and closeCallback are shared by onPreShow, the click handlers and
 * onClose: each exit path stores a callback before calling dismiss(), and onClose measures the
 * visible layout and passes both rects to that callback.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.BaseDialog
import unnamed.UserInfo4
import unnamed.DimensionUtils
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog2(activity: Activity) : BaseDialog(activity) {

    /** The balance that [setData] handed in. */
    private fun getUserInfo(): UserInfo4? = data as? UserInfo4
    private var titleImage: ImageView? = null
    private var successOverTitleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicket2Image: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var container: ViewGroup? = null
    private var aniContainer: ViewGroup? = null

    private var expNumTv: TextView? = null
    private var expUnitTv: TextView? = null
    private var expUnit2Tv: TextView? = null
    private var expNum2Tv: TextView? = null
    private var balanceNumTv: TextView? = null
    private var balanceUnitTv: TextView? = null

    private var ticketTitleTv: TextView? = null
    private var balanceDescTv: TextView? = null
    private var autoCloseTimeTv: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var goTv: TextView? = null

    /**
     * Window rect of the ticket image as [x, y, width, height]. It is taken from moveTicketImage,
     * or from moveTicket2Image when the experience-only group is visible, and is null while the
     * view has no size.
     */
    private var ticketRect: IntArray? = null
    /**
     * Same [x, y, width, height] form for redPocketImage. It is refreshed only while
     * gExpBalanceGroup is visible; otherwise it keeps its earlier value.
     */
    private var redPocketRect: IntArray? = null
    /**
     * Receives the red pocket rect first and the ticket rect second; which builder fills it
     * depends on how the dialog was left.
     */
    private var closeCallback: ((redPocketRect: IntArray?, ticketRect: IntArray?) -> Unit)? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Looked up on first access and then cached; its visibility decides which images get measured.
     */
    private val gExpBalanceGroup by lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }
    private val gExpGroup by lazy {
        findViewById<Group>(R.id.g_exp)
    }

    /**
     * 启动倒计时
     */
    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any earlier timer first keeps a repeated onStart from running two countdowns
        // that would each dismiss.
        countdownDisposable?.dispose()
        // Ticks start at 0 at once, then come once a second on the io scheduler, with the label
        // updated on the main thread.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count ->
                autoCloseTimeTv?.text =
                    "${3 - count}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The label shows 3, 2, 1 and then 0 at count 3, about three seconds in, which is
                // when the timer stops and the cancel path runs.
                if (count >= 3) {
                    countdownDisposable?.dispose()
                    dismissWithResult()
                }
            }
    }

    override fun getLayoutRes(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

    override fun initViews() {
        super.initViews()
        // Back presses and outside touches do not close the dialog, so it is left through the
        // close button, the go button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)

        expNumTv = findViewById(R.id.tv_exp_num)
        expUnitTv = findViewById(R.id.tv_exp_unit)
        expUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Tv = findViewById(R.id.tv_exp_unit2)
        expUnit2Tv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Tv = findViewById(R.id.tv_exp_num2)
        balanceNumTv = findViewById(R.id.tv_balance_num)
        balanceUnitTv = findViewById(R.id.tv_balance_unit)
        balanceUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ticketTitleTv = findViewById(R.id.tv_tickect_title)
        balanceDescTv = findViewById(R.id.tv_balance_desc)

        autoCloseTimeTv = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setUserVisible(false)
        aniContainer = findViewById(R.id.fl_ani)

        goTv = findViewById(R.id.iv_go)
        goTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 设置点击事件
        goTv?.setOnClickListener {
            onGoClick(it)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            onCloseClick(it)
        }

        // moveTicket2Image and redPocketImage both get the experience drawable, while
        // moveTicketImage gets the red pocket drawable.
        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(v: View?) {
        balanceView?.visibility = View.INVISIBLE
        dismissWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onGoClick(v: View?) {
        // Calls dismiss() directly rather than dismissWithResult, which would replace this confirm
        // callback with the cancel one.
        closeCallback = buildConfirmCallback()
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onPreShow() {
        super.onPreShow()
        // Views that have not been laid out yet have zero size, so getRect may return null here,
        // and the rects stay null until onClose measures again.
        if (gExpBalanceGroup?.visibility == View.VISIBLE) {
            if (moveTicketImage != null) {
                ticketRect = getRect(moveTicketImage!!)
            }
            if (redPocketImage != null) {
                redPocketRect = getRect(redPocketImage!!)
            }
        }
        // Checked after the balance group, so when this group is visible moveTicket2Image's rect
        // replaces any ticket rect taken above.
        if (gExpGroup?.visibility == View.VISIBLE) {
            if (moveTicket2Image != null) {
                ticketRect = getRect(moveTicket2Image!!)
            }
        }
        val userInfo = getUserInfo()
        // Only signed users get the balance animation; it is attached to aniContainer with the
        // rects measured just above.
        if (userInfo != null && userInfo.isSigned) {
            aniContainer?.let {
                balanceView?.onAttachView(it, ticketRect, redPocketRect, userInfo)
            }
        }
    }

    /**
     * 获取View的位置和大小。
     * @param view 目标View。
     * @return 包含View左上角x坐标、y坐标、宽度和高度的int数组，如果View的宽或高不大于0，则为null。
     */
    private fun getRect(view: View): IntArray? {
        val location = IntArray(2)
        // A zero width or height means the view has not been measured yet; returning null lets
        // callers pass on "no position".
        return if (view.width > 0 && view.height > 0) {
            // The coordinates are relative to the view's window, not to the screen.
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height) // 左上角x坐标、左上角y坐标、宽度、高度
        } else {
            null // 视图尚无尺寸
        }
    }

    /**
     * Used by the close button and the countdown; the go button stores its own callback instead.
     */
    private fun dismissWithResult() {
        closeCallback = buildCancelCallback()
        dismiss()
    }

    override fun onClose() {
        // Stops the countdown so it cannot call dismissWithResult again after closing.
        countdownDisposable?.dispose()
        // Measured again because the getBalanceInfo callback may have switched the layout since
        // onPreShow.
        if (gExpBalanceGroup?.visibility == View.VISIBLE) {
            if (moveTicketImage != null) {
                ticketRect = getRect(moveTicketImage!!)
            }
            if (redPocketImage != null) {
                redPocketRect = getRect(redPocketImage!!)
            }
        }

        if (gExpGroup?.visibility == View.VISIBLE) {
            if (moveTicket2Image != null) {
                ticketRect = getRect(moveTicket2Image!!)
            }
        }

        // Invoked before super.onClose, with redPocketRect first; if no button or timer has set a
        // callback, nothing is invoked.
        closeCallback?.invoke(redPocketRect, ticketRect)
        super.onClose()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without a UserInfo4 in data, none of the countdown, titles or reward figures are set up.
        val userInfo = getUserInfo() ?: return
        if (userInfo.isNewUser) {
            autoCloseTimeTv?.let {
                it.visibility = View.VISIBLE
                startCountdown()
            }
        } else {
            autoCloseTimeTv?.visibility = View.GONE
        }
        DataCenter.instance.getEpisodeBalance { balance ->
            val exp = (balance * DataCenter.instance.getDramaLevel(userInfo.vipInfo)).toInt()
            balanceDescTv?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${exp}" + ""
        }

        // isSigned is tested before fromDramaOver, so a signed user gets the 205-wide title2 art
        // even when fromDramaOver is also true.
        if (userInfo.isSigned) {
            titleImage?.apply {
                layoutParams.width = DimensionUtils.getDimensionPixelSize2(
                    R.dimen.gz_dp_205
                )
                layoutParams.height = DimensionUtils.getDimensionPixelSize2(
                    R.dimen.gz_dp_40
                )
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                // The layout params are changed in place, so requestLayout is needed for the new
                // size to take effect.
                requestLayout()
            }
            goTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.INVISIBLE
        } else if (userInfo.fromDramaOver) {
            titleImage?.apply {
                layoutParams.width = DimensionUtils.getDimensionPixelSize2(
                    R.dimen.gz_dp_175
                )
                layoutParams.height = DimensionUtils.getDimensionPixelSize2(
                    R.dimen.gz_dp_40
                )
                setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                requestLayout()
            }
            goTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.VISIBLE
        } else {
            titleImage?.apply {
                layoutParams.width = DimensionUtils.getDimensionPixelSize2(
                    R.dimen.gz_dp_205
                )
                layoutParams.height = DimensionUtils.getDimensionPixelSize2(
                    R.dimen.gz_dp_40
                )
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }
            goTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.INVISIBLE
        }

        // The callback ignores its argument and decides from the awardBalance of the userInfo
        // captured above.
        DataCenter.instance.getBalanceInfo {
            // A zero or negative award shows the experience-only layout, and any positive award
            // shows the ticket, red pocket and balance layout. ticketTitleTv is hidden either way.
            if (userInfo.awardBalance <= 0.0) {
                moveTicketImage?.visibility = View.INVISIBLE
                redPocketImage?.visibility = View.INVISIBLE
                balanceNumTv?.visibility = View.INVISIBLE
                balanceUnitTv?.visibility = View.INVISIBLE
                ticketTitleTv?.visibility = View.INVISIBLE
                gExpBalanceGroup?.visibility = View.INVISIBLE
                expUnitTv?.visibility = View.INVISIBLE
                expNumTv?.visibility = View.INVISIBLE
                gExpGroup?.visibility = View.VISIBLE
                moveTicket2Image?.visibility = View.VISIBLE
                expNum2Tv?.visibility = View.VISIBLE
                expUnit2Tv?.visibility = View.VISIBLE
            } else {
                ticketTitleTv?.visibility = View.INVISIBLE
                moveTicket2Image?.visibility = View.INVISIBLE
                gExpGroup?.visibility = View.INVISIBLE
                expNum2Tv?.visibility = View.INVISIBLE
                expUnit2Tv?.visibility = View.INVISIBLE
                gExpBalanceGroup?.visibility = View.VISIBLE
                moveTicketImage?.visibility = View.VISIBLE
                redPocketImage?.visibility = View.VISIBLE
                balanceNumTv?.visibility = View.VISIBLE
                balanceUnitTv?.visibility = View.VISIBLE
                expUnitTv?.visibility = View.VISIBLE
                expNumTv?.visibility = View.VISIBLE
            }
            // Both expNum2Tv and balanceNumTv show awardExp, while expNumTv shows token; an
            // awardExp of 50 reads "+50".
            expNum2Tv?.text = "+" + userInfo.awardExp
            expNumTv?.text = "+" + userInfo.token
            expUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            balanceNumTv?.text = "+" + userInfo.awardExp
            balanceUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
