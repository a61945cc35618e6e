/*
 * Shows a dialog that cannot be cancelled, with three tappable views: open, double open and close.
 * Each tap stores one of the caller-supplied runnables and dismisses the dialog, and callDismiss
 * then runs the stored runnable after the base dismissal work. Callers set jlEcpm, kpEcpm,
 * addBalance, addBalanceHalf and the runnables, then call show or show2, which differ only in
 * needIvNoWatchA. In onStart, every amount displayed passes through DataCenter.dealShowFanli,
 * whose callback writes the text.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalMath
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.applyGradient

class UnlockDramaDialog3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private val TAG = StringDecoder.decode("", "")


    /**
     * Looked up lazily on first access, so each findViewById runs once; internal visibility lets
     * code in the same module reach tvBalanceNum and tvDouble.
     */
    internal val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    internal val tvDouble by lazy { findViewById<TextView>(R.id.tv_double) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val ivNoWatchA by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }

    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }
    /**
     * Assigned by the caller before showing; a null runnable means that button only dismisses.
     */
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null

    /**
     * Holds whichever action the last tap selected; it stays null if no tap happened, so
     * callDismiss then runs nothing.
     */
    private var runnable: Runnable? = null

    /**
     * The chosen action runs only after super.callDismiss has finished.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int = R.layout.gz_drama_un_lock_drama_dialog6

    override fun init() {
        super.init()
        // Back presses and outside touches are disabled, so in this code the dialog closes only
        // through the three views, each of which selects an action first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()

        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvTitle?.text = StringDecoder.decode("", "")
        tvTitleDesc?.text = StringDecoder.decode("", "")
        tvBalanceNum?.applyGradient(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        tvBalanceNumUnitRight?.applyGradient(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        tvBalanceNumUnitRight?.text = StringDecoder.decode("", "")
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // isEmpty is true for both null and "", so either value takes the request branch and the
        // ecpm fields decide the amounts.
        if (TextUtils.isEmpty(addBalance)) {
            // object1 is used only when jlEcpm is not positive; for example, jlEcpm = 0.0 divides
            // object1, while jlEcpm = 2500.0 ignores it and passes
            // DecimalMath.divideDouble(2500.0, 1000.0) as a string.
            DataCenter.getInstance().requestMinEcpm { object1 ->
                StringDecoder.decode("", "")

                val tvName2 = StringDecoder.decode("", "") + jlEcpm
                // without an ecpm the shown amount is derived from the fetched value
                if (jlEcpm <= 0) {
                    DataCenter.getInstance().dealShowFanli(
                        DecimalMath.divideStrings(object1, StringDecoder.decode("", "")).toString()
                    ) {
                        tvBalanceNum?.text = it


                    }

                } else {
                    DataCenter.getInstance().dealShowFanli(
                        DecimalMath.divideDouble(jlEcpm, 1000.0)
                            .toString()
                    ) {
                        tvBalanceNum?.text = it


                    }
                }
                if (!needIvNoWatchA) {
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                }
                val tvName = StringDecoder.decode("", "") + kpEcpm
                // A kpEcpm of 0.0 or below sets fixed text directly and skips dealShowFanli.
                if (kpEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode("", "")
                } else {
                    DataCenter.getInstance().dealShowFanli(
                        DecimalMath.divideDouble(kpEcpm, 1000.0)
                            .toString()
                    ) {
                        // show sets needIvNoWatchA to true, giving the plain callback value; show2
                        // sets it to false, so the value is passed through divideStringScaled with
                        // scale 4 and then formatNumber.
                        if (needIvNoWatchA) {
                            tvDouble?.text = StringDecoder.decode("", "") + it + ""
                        } else {
                            tvDouble?.text = StringDecoder.decode("", "") + DecimalMath.formatNumber(
                                DecimalMath.divideStringScaled(
                                    it,
                                    StringDecoder.decode("", ""),
                                    4
                                )
                            ) + ""
                        }
                    }
                }
            }
        } else {
            StringDecoder.decode("", "")
            val tvName2 = StringDecoder.decode("", "") + addBalance
            // In this branch addBalance is non-empty, so the let block always runs and fills
            // tvBalanceNum.
            addBalance?.let {
                DataCenter.getInstance().dealShowFanli(it) { value ->
                    tvBalanceNum?.text = value
                }
            }
            if (!needIvNoWatchA) {
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
            }
            StringDecoder.decode("", "")
            val tvName = StringDecoder.decode("", "") + addBalanceHalf
            // A null addBalanceHalf leaves tvDouble with whatever text it already had.
            addBalanceHalf?.let {
                DataCenter.getInstance().dealShowFanli(it) { value ->
                    tvDouble?.text = StringDecoder.decode("", "") + value + ""
                }
            }
        }
        // Runs on every start in both branches, whatever needIvNoWatchA holds; INVISIBLE keeps the
        // view's layout space.
        ivNoWatchA?.visibility = View.INVISIBLE
    }

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * Sets the flag before calling show(), so onStart, which runs as the dialog starts, reads the
     * current value.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true

        show()
    }

    internal var needIvNoWatchA = true
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false

        show()
    }

    /**
     * Read only in onStart, so these must be assigned before show or show2 to affect the amounts
     * displayed.
     */
    var jlEcpm = 0.0
    var kpEcpm = 0.0
    var addBalance: String? = null
    var addBalanceHalf: String? = null
}
