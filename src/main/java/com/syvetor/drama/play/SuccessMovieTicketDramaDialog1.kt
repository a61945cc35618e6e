/*
 * Shows a non-cancelable reward dialog whose layout depends on an operate mode (4 or 5 versus any
 * other value) and on whether the award balance is above zero. onStart reads a UserInfo4 from the
 * dialog's data, waits for balance info, and then makes exactly one of four view groups visible
 * and fills in the award numbers. The close and go buttons each store a callback and then call
 * callDismiss. callDismiss measures where the visible reward images sit in the window and passes
 * those rectangles to the stored callback before the base dismissal runs. initViews must run
 * before onStart and callDismiss, because both rely on the views it looks up.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.BaseDialog
import unnamed.UserInfo4
import unnamed.DecimalMath
import unnamed.DimensionUtils
import unnamed.StringDecoder

/**
 * Every view field starts null and is filled in initViews, so each access goes through a safe call
 * and does nothing if the layout lacks that id.
 */
class SuccessMovieTicketDramaDialog1(activity: Activity) : BaseDialog(activity) {

    /** The balance that [setData] handed in. */
    private fun getUserInfo(): UserInfo4? = data as? UserInfo4

    /**
     * In modes 4 and 5, initViews swaps the drawables on these images, so the field names no
     * longer match what the images show.
     */
    private var successOverTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicketImage2: ImageView? = null
    private var redPocketImage: ImageView? = null

    /**
     * Views ending in 2 belong to the groups shown when awardBalance is zero or below; the others
     * belong to the balance groups.
     */
    private var tickectNumView: TextView? = null
    private var tickectNum2View: TextView? = null
    private var tickectTitle2View: TextView? = null
    private var tickectDesc2View: TextView? = null

    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var expUnit2View: TextView? = null
    private var expNum2View: TextView? = null

    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var tickectDescView: TextView? = null
    private var tickectTitleView: TextView? = null
    private var container: ViewGroup? = null
    private var goView: TextView? = null
    /**
     * Four ints from getRect for the ticket-side image, or null if the view had no size or was
     * never measured; the value stays set between dismissals unless it is overwritten.
     */
    private var ticketRect: IntArray? = null
    /**
     * Measured only when a balance group is visible, so it stays null or keeps its last value in
     * the zero-balance layouts.
     */
    private var redPocketRect: IntArray? = null
    /**
     * Set by the go or close click just before callDismiss, which invokes it; a dismissal started
     * any other way finds it null and skips the invoke.
     */
    private var callback: ((ticketRect: IntArray?, redPocketRect: IntArray?) -> Unit)? = null

