/*
 * A non-cancelable reward dialog that reads a UserInfo4 from its data. It picks the title image
 * and go-button text by whether the user came from the drama end or is VIP, fills in the token
 * reward and a balance note from DataCenter, and starts a three-second auto-close countdown.
 * onPageShown measures the red pocket image and may hand it, with the user info, to
 * DramaBalanceView for animation inside the animation container. Each exit path (the go button,
 * the close button or the countdown) stores a callback before dismissing. onDismiss then stops the
 * timer, measures the red pocket again and passes the start location and those bounds to that
 * callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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
import unnamed.DecimalMath
import unnamed.DimensionUtils
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog6(activity: Activity) : BaseDialog(activity) {

    /** The balance that [setData] handed in. */
    private fun getUserInfo(): UserInfo4? = data as? UserInfo4

    private var containerView: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var expUnit: TextView? = null
    private var expNum: TextView? = null
    private var balanceDesc: TextView? = null
    private var autoCloseTimeText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var successOverTitleImage: ImageView? = null
    private var animContainer: ViewGroup? = null
    private var goButton: TextView? = null
    /**
     * Holds the running countdown so it can be disposed when it is restarted or when the dialog
     * closes.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Set by whichever exit path runs; onDismiss invokes it with startLocation and
     * redPocketBounds, so it has to be assigned before dismiss() is called.
     */
    private var onDismissCallback: ((IntArray?, IntArray?) -> Unit)? = null
    private var startLocation: IntArray? = null
    /**
     * Window bounds of the red pocket as [x, y, width, height], or null if the view had no size
     * when it was measured.
     */
    private var redPocketBounds: IntArray? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog6
    }

    override fun onInitViews() {
        super.onInitViews()
        // With both flags off, only the close button, the go button or the countdown closes the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_move_tickect2)
        expUnit = findViewById(R.id.tv_exp_unit2)
        expUnit?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        expNum = findViewById(R.id.tv_exp_num2)
        balanceDesc = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setUserVisible(false)
        animContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        goButton?.setOnClickListener { onGoClick(it) }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { onCloseClick(it) }
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // When no UserInfo4 was set as data, nothing is filled in and the auto-close countdown
        // never starts.
        val userInfo = getUserInfo()
        if (userInfo != null) {
            startCountdown()
            if (userInfo.fromDramaOver) {
                titleImage?.let {
                    // The drama-over title uses a 175 by 40 dp image and the normal title a 205 by
                    // 40 dp one; requestLayout applies the changed size.
                    it.layoutParams.width = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    it.requestLayout()
                }
                goButton?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.let {
                    it.layoutParams.width = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                if (userInfo.isVip) {
                    goButton?.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                } else {
                    goButton?.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                }
                // INVISIBLE keeps the view's space, so the layout stays the same in both cases.
                successOverTitleImage?.visibility = View.INVISIBLE
            }

            // The reward and balance views are filled in and made visible only when the balance
            // info arrives, after onStart has returned.
            DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                redPocketImage?.visibility = View.VISIBLE
                expNum?.visibility = View.VISIBLE
                expUnit?.visibility = View.VISIBLE
                expNum?.text = "+${userInfo.token}"
                expUnit?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                val balance = DecimalMath.subtractDouble(balanceInfo.withdrawMinMoney, userInfo.balance)
                // A positive result computed from withdrawMinMoney and the user's balance is shown
                // between two decoded texts; otherwise the note is cleared and hidden but keeps
                // its space.
                if (balance > 0) {
                    balanceDesc?.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + DecimalMath.formatDouble(balance) +
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    balanceDesc?.visibility = View.VISIBLE
                } else {
                    balanceDesc?.text = ""
                    balanceDesc?.visibility = View.INVISIBLE
                }
            }
        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Disposing first keeps a repeated onStart from running two timers that would both dismiss
        // the dialog.
        countdownDisposable?.dispose()
        // Ticks are produced off the main thread and delivered on it, because each tick updates a
        // TextView.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onCountdownTick(it) }
    }

    // Shows the remaining seconds and closes the dialog once three ticks have passed.
    private fun onCountdownTick(tick: Long) {
        // interval(0, 1) emits 0 at once and then 1, 2 and 3 a second apart. The label therefore
        // reads 3, 2, 1, 0, and the dialog closes on the fourth tick, about three seconds after
        // start.
        autoCloseTimeText?.text = (3 - tick).toString() + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        if (tick >= 3) {
            countdownDisposable?.dispose()
            dismissWithCallback()
        }
    }

    override fun onPageShown() {
        super.onPageShown()
        // The bounds are measured here, once the view has been laid out; before layout,
        // getViewBounds returns null.
        redPocketImage?.let { redPocketBounds = getViewBounds(it) }
        val userInfo = getUserInfo()
        if (userInfo != null) {
            // The balance animation is attached into animContainer for VIP users and when the
            // nickname matches a decoded string; redPocketBounds may be null at this point.
            if (userInfo.isVip) {
                animContainer?.let { balanceView?.onAttachView(it, null, redPocketBounds, userInfo) }
            }
            if (userInfo.nickname == StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) {
                animContainer?.let { balanceView?.onAttachView(it, null, redPocketBounds, userInfo) }
            }
        }
    }

    // Returns [x, y, width, height] in window coordinates, or null if the view has no size yet.
    private fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        // Example: a 200 by 120 view at window position (40, 600) gives [40, 600, 200, 120]; a
        // zero width or height gives null.
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        balanceView?.visibility = View.INVISIBLE
        // Ends with the cancel callback, the same as when the countdown runs out.
        dismissWithCallback()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onGoClick(view: View) {
        // The confirm callback is stored before dismiss() so that onDismiss invokes it instead of
        // the cancel one.
        onDismissCallback = buildConfirmCallback()
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun dismissWithCallback() {
        // Shared by the close button and the countdown, so both exits end with the cancel
        // callback.
        onDismissCallback = buildCancelCallback()
        dismiss()
    }

    override fun onDismiss() {
        // Stopping the timer here keeps a later tick from calling dismissWithCallback again after
        // the dialog has closed.
        countdownDisposable?.dispose()
        // Measured again so the callback gets the red pocket's position at close time; the
        // callback runs before super.onDismiss.
        redPocketImage?.let { redPocketBounds = getViewBounds(it) }
        onDismissCallback?.invoke(startLocation, redPocketBounds)
        super.onDismiss()
    }
}
