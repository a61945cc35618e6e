package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseDialog
import unnamed.DimensionUtils
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog3 : BaseDialog {

    private var container: ViewGroup? = null
    private var moveTicketImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var successOverTitle: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var balanceDescText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    private var goButton: TextView? = null
    private var dramaBalanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null
    private var ticketRect: IntArray? = null
    private var startRect: IntArray? = null
    private var onDismissCallback: ((IntArray?, IntArray?) -> Unit)? = null
    private var countdownDisposable: Disposable? = null

    // Counts down three seconds on the close label, then dismisses the dialog.
    private fun startCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time ->
                autoCloseTimeText?.text = (3 - time).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (time >= 3) {
                    countdownDisposable?.dispose()
                    dismissWithResult()
                }
            }
    }

    private fun dismissWithResult() {
        onDismissCallback = buildCancelCallback()
        dismiss()
    }

    private fun getViewRect(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }

    constructor(activity: Activity) : super(activity)

    override fun onPrepare() {
        super.onPrepare()
        moveTicketImage?.let { ticketRect = getViewRect(it) }
        val userInfo = userInfo ?: return
        if (userInfo.isVip) {
            aniContainer?.let { container ->
                dramaBalanceView?.onAttachView(container, null, ticketRect, userInfo)
            }

        }
        if (userInfo.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf()) ) {
            aniContainer?.let { container ->
                dramaBalanceView?.onAttachView(container, null, ticketRect, userInfo)
            }
        }


    }

    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog3

    override fun onInitView() {
        super.onInitView()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect2)
        val expUnitTextView = findViewById<TextView>(R.id.tv_exp_unit2)
        expUnitText = expUnitTextView
        expUnitTextView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        val autoCloseTimeTextView = findViewById<TextView>(R.id.auto_close_time_tv)
        autoCloseTimeText = autoCloseTimeTextView
        autoCloseTimeTextView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        dramaBalanceView = findViewById(R.id.drama_balance_view)
        dramaBalanceView?.setUserVisible(false)
        aniContainer = findViewById(R.id.fl_ani)
        val goButtonView = findViewById<TextView>(R.id.iv_go)
        goButton = goButtonView
        goButtonView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        goButton?.setOnClickListener {
            onDismissCallback = buildConfirmCallback()
            dramaBalanceView?.setVisibility(View.INVISIBLE)
            dismiss()
        }
        val closeButton = findViewById<View>(R.id.iv_close)
        closeButton?.setOnClickListener {
            dramaBalanceView?.setVisibility(View.INVISIBLE)
            dismissWithResult()
        }
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onDismissed() {
        countdownDisposable?.dispose()
        moveTicketImage?.let { ticketRect = getViewRect(it) }
        onDismissCallback?.invoke(startRect, ticketRect)
        super.onDismissed()
    }

    override fun onStart() {
        super.onStart()
        val userInfo = userInfo ?: return
        DataCenter.getInstance().getEpisodeBalance { data ->
            balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (DataCenter.getInstance().getDramaLevel(userInfo.vipInfo) * data).toInt() + ""
        }
        if (userInfo.fromDramaOver) {
            titleImage?.let { imageView ->
                imageView.layoutParams.width = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_175)
                imageView.layoutParams.height = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_40)
                imageView.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                imageView.requestLayout()
            }
            goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            successOverTitle?.setVisibility(View.VISIBLE)
        } else {
            titleImage?.let { imageView ->
                imageView.layoutParams.width = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_205)
                imageView.layoutParams.height = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_40)
                imageView.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                imageView.requestLayout()
            }
            if (userInfo.isVip) {
                goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            successOverTitle?.setVisibility(View.INVISIBLE)
        }
        DataCenter.getInstance()
            .getBalanceInfo {
                moveTicketImage?.setVisibility(View.VISIBLE)
                expNumText?.setVisibility(View.VISIBLE)
                expUnitText?.setVisibility(View.VISIBLE)
                expNumText?.text = "+" + userInfo.token
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
    }
}