    // x, y in window coordinates plus width and height, or null while the view has no size
    private fun getRect(view: View): IntArray? {
        // For example, a 120×80 view whose top-left corner is at window position (40, 300) gives
        // [40, 300, 120, 80]. A view that has not been laid out yet, or is GONE, has width 0 and
        // gives null. An INVISIBLE view keeps its size and is still measured.
        val pos = IntArray(2)
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(pos)
            intArrayOf(pos[0], pos[1], view.width, view.height)
        } else null
    }

    /**
     * The layout must provide the ids looked up in initViews and the four lazy groups.
     */
    override fun getLayoutId() = R.layout.gz_drama_success_movie_ticket_drama_dialog

    override fun initViews() {
        super.initViews()
        // Back presses and outside touches do not close the dialog, so the go and close buttons
        // are its own ways out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        tickectNumView = findViewById(R.id.tv_tickect_num)
        tickectNum2View = findViewById(R.id.tv_tickect_num2)
        tickectTitle2View = findViewById(R.id.tv_tickect_title2)
        // These fixed labels are set once here. onStart later overwrites the text of goView,
        // expUnitView and balanceUnitView.
        tickectTitle2View?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tickectDesc2View = findViewById(R.id.tv_tickect_desc2)
        tickectDesc2View?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2View = findViewById(R.id.tv_exp_unit2)
        expUnit2View?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2View = findViewById(R.id.tv_exp_num2)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDescView = findViewById(R.id.tv_balance_desc)
        tickectDescView = findViewById(R.id.tv_tickect_desc)
        tickectDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tickectTitleView = findViewById(R.id.tv_tickect_title)
        tickectTitleView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView = findViewById(R.id.iv_go)
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView?.setOnClickListener {
            // The callback is stored before callDismiss so that callDismiss can invoke it; the
            // analytics click is recorded after dismissal has started.
            callback = buildConfirmCallback()
            callDismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            callback = buildCancelCallback()
            callDismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Modes 4 and 5 put the red-pocket drawable on moveTicketImage and the exp drawable on the
        // other two images, and they use the larger top-margin dimension; every other mode uses
        // the ticket drawables and the smaller margin.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                4, 5 -> {
                    moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
                    redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
                    moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    (moveTicketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                        DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_100)
                    (redPocketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                        DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_100)
                }

                else -> {
                    moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    (moveTicketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                        DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_88)
                    (redPocketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                        DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_88)
                }
            }
        }
    }

    /**
     * Each lazy group is looked up on first access and then cached, including a null result, so it
     * must not be read before the layout has been inflated.
     */
    private val tickectBalanceGroup by lazy {
        findViewById<Group>(R.id.g_tickect_balance)
    }

    private val expBalanceGroup by lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }

    private val expGroup by lazy {
        findViewById<Group>(R.id.g_exp)
    }

    private val tickectGroup by lazy {
        findViewById<Group>(R.id.g_tickect)
    }

    // Records where the reward icons sit on screen and hands those positions to the callback
    override fun callDismiss() {
        // After onStart's balance callback has run, exactly one of the four groups is visible, so
        // only one of these two blocks fills a rectangle. The balance layouts measure both images;
        // the zero-balance layouts measure only moveTicketImage2.
        if (tickectBalanceGroup?.visibility == View.VISIBLE || expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                ticketRect = getRect(it)
            }
            redPocketImage?.let {
                redPocketRect = getRect(it)
            }
        }

        if (tickectGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                ticketRect = getRect(it)
            }
        }
        // In modes 4 and 5 the two rectangles reach the callback in swapped positions, because
        // those modes show swapped drawables. The base dismissal runs inside this callback, after
        // the callback has used the measurements, so the dialog closes only once a mode has been
        // delivered.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                4, 5 -> {
                    callback?.invoke(redPocketRect, ticketRect)
                }

                else -> {
                    callback?.invoke(ticketRect, redPocketRect)
                }
            }
            super.callDismiss()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        // If data is not a UserInfo4, the whole block is skipped and the views keep their layout
        // and initViews defaults.
        super.onStart()
        getUserInfo()?.let { userInfo ->
            if (userInfo.fromDramaOver) {
                // The drama-over title uses a fixed 175 by 40 size in every mode and shows the
                // extra title image; the other path picks the width by mode.
                titleImage?.apply {
                    layoutParams.width = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_175)
                    layoutParams.height = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_40)
                    requestLayout()
                }
                titleImage?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    titleImage?.apply {
                        // The height is the same for all modes; only the width and the drawable
                        // change, and requestLayout applies the new size.
                        layoutParams.height = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_40)
                        when (mode) {
                            4, 5 -> {
                                layoutParams.width = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_205)
                                titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                            }

                            else -> {
                                layoutParams.width = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_142)
                                titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                            }
                        }
                        requestLayout()
                    }
                }
                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // INVISIBLE, not GONE, so the title image keeps its space and the layout does not
                // shift between the two cases.
                successOverTitleImage?.visibility = View.INVISIBLE
            }
            // All visibility and text changes wait for two nested callbacks, so until both
            // deliver, the dialog shows whatever the layout declares.
            DataCenter.getInstance().getBalanceInfo {
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    when (mode) {
                        4, 5 -> {
                            // Zero counts as no balance, so awardBalance 0f takes this branch and
                            // 0.01f takes the other.
                            if (userInfo.awardBalance <= 0f) {
                                //体验金
                                tickectBalanceGroup?.visibility = View.INVISIBLE
                                moveTicketImage?.visibility = View.INVISIBLE
                                redPocketImage?.visibility = View.INVISIBLE

                                balanceNumView?.visibility = View.INVISIBLE
                                balanceUnitView?.visibility = View.INVISIBLE
                                tickectTitleView?.visibility = View.INVISIBLE
                                tickectNumView?.visibility = View.INVISIBLE
                                balanceDescView?.visibility = View.INVISIBLE
                                tickectDescView?.visibility = View.INVISIBLE
                                expBalanceGroup?.visibility = View.INVISIBLE
                                expUnitView?.visibility = View.INVISIBLE
                                expNumView?.visibility = View.INVISIBLE

                                tickectGroup?.visibility = View.INVISIBLE
                                tickectNum2View?.visibility = View.INVISIBLE
                                tickectTitle2View?.visibility = View.INVISIBLE
                                tickectDesc2View?.visibility = View.INVISIBLE
                                // Only expGroup is visible among the four groups in this case, so
                                // callDismiss measures moveTicketImage2 into ticketRect.
                                expGroup?.visibility = View.VISIBLE
                                moveTicketImage2?.visibility = View.VISIBLE
                                expNum2View?.visibility = View.VISIBLE
                                expUnit2View?.visibility = View.VISIBLE
                            } else {
                                //金币
                                tickectBalanceGroup?.visibility = View.INVISIBLE
                                tickectTitleView?.visibility = View.INVISIBLE
                                tickectNumView?.visibility = View.INVISIBLE
                                balanceDescView?.visibility = View.INVISIBLE
                                tickectDescView?.visibility = View.INVISIBLE
                                tickectGroup?.visibility = View.INVISIBLE
                                moveTicketImage2?.visibility = View.INVISIBLE
                                tickectNum2View?.visibility = View.INVISIBLE
                                tickectTitle2View?.visibility = View.INVISIBLE
                                tickectDesc2View?.visibility = View.INVISIBLE
                                expGroup?.visibility = View.INVISIBLE
                                expNum2View?.visibility = View.INVISIBLE
                                expUnit2View?.visibility = View.INVISIBLE

                                // Only expBalanceGroup is visible among the groups here, so
                                // callDismiss measures moveTicketImage and redPocketImage.
                                expBalanceGroup?.visibility = View.VISIBLE
                                moveTicketImage?.visibility = View.VISIBLE
                                redPocketImage?.visibility = View.VISIBLE
                                balanceNumView?.visibility = View.VISIBLE
                                balanceUnitView?.visibility = View.VISIBLE
                                expUnitView?.visibility = View.VISIBLE
                                expNumView?.visibility = View.VISIBLE
                            }
                            // These texts are set whichever branch ran, so hidden views also hold
                            // current values. For example, awardExp 50 and token 3 show "+50" on
                            // both exp-amount views and "+3" on expNumView.
                            expNum2View?.text =  "+" + userInfo.awardExp
                            expNumView?.text = "+" + userInfo.token
                            expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            balanceNumView?.text = "+" + userInfo.awardExp
                            balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }

                        else -> {
                            // The same split as in modes 4 and 5, but this side uses the ticket
                            // groups instead of the exp groups.
                            if (userInfo.awardBalance <= 0f) {
                                tickectBalanceGroup?.visibility = View.INVISIBLE
                                moveTicketImage?.visibility = View.INVISIBLE
                                redPocketImage?.visibility = View.INVISIBLE

                                balanceNumView?.visibility = View.INVISIBLE
                                balanceUnitView?.visibility = View.INVISIBLE
                                tickectTitleView?.visibility = View.INVISIBLE
                                tickectNumView?.visibility = View.INVISIBLE
                                balanceDescView?.visibility = View.INVISIBLE
                                tickectDescView?.visibility = View.INVISIBLE

                                expBalanceGroup?.visibility = View.INVISIBLE
                                expUnitView?.visibility = View.INVISIBLE
                                expNumView?.visibility = View.INVISIBLE

                                expGroup?.visibility = View.INVISIBLE
                                expNum2View?.visibility = View.INVISIBLE
                                expUnit2View?.visibility = View.INVISIBLE
                                // Only tickectGroup is visible among the groups here, so
                                // callDismiss measures moveTicketImage2.
                                tickectGroup?.visibility = View.VISIBLE
                                moveTicketImage2?.visibility = View.VISIBLE

                                tickectNum2View?.visibility = View.VISIBLE
                                tickectTitle2View?.visibility = View.VISIBLE
                                tickectDesc2View?.visibility = View.VISIBLE
                            } else {
                                //金币
                                tickectGroup?.visibility = View.INVISIBLE
                                moveTicketImage2?.visibility = View.INVISIBLE
                                tickectNum2View?.visibility = View.INVISIBLE
                                tickectTitle2View?.visibility = View.INVISIBLE
                                tickectDesc2View?.visibility = View.INVISIBLE
                                expGroup?.visibility = View.INVISIBLE
                                expNum2View?.visibility = View.INVISIBLE
                                expUnit2View?.visibility = View.INVISIBLE

                                expBalanceGroup?.visibility = View.INVISIBLE
                                expUnitView?.visibility = View.INVISIBLE
                                expNumView?.visibility = View.INVISIBLE

                                // Only tickectBalanceGroup is visible among the groups here, so
                                // both balance images are measured on dismissal.
                                tickectBalanceGroup?.visibility = View.VISIBLE
                                moveTicketImage?.visibility = View.VISIBLE
                                redPocketImage?.visibility = View.VISIBLE

                                balanceNumView?.visibility = View.VISIBLE
                                balanceUnitView?.visibility = View.VISIBLE
                                tickectTitleView?.visibility = View.VISIBLE
                                tickectNumView?.visibility = View.VISIBLE
                                balanceDescView?.visibility = View.VISIBLE
                                tickectDescView?.visibility = View.VISIBLE
                            }

                            // Ticket counts have no plus sign, so awardMovieTicket 2 shows "2",
                            // while token 3 on the balance view shows "+3".
                            tickectNumView?.text = "" + userInfo.awardMovieTicket
                            tickectNum2View?.text = "" + userInfo.awardMovieTicket
                            balanceNumView?.text = "+" + userInfo.token
                            balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            // withdrawMinMoney comes from the balance info passed to this
                            // callback, while balance comes from the dialog's UserInfo4.
                            val delta = DecimalMath.subtractDouble(it.withdrawMinMoney, userInfo.balance)
                            // Only a positive delta produces a message, with the formatted delta
                            // placed between two fixed pieces of text.
                            if (delta > 0) {
                                balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatDouble(delta) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            } else {
                                // Zero or a negative delta clears the text, so a message from an
                                // earlier onStart does not stay on screen.
                                balanceDescView?.text = ""
                            }
                        }
                    }
                }
            }
        }
    }
}
