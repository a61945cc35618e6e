/*
 * Shows two counter rows, a ticket row and a balance row, and animates rewards into them when
 * onAttachView receives a UserInfo4. onAttachView first posts PlayerStopEvent when hasCheckedIn is
 * true, then waits for OperateModeUtil's mode callback. Three cases decide which images, numbers
 * and flight targets the two rows get: modes 4 and 5, a match on the cached withdraw guide codes,
 * and all other modes. For a positive award, playAddAnimation fades a row in, rolls its number
 * from the pre-award value to the total, pulses its icon, lifts a tip and fades the row out again.
 * If a flAni container is given, staggered icons fly from caller-supplied rects onto the rows'
 * icons, shrinking to nothing.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DecimalMath
import unnamed.DimensionUtils
import unnamed.FeedFragmentHost
import unnamed.PlayerStopEvent
import unnamed.StringDecoder
import unnamed.UserInfo4
import unnamed.ViewLocationUtil

class DramaBalanceView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), FeedFragmentHost {

    /**
     * Start offset of each tip view below its resting place; tips slide from translationY dp64 up
     * to 0. Resolved lazily, so the dimension is read once, on first use.
     */
    private val dp64: Float by lazy { DimensionUtils.getDimension2(R.dimen.gz_dp_64) }
    /**
     * Keyed by the view an AnimatorSet drives, either a row container or a tip view. Entries are
     * overwritten on replay but never removed, and onDetachedFromWindow cancels whatever is
     * stored. The fly-in icons added to flAni are not tracked here.
     */
    private val runningAnimators = HashMap<View, AnimatorSet>()

    /**
     * These lookups resolve children of gz_drama_balance_1, which init inflates into this frame;
     * they must not run before that, and the !! throws if the layout lacks the id.
     */
    private val llTicketNum: ViewGroup by lazy { findViewById(R.id.ll_ticket_num)!! }
    private val ivTicketNum: ImageView by lazy { findViewById(R.id.iv_ticket_num)!! }
    private val tvTicketNum: TextView by lazy { findViewById(R.id.tv_ticket_num)!! }
    private val tvTicketNumUnit: TextView by lazy { findViewById(R.id.tv_ticket_num_unit)!! }

    private val llBalanceNum: ViewGroup by lazy { findViewById(R.id.ll_balance_num)!! }
    private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip)!! }
    private val llExpAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip)!! }
    private val ivExpAdd: ImageView by lazy { findViewById(R.id.iv_exp_add)!! }
    private val tvExpAdd: TextView by lazy { findViewById(R.id.tv_exp_add)!! }

    private val tvExpAddUnit: TextView by lazy { findViewById(R.id.tv_exp_add_unit)!! }
    private val tvBalanceAddUnit: TextView by lazy { findViewById(R.id.tv_balance_add_unit)!! }

    private val ivBalanceAdd: ImageView by lazy { findViewById(R.id.iv_balance_add)!! }
    private val ivBalanceNum: ImageView by lazy { findViewById(R.id.iv_balance_num)!! }
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num)!! }
    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit)!! }
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add)!! }

    /**
     * Of these three, only ivAniCenter is read: it becomes the red pocket flight start when
     * hasReceivedReward is set in the withdraw guide case.
     */
    private val ivAniLeft: View by lazy { findViewById(R.id.iv_ani_left)!! }
    private val ivAniRight: View by lazy { findViewById(R.id.iv_ani_right)!! }
    private val ivAniCenter: View by lazy { findViewById(R.id.iv_ani_center)!! }


    /**
     * Inflation has to come first because the lazy findViewById delegates below resolve against
     * the inflated children.
     */
    init {
        inflate(context, R.layout.gz_drama_balance_1, this)
        tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun setUserVisible(b: Boolean) {
    }

    override fun onPageShown() {
    }

    /**
     * ivMoveTickectLocation and ivRedPocketLocation are read as [x, y, width, height] by the
     * flight animations. A flight is skipped when its source rect is null or when its target ends
     * up null. Everything after the EventBus post runs inside the getOperateMode callback, so
     * timing depends on when OperateModeUtil answers.
     */
    override fun onAttachView(flAni: ViewGroup?, ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?, movieTicketBalanceBean: UserInfo4) {
        if (movieTicketBalanceBean.hasCheckedIn) {
            EventBus.getDefault().post(PlayerStopEvent())
        }
        // Kotlin parameters are read-only; this local copy lets the withdraw guide case swap the
        // red pocket flight start for ivAniCenter's location.
        var ivRedPocketLocation = ivRedPocketLocation
        // ivTicketNumPositon is where the ticket or exp icons land and ivBalanceNumPositon is
        // where the red pocket icons land; each branch below either sets them to a view's location
        // or nulls them to cancel that flight.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            var ivTicketNumPositon: IntArray?
            var ivBalanceNumPositon: IntArray?

            /**
             * 渐显.
             */
            fun fadeInAlpha(view: View, animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                view.alpha = value
            }

            /**
             * 缩放.
             */
            fun pulseScale(view: View, animation: ValueAnimator) {
                // Scales the icon v rather than the row container, so only the icon pulses.
                val value = animation.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }

            /**
             * 飞入动画
             */

            fun fadeInTipAlpha(view: View, animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                view.alpha = value
            }


            fun fadeOutAlpha(view: View, animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                view.alpha = value
            }

            fun fadeOutTipAlpha(view: View, animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                view.alpha = value
            }

            fun slideTipY(view: View, animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                view.translationY = value
            }

            // Writes one frame of the rolling number: s1 plus s2 times the animated fraction,
            // computed by DecimalMath, then forced to s1's length so the text width stays steady
            // while it rolls. The unit or tip s3 is appended last.
            fun updateCounterText(s1: String, s2: String, tv: TextView, s3: String, animation: ValueAnimator,) {
                // animatedValue is a Float, so the fraction goes in as its string form, for
                // example "0.5".
                val multiplyToBigDecimal = DecimalMath.multiplyToBigDecimal(s2, animation.animatedValue.toString())
                val tvStr = DecimalMath.addAndFormat(s1,multiplyToBigDecimal.toString())
                // Example: s1 "10", s2 "2", fraction 0.5 gives 10 + 1; if addAndFormat returns
                // "11.00", beh is -2 and the else branch cuts it to "11". A shorter result such as
                // "9.5" for s1 "9.50" has beh 1 and gets one zero, giving "9.50".
                var beh = s1.length - tvStr.length
                var tvStr1 = tvStr
                if (beh > 0) {
                    for (i in 0 until beh){
                        tvStr1 += "0"
                    }
                }else{
                    // Also reached when beh is 0, where the substring keeps the whole string. The
                    // exact, uncut total is written afterwards by TextSetOnEndListener.
                    tvStr1 = tvStr1.substring(0,s1.length)
                }
                tv.text = tvStr1 + s3
            }

            // Plays the reward effect on one row: ll fades, v pulses, tv rolls from startText by
            // endText, and tipView rises. Row timeline from start: fade-in 0–150 ms, roll 0–200
            // ms, two pulses 500–700 ms, fade-out 1800–1950 ms. The tip set runs 400–1600 ms. Both
            // leave their views VISIBLE at alpha 0.
            fun playAddAnimation(ll: View, v: View, tv: TextView, startText: String, endText: String, tipView: View?, tip: String) {
                // Cancelling a set still running on this row keeps two sets from writing the same
                // alpha and text at once. Android calls onAnimationEnd after cancelling a running
                // animator, so the old roll still writes its total before the new one starts.
                val existingAnim: AnimatorSet? = runningAnimators[ll]
                existingAnim?.cancel()

                val animatorSet = AnimatorSet()
                // ll may still be at alpha 0 from an earlier run; fadeIn below takes it from 0
                // back to 1.
                ll.visibility = VISIBLE
                val animators = mutableListOf<Animator>()

                // 0~0.15s 渐显
                val fadeIn = ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener { fadeInAlpha(ll,it) }
                }
                animators.add(fadeIn)

                // 0.5s后缩放
                val pulseScale = ValueAnimator.ofFloat(1f, 1.2f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    startDelay = 500
                    duration = 100
                    addUpdateListener { pulseScale(v,it) }
                }
                animators.add(pulseScale)

                // 0~0.2s 数字滚动
                val amountAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    // The update listener shows length-limited intermediate values; this end
                    // listener then writes the exact sum of startText and endText with tip
                    // appended.
                    addListener(TextSetOnEndListener(startText,endText,tv,tip))
                    addUpdateListener {
                        updateCounterText(startText,endText,tv,tip,it)

                    }
                }
                animators.add(amountAnim)


                // 1.8s后消失
                val fadeOut = ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    // Starts after the roll and both pulses are done, leaving the total on screen
                    // for about 1.6 s.
                    startDelay = 1800
                    duration = 150
                    addUpdateListener { fadeOutAlpha(ll,it) }
                }
                animators.add(fadeOut)
                // All four children start together; their own startDelay values build the
                // timeline.
                animatorSet.playTogether(animators)
                // Stored before start so a later call on the same row, or detaching, can cancel
                // it.
                runningAnimators[ll] = animatorSet
                animatorSet.start()

                // 依次执行的飞入动画（如果提供 tipView）
                tipView?.let { tv ->
                    tv.alpha = 0f
                    // Inside this block tv is the tip view, shadowing the number TextView
                    // parameter. The tip is put in its start pose now so it stays hidden and
                    // lowered during the 400 ms delay.
                    tv.visibility = VISIBLE
                    tv.translationY = dp64
                    val prevTipAnim = runningAnimators[tv]
                    prevTipAnim?.cancel()

                    val tipAnimatorSet = AnimatorSet()

                    // 1. 渐显
                    val tipFadeIn = ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { fadeInTipAlpha(tv,it) }
                    }


                    // 2. 从下往上移动
                    val tipMoveUp = ValueAnimator.ofFloat(dp64, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        addUpdateListener { slideTipY(tv,it) }
                    }

                    // 3. 渐隐
                    val tipFadeOut = ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { fadeOutTipAlpha(tv,it) }
                    }

                    // Runs one after another: fade in 100 ms, rise by dp64 over 1000 ms, fade out
                    // 100 ms.
                    tipAnimatorSet.playSequentially(tipFadeIn, tipMoveUp, tipFadeOut)
                    tipAnimatorSet.startDelay = 400
                    runningAnimators[tv] = tipAnimatorSet
                    tipAnimatorSet.start()
                }
            }
            // In modes 4 and 5 the ticket row shows the red pocket balance and the balance row
            // shows exp; other modes show movie tickets on the ticket row unless the cached
            // withdraw guide matches one of the listed codes.
            if (mode != 4 && mode != 5) {

                // Crossed defaults: the red pocket lands on ivTicketNum and the ticket icon on
                // ivBalanceNum. The inner else keeps them, because there the ticket row carries
                // the red pocket; the inner if re-locates both straight.
                ivBalanceNumPositon = ViewLocationUtil.ViewLocator.locate(ivTicketNum)
                ivTicketNumPositon = ViewLocationUtil.ViewLocator.locate(ivBalanceNum)

                val keys = DataCenter.getInstance().getCachedWithdrawGuide()
                // None of the five UserUtil checks match, so the ticket row keeps movie tickets
                // and the balance row shows userId as its total with token as the award.
                if (!UserUtil.isCode1102(keys) && !UserUtil.isCode1103(keys) && !UserUtil.isCode1107(keys) && !UserUtil.isCode1106(keys) && !UserUtil.isCode1104(keys)) {
                    ivTicketNumPositon = ViewLocationUtil.ViewLocator.locate(ivTicketNum)
                    ivBalanceNumPositon = ViewLocationUtil.ViewLocator.locate(ivBalanceNum)
                    tvBalanceNum.text = "${movieTicketBalanceBean.userId}"
                    tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvBalanceAdd.text = "+${movieTicketBalanceBean.token}"
                    tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    tvExpAdd.text = "+${movieTicketBalanceBean.awardMovieTicket}"
                    tvExpAddUnit.visibility = VISIBLE
                    tvTicketNum.text = "${movieTicketBalanceBean.currMovieTicket - movieTicketBalanceBean.awardMovieTicket}"
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    if (movieTicketBalanceBean.awardMovieTicket > 0) {
                        // Rolls from currMovieTicket − awardMovieTicket by awardMovieTicket: with
                        // 12 and 2 the row first shows "10" and ends at "12". llExpAddTip rises
                        // with the "+2" text set above.
                        playAddAnimation(llTicketNum, ivTicketNum, tvTicketNum, "${(movieTicketBalanceBean.currMovieTicket - movieTicketBalanceBean.awardMovieTicket)}", "${movieTicketBalanceBean.awardMovieTicket}", llExpAddTip, "")
                    } else {
                        // No ticket award, so no ticket icons fly in.
                        ivTicketNumPositon = null
                    }
                    if (movieTicketBalanceBean.awardBalance > 0.0) {
                        // The check reads awardBalance while the roll uses token, starting from
                        // userId − token as formatted by DecimalMath.formatDouble and adding token
                        // back.
                        playAddAnimation(llBalanceNum, ivBalanceNum, tvBalanceNum, DecimalMath.formatDouble(DecimalMath.subtractToBigDecimal(movieTicketBalanceBean.userId, movieTicketBalanceBean.token).toDouble()), movieTicketBalanceBean.token, llBalanceAddTip, "")
                    } else {
                        // No balance award, so no red pocket icons fly in.
                        ivBalanceNumPositon = null
                    }
                } else {
                    // Withdraw guide case: the ticket row takes the red pocket images and the
                    // userId and token values, while the balance row is not touched in this call.
                    // Only the red pocket can fly, landing on ivTicketNum through the crossed
                    // default.
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    tvTicketNum.text = "${movieTicketBalanceBean.userId}"
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvExpAdd.text = "+${movieTicketBalanceBean.token}"
                    tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ivTicketNumPositon = null
                    if (movieTicketBalanceBean.awardBalance > 0.0) {
                        playAddAnimation(llTicketNum, ivTicketNum, tvTicketNum, DecimalMath.formatDouble(DecimalMath.subtractToBigDecimal(movieTicketBalanceBean.userId, movieTicketBalanceBean.token).toDouble()), movieTicketBalanceBean.token, llExpAddTip, "")
                    } else {
                        ivBalanceNumPositon = null
                    }
                    if (movieTicketBalanceBean.hasReceivedReward) {
                        // The red pocket flight then starts from ivAniCenter instead of the
                        // caller's rect; that view's width and height also size the flying icon.
                        ivRedPocketLocation = ViewLocationUtil.ViewLocator.locate(ivAniCenter)
                    }
                }

            } else {
                // Same crossed targets as the other modes' default: exp icons land on ivBalanceNum
                // and red pockets on ivTicketNum, matching the rows' roles here.
                ivBalanceNumPositon = ViewLocationUtil.ViewLocator.locate(ivTicketNum)
                ivTicketNumPositon = ViewLocationUtil.ViewLocator.locate(ivBalanceNum)

                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                tvTicketNum.text = "${movieTicketBalanceBean.userId}"
                tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvExpAdd.text = "+${movieTicketBalanceBean.token}"
                tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
                ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)
                tvBalanceAdd.text = "+${movieTicketBalanceBean.awardExp}"
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                // Exp before the award: with userExp 150 and awardExp 30 the row shows "120" and
                // rolls to "150".
                tvBalanceNum.text = "${movieTicketBalanceBean.userExp - movieTicketBalanceBean.awardExp}"
                tvBalanceNumUnit.text = ""
                tvBalanceAddUnit.text = ""

                if (movieTicketBalanceBean.awardExp > 0L) {
                    playAddAnimation(llBalanceNum, ivBalanceNum, tvBalanceNum, "${movieTicketBalanceBean.userExp - movieTicketBalanceBean.awardExp}", "${movieTicketBalanceBean.awardExp}", llBalanceAddTip, "")
                }else{
                    // In these modes ivTicketNumPositon is the exp target, so without an exp award
                    // no exp icons fly.
                    ivTicketNumPositon = null
                }
                if (movieTicketBalanceBean.awardBalance > 0.0) {
                    playAddAnimation(llTicketNum, ivTicketNum, tvTicketNum, DecimalMath.formatDouble(DecimalMath.subtractToBigDecimal(movieTicketBalanceBean.userId, movieTicketBalanceBean.token).toDouble()), movieTicketBalanceBean.token, llExpAddTip, "")
                }else{
                    ivBalanceNumPositon = null
                }
            }

            // Flights run only when the caller passes a container; the icons are added to flAni
            // itself.
            flAni?.apply {
                // Adds one flying icon for each source and target pair that is non-null. The icon
                // is sized by the source rect, and its coordinates are applied directly as
                // translations from flAni's top-left. It moves until centered on the target while
                // shrinking to scale 0.
                fun startIvMoveTickectBalanceAni(startDelay: Long) {
                    if (ivMoveTickectLocation != null && ivTicketNumPositon != null) {
                        // The ticket flight waits for a second mode callback to choose its image,
                        // movie ticket or exp, so it can start later than the red pocket flight.
                        // The !! on ivTicketNumPositon is needed because a captured var cannot be
                        // smart cast inside a lambda.
                        OperateModeUtil.getInstance().getOperateMode { operateMode ->
                            val iv = ImageView(context)
                            val lp = FrameLayout.LayoutParams(ivMoveTickectLocation[2], ivMoveTickectLocation[3])
                            iv.scaleType = ImageView.ScaleType.FIT_XY
                            if (operateMode != 4 && operateMode != 5) {
                                iv.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                            }else{
                                iv.setImageResource(R.drawable.hh_drama_detail_exp)
                            }
                            addView(iv, lp)
                            val startX = ivMoveTickectLocation[0].toFloat()
                            // Centers the source-sized icon on the target: target x 300, width 40
                            // and source width 80 give endX 300 − (80 − 40) / 2 = 280, so the
                            // icon's center at 320 meets the target's center. Scaling pivots on
                            // the view center, so the shrink ends there too.
                            val endX = ivTicketNumPositon!![0] - (ivMoveTickectLocation[2] - ivTicketNumPositon!![2]) / 2f
                            val startY = ivMoveTickectLocation[1].toFloat()
                            val endY = ivTicketNumPositon!![1] - (ivMoveTickectLocation[3] - ivTicketNumPositon!![3]) / 2f
                            iv.translationX = startX
                            iv.translationY = startY
                            val animatorSet = AnimatorSet()
                            val items = mutableListOf<Animator>()

                            val animX = ValueAnimator.ofFloat(startX, endX).apply {
                                // Only x overshoots, so the icon swings past the target sideways
                                // before settling while y moves linearly.
                                interpolator = OvershootInterpolator()
                                duration = 800
                                addUpdateListener { iv.translationX = it.animatedValue as Float }
                            }
                            items.add(animX)
                            val animY = ValueAnimator.ofFloat(startY, endY).apply {
                                interpolator = LinearInterpolator()
                                duration = 800
                                addUpdateListener { iv.translationY = it.animatedValue as Float }
                            }

                            items.add(animY)
                            val animScale = ValueAnimator.ofFloat(1f, 0f).apply {
                                interpolator = LinearInterpolator()
                                duration = 800
                                addUpdateListener {
                                    val factor = it.animatedValue as Float
                                    iv.scaleX =factor
                                    iv.scaleY=factor
                                }
                            }
                            items.add(animScale)
                            animatorSet.playTogether(items)
                            animatorSet.startDelay = startDelay
                            animatorSet.start()
                        }
                    }
                    // Same flight for the red pocket, but with a fixed image, 500 ms instead of
                    // 800 ms, and no callback to wait for. ivRedPocketLocation is a captured var,
                    // hence the !!.
                    if (ivRedPocketLocation != null && ivBalanceNumPositon != null) {
                        val iv = ImageView(context)
                        val lp = FrameLayout.LayoutParams(ivRedPocketLocation!![2], ivRedPocketLocation!![3])
                        iv.scaleType = ImageView.ScaleType.FIT_XY
                        iv.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        addView(iv, lp)
                        val startX = ivRedPocketLocation!![0].toFloat()
                        val endX = ivBalanceNumPositon!![0].toFloat() - (ivRedPocketLocation!![2] - ivBalanceNumPositon!![2]) / 2f
                        val startY = ivRedPocketLocation!![1].toFloat()
                        val endY = ivBalanceNumPositon!![1].toFloat() - (ivRedPocketLocation!![3] - ivBalanceNumPositon!![3]) / 2f
                        iv.translationX = startX
                        iv.translationY = startY
                        val animatorSet = AnimatorSet()
                        val items = mutableListOf<Animator>()

                        val animX = ValueAnimator.ofFloat(startX, endX).apply {
                            interpolator = OvershootInterpolator()
                            duration = 500
                            addUpdateListener { iv.translationX = it.animatedValue as Float }
                        }
                        items.add(animX)
                        val animY = ValueAnimator.ofFloat(startY, endY).apply {
                            interpolator = LinearInterpolator()
                            duration = 500
                            addUpdateListener { iv.translationY = it.animatedValue as Float }
                        }

                        items.add(animY)
                        val animScale = ValueAnimator.ofFloat(1f, 0f).apply {
                            interpolator = LinearInterpolator()
                            duration = 500
                            addUpdateListener {
                                val factor = it.animatedValue as Float
                                iv.scaleX =factor
                                iv.scaleY=factor
                            }
                        }
                        items.add(animScale)
                        animatorSet.playTogether(items)
                        animatorSet.startDelay = startDelay
                        animatorSet.start()
                    }
                }

                // Finished icons stay in flAni at scale 0; this clears those from earlier calls
                // before new ones are added.
                removeAllViews()
                // Three calls give up to three icons per flight, starting 0, 100 and 200 ms after
                // their flight is set up.
                startIvMoveTickectBalanceAni(0)
                startIvMoveTickectBalanceAni(100)
                startIvMoveTickectBalanceAni(200)
            }
        }
    }

    /**
     * Reports the back press as not handled by this view.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every stored set; sets that already finished are unaffected by cancel.
        runningAnimators.forEach { it.value.cancel() }
    }

    override fun refresh() {
    }

    /**
     * Writes the final value of a number roll: the DecimalMath sum of startText and endText plus
     * unitStr, without the length limit that updateCounterText applies.
     */
    class TextSetOnEndListener(private val startText:String,private val endText:String,private val tv:TextView,private val unitStr:String):AnimatorListenerAdapter(){
        @SuppressLint("")
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            val totalText = DecimalMath.addAndFormat(startText,endText)
            tv.text = totalText+unitStr
        }
    }
}
