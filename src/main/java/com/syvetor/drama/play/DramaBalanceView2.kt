/*
 * Shows a header bar with a balance, a ticket or level count, the user avatar and a withdraw
 * entry, and animates rewards flying into it. The host drives it through the FeedFragmentHost
 * callbacks. onAttachView shows or hides the check-in guide and then calls applyAwardInfo, which
 * fills the texts, starts count-up pulses through playCountAnim and launches staggered flying
 * icons through playFlyAnim. Count and tip animator sets are kept per view in animators, so
 * restarting one view cancels its old set, and detaching cancels all of them. refresh reloads
 * balance, tickets and profile and wires the clicks, which are gated by withdrawEnabled and
 * canOpen.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.DecimalMath
import unnamed.DeviceRiskChecker
import unnamed.DimensionUtils
import unnamed.FeedFragmentHost
import unnamed.GlideProvider
import unnamed.StringDecoder
import unnamed.UserInfo4
import unnamed.ViewCornerInfo
import unnamed.ViewLocationUtil

/**
 * Inflates its own layout in init, so every lazy findViewById below resolves against that layout.
 * The lazy views must only be read after inflate has run.
 */
class DramaBalanceView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), FeedFragmentHost {

    /**
     * The withdraw click opens a screen only while this is true. It is set only by setUserVisible.
     */
    private var canOpen = true

    /**
     * Keys are either a count container or its "+N" tip. Storing a new set under a key that
     * already has a running set first cancels the old one in playCountAnim. Entries are never
     * removed, so the map holds at most one set per view.
     */
    private val animators = HashMap<View, AnimatorSet>()
    /**
     * Starting downward offset for the rising "+N" tips. Each tip animates from this value back to
     * 0.
     */
    private val dp64: Float by lazy { DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_64).toFloat() }
    /**
     * Created once on the first hint and then reused. removeCallbacks matches by identity, so
     * reusing it lets a later onPageShown cancel the pending fade-out.
     */
    private var hideRunnable: Runnable? = null
    /**
     * Set by refresh from the loaded profile: true only when unionId is non-empty. While false,
     * tapping the avatar asks for a profile refresh.
     */
    private var withdrawEnabled = false

    /**
     * Pixel sizes for the next-withdraw digit images: '.' is dp7 wide, every other character dp14,
     * and all are dp22 high.
     */
    private val dp7 = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_7)
    private val dp14 = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_14)
    private val dp22 = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_22)

    /**
     * Each lookup uses !!, so reading one of these before inflate, or with a layout missing the
     * id, throws a NullPointerException.
     */
    private val ivAniLeft: View by lazy {
        findViewById(R.id.iv_ani_left)!!
    }

    private val ivAniRight: View by lazy {
        findViewById(R.id.iv_ani_right)!!
    }

    private val fingerGuideView: LottieAnimationView by lazy {
        findViewById(R.id.finger_guide_view)!!
    }

    private val balanceNumView: View by lazy {
        findViewById(R.id.v_balance_num)!!
    }

    private val balanceNumLayout: ViewGroup by lazy {
        findViewById(R.id.ll_balance_num)!!
    }

    private val guideView2: GuideView2 by lazy {
        findViewById(R.id.guide_view2)!!
    }

    private val nextWithdrawHintMiddle: LinearLayout by lazy {
        findViewById(R.id.ll_next_withdraw_hint_middle)!!
    }

    private val nextWithdrawHintLayout: ViewGroup by lazy {
        findViewById(R.id.rl_next_withdraw_hint)!!
    }

    private val nextWithdrawHintRight: TextView by lazy {
        findViewById(R.id.tv_next_withdraw_hint_right)!!
    }

    private val nextWithdrawHintLeft: TextView by lazy {
        findViewById(R.id.tv_next_withdraw_hint_left)!!
    }

    private val ticketTitle: TextView by lazy {
        findViewById(R.id.tv_ticket_title)!!
    }

    private val withdrawalsText: TextView by lazy {
        findViewById(R.id.withdrawals)!!
    }

    private val userHeadIcon: ImageView by lazy {
        findViewById(R.id.user_head_iv)!!
    }

    private val balanceAddText: TextView by lazy {
        findViewById(R.id.tv_balance_add)!!
    }

    private val balanceNumText: TextView by lazy {
        findViewById(R.id.tv_balance_num)!!
    }

    private val balanceNumUnit: TextView by lazy {
        findViewById(R.id.tv_balance_num_unit)!!
    }

    private val balanceNumIcon: ImageView by lazy {
        findViewById(R.id.iv_balance_num)!!
    }

    private val balanceAddIcon: ImageView by lazy {
        findViewById(R.id.iv_balance_add)!!
    }

    private val balanceAddUnit: TextView by lazy {
        findViewById(R.id.tv_balance_add_unit)!!
    }

    private val expAddText: TextView by lazy {
        findViewById(R.id.tv_exp_add)!!
    }

    private val expAddIcon: ImageView by lazy {
        findViewById(R.id.iv_exp_add)!!
    }

    private val expAddTip: View by lazy {
        findViewById(R.id.ll_exp_add_tip)!!
    }

    private val balanceAddTip: View by lazy {
        findViewById(R.id.ll_balance_add_tip)!!
    }

    private val ticketTitleNumText: TextView by lazy {
        findViewById(R.id.tv_ticket_num)!!
    }

    private val ticketTitleNumIcon: ImageView by lazy {
        findViewById(R.id.iv_ticket_num)!!
    }

    private val ticketTitleNum: ViewGroup by lazy {
        findViewById(R.id.ll_ticket_num)!!
    }



    /**
     * Pairs balanceNumLayout with four dimension values (8, 26, 8, 26 dp in pixels). showGuideAnim
     * passes this to guideView2.attachToDrama.
     */
    private val animHolder: ViewCornerInfo by lazy {
        ViewCornerInfo(
            balanceNumLayout,
            intArrayOf(
                DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_8),
                DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_26),
                DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_8),
                DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_26)
            )
        )
    }

    init {
        // This must run first: the lines after it read lazy views that only exist once the layout
        // is inflated.
        inflate(context, R.layout.gz_drama_balance_2, this)
        // The result arrives in a callback. Mode 5 uses INVISIBLE, so the ticket count keeps its
        // space in the layout; any other mode shows it. applyAwardInfo later forces it VISIBLE
        // whenever awardExp is positive.
        OperateModeUtil.getInstance().getOperateMode {
            if(it == 5) {
                ticketTitleNum.visibility = View.INVISIBLE
            } else {
                ticketTitleNum.visibility = View.VISIBLE
            }
        }
        // The unit and label texts are set once here. applyAwardInfo and refresh set the two unit
        // texts again.
        balanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawalsText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        nextWithdrawHintLeft.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        nextWithdrawHintRight.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Pulses icon and, when oldText is non-empty, counts numText from oldText up to oldText plus
     * newText. With an addTip it also raises a "+N" tip. Both sets start when this is called and
     * are stored in animators under container and addTip.
     */
    private fun playCountAnim(
        container: View,
        icon: View,
        numText: TextView?,
        oldText: String,
        newText: String,
        addTip: View?,
        unit: String
    ) {
        val oldSet = animators[container]
        // Cancelling first stops a quick second call from running two count-ups on the same text
        // at once.
        oldSet?.cancel()

        val animatorSet = AnimatorSet()
        val animator1 = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            interpolator = LinearInterpolator()
            // repeatCount 1 plays the 1→1.2→1 pulse twice at 100 ms each. The start delay applies
            // once, so the icon pulses from 500 ms to 700 ms.
            repeatCount = 1
            startDelay = 500
            duration = 100
            addUpdateListener {
                icon.scaleX = it.animatedValue as Float
                icon.scaleY = it.animatedValue as Float
            }
        }

        val animator2 = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                // The final text is the full, unpadded sum. Its length may therefore differ from
                // the in-between frames, which are forced to oldText's length.
                override fun onAnimationEnd(animation: Animator) {
                    if (!TextUtils.isEmpty(oldText)) {
                        // For the exp call, oldText is empty and numText is null, so only the icon
                        // and tip animate.
                        numText?.text = DecimalMath.addAndFormat(oldText, newText) + unit
                    }
                }
            })
            addUpdateListener {
                if (!TextUtils.isEmpty(oldText)) {
                    // Each frame adds newText × fraction to oldText. For oldText "12.50", newText
                    // "0.30" and fraction 0.5, the sum is 12.65 before formatting.
                    var sumText = DecimalMath.addAndFormat(
                        oldText,
                        DecimalMath.multiplyToBigDecimal(
                            newText,
                            it.animatedValue.toString()
                        ).toString()
                    )
                    // pad or cut the running sum to the length of the starting text
                    val suffixLength = oldText.length - sumText.length
                    // If addAndFormat returned "12.6" against a five-character oldText, one "0" is
                    // added to give "12.60". A longer result such as "12.650" is cut to "12.65".
                    // When the lengths are equal, substring returns the whole string.
                    if (suffixLength > 0) {
                        for (i in 0 until suffixLength) {
                            sumText += "0"
                        }
                    } else {
                        sumText = sumText.substring(0, oldText.length)
                    }
                    numText?.text = sumText + unit
                }
            }
        }
        // The count runs immediately for 200 ms, while the pulse waits 500 ms. The set therefore
        // ends at 700 ms.
        animatorSet.playTogether(animator1, animator2)
        animators[container] = animatorSet
        animatorSet.start()

        if (addTip != null) {
            // The tip is reset to invisible and lowered before the 400 ms start delay, so it never
            // shows at its old spot while waiting.
            addTip.alpha = 0f
            addTip.visibility = View.VISIBLE
            addTip.translationY = dp64
            // Tip sets are keyed by the tip view, so they are cancelled apart from the container's
            // set.
            val tipSet = animators[addTip]
            tipSet?.cancel()

            val animatorSet2 = AnimatorSet()
            val animator3 = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    addTip.alpha = it.animatedValue as Float
                }
            }

            val animator4 = ValueAnimator.ofFloat(dp64, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener {
                    addTip.translationY = it.animatedValue as Float
                }
            }

            val animator5 = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    addTip.alpha = it.animatedValue as Float
                }
            }

            // Fade in for 100 ms, rise for 1000 ms, then fade out for 100 ms. After the 400 ms
            // delay the tip is gone about 1600 ms after the call. It stays VISIBLE at alpha 0
            // afterwards.
            animatorSet2.playSequentially(animator3, animator4, animator5)
            animatorSet2.startDelay = 400
            animators[addTip] = animatorSet2
            animatorSet2.start()
        }
    }

    /**
     * Each IntArray is read as [x, y, width, height]: x and y become translations in parentView,
     * and width and height become the icon size. There are two independent flights: source to
     * ticket, run only when both are non-null, and reward source to destination. Icons are added
     * to parentView and not removed here; applyAwardInfo clears the container before the next
     * batch.
     */
    private fun playFlyAnim(
        sourceLoc: IntArray?,
        rewardSourceLoc: IntArray?,
        ticketLoc: IntArray?,
        targetView: ViewGroup,
        parentView: ViewGroup,
        destLoc: IntArray?,
        delay: Long
    ) {
        if (sourceLoc != null && ticketLoc != null) {
            // The icon is built inside the operate-mode callback, so delay counts from when that
            // callback runs, not from this call.
            OperateModeUtil.getInstance().getOperateMode {
                val icon = ImageView(targetView.context)
                val params = FrameLayout.LayoutParams(sourceLoc[2], sourceLoc[3])
                icon.scaleType = ImageView.ScaleType.FIT_XY
                // Modes 4 and 5 fly the exp image; every other mode flies the ticket image.
                if(it == 4 || it == 5) {
                    icon.setImageResource(R.drawable.hh_drama_detail_exp)
                } else {
                    icon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }
                parentView.addView(icon, params)
                val startX = sourceLoc[0].toFloat()
                val startY = sourceLoc[1].toFloat()
                // This centres the source-sized icon over the target. For example, a target at x
                // 300 and width 40 with a 60-wide source gives endX = 300 − (60 − 40)/2 = 290.
                val endX = (ticketLoc[0] - (sourceLoc[2] - ticketLoc[2]) / 2f)
                val endY = (ticketLoc[1] - (sourceLoc[3] - ticketLoc[3]) / 2f)
                icon.translationX = startX
                icon.translationY = startY
                val animatorSet = AnimatorSet()
                val animator1 = ValueAnimator.ofFloat(startX, endX).apply {
                    // A strong overshoot on x, while y moves linearly and the icon shrinks to 0,
                    // gives a curved path that swings past the target.
                    interpolator = OvershootInterpolator(20f)
                    duration = 800
                    addUpdateListener {
                        icon.translationX = it.animatedValue as Float
                    }
                }

                val animator2 = ValueAnimator.ofFloat(startY, endY).apply {
                    interpolator = LinearInterpolator()
                    duration = 800
                    addUpdateListener {
                        icon.translationY = it.animatedValue as Float
                    }
                }

                val animator3 = ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 800
                    addUpdateListener {
                        icon.scaleX = it.animatedValue as Float
                        icon.scaleY = it.animatedValue as Float
                    }
                }
                animatorSet.playTogether(animator1, animator2, animator3)
                animatorSet.startDelay = delay
                animatorSet.start()
            }
        }

        // The reward flight is shorter (500 ms), uses a mild overshoot and always uses the red
        // pocket image.
        if (rewardSourceLoc != null && destLoc != null) {
            val icon2 = ImageView(targetView.context)
            val params2 = FrameLayout.LayoutParams(rewardSourceLoc[2], rewardSourceLoc[3])
            icon2.scaleType = ImageView.ScaleType.FIT_XY
            icon2.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            parentView.addView(icon2, params2)
            val startX2 = rewardSourceLoc[0].toFloat()
            val startY2 = rewardSourceLoc[1].toFloat()
            // The centring works as in the first flight: endX2 = destX − (sourceWidth −
            // destWidth)/2, and likewise for y.
            val endX2 = (destLoc[0] - (rewardSourceLoc[2] - destLoc[2]) / 2f)
            val endY2 = (destLoc[1] - (rewardSourceLoc[3] - destLoc[3]) / 2f)
            icon2.translationX = startX2
            icon2.translationY = startY2
            val animatorSet = AnimatorSet()
            val animator4 = ValueAnimator.ofFloat(startX2, endX2).apply {
                interpolator = OvershootInterpolator(1f)
                duration = 500
                addUpdateListener {
                    icon2.translationX = it.animatedValue as Float
                }
            }

            val animator5 = ValueAnimator.ofFloat(startY2, endY2).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener {
                    icon2.translationY = it.animatedValue as Float
                }
            }

            val animator6 = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener {
                    icon2.scaleX = it.animatedValue as Float
                    icon2.scaleY = it.animatedValue as Float
                }
            }
            animatorSet.playTogether(animator4, animator5, animator6)
            animatorSet.startDelay = delay
            animatorSet.start()
        }
    }

    /**
     * Ends the check-in guide: hides the overlay and finger, restores the plain background and
     * disables clicks on the balance row. After this, onBackPressed and onWithdrawClick take their
     * non-guide paths, because both test guideView2's visibility.
     */
    private fun  hideTicketHint(){
        guideView2.visibility = GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = GONE
        balanceNumView.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        balanceNumLayout.isClickable = false
    }

    /**
     * Runs 300 ms after a checked-in onAttachView. It swaps in the highlighted background,
     * attaches the guide to animHolder and starts the finger Lottie.
     */
    private fun showGuideAnim() {
        balanceNumView.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
        guideView2.attachToDrama(animHolder)
        guideView2.showGuide()
        fingerGuideView.playAnimation()
    }

    @DrawableRes
    private fun getHintDigitRes(c: Char): Int {
        return when (c) {
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '.' -> R.drawable.drama_next_withdraw_hint_point
            else -> R.drawable.drama_next_withdraw_hint_point
        }
    }

    private fun applyAwardInfo(
        targetView2: ViewGroup?,
        sourceLoc: IntArray?,
        rewardSourceLoc: IntArray?,
        info: UserInfo4
    ) {
        // Target positions are taken before anything changes. Each is set to null when its award
        // is not positive, and playFlyAnim then skips that flight.
        var expLoc: IntArray? = ViewLocationUtil.ViewLocator.locate(ticketTitleNumIcon)
        var balanceLoc: IntArray? = ViewLocationUtil.ViewLocator.locate(balanceNumIcon)
        balanceNumText.text = info.userId.toString()
        balanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The added value is shown with a leading "+".
        balanceAddText.text = "+" + info.token
        balanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        ticketTitleNumIcon.setImageResource(R.drawable.hh_drama_detail_exp)
        expAddIcon.setImageResource(R.drawable.hh_drama_detail_exp)
        expAddText.text = "+" + info.awardExp
        ticketTitleNumText.text = info.userLevel.toString()
        // When targetView2 is null, only the texts and images above are applied: no counts, tips
        // or flights run.
        targetView2?.let {
            if (info.awardExp > 0) {
                ticketTitleNum.visibility = View.VISIBLE
                // An empty oldText means only the icon pulses and the exp tip rises. No text is
                // counted.
                playCountAnim(
                    ticketTitleNum,
                    ticketTitleNumIcon,
                    null,
                    "",
                    info.awardExp.toString(),
                    expAddTip,
                    ""
                )
            } else {
                expLoc = null
            }

            if (info.awardBalance > 0) {
                // The count starts from userId minus token and ends at their sum again. The
                // displayed number therefore runs up to the value already written to
                // balanceNumText above.
                playCountAnim(
                    balanceNumLayout,
                    balanceNumIcon,
                    balanceNumText,
                    DecimalMath.formatDouble(DecimalMath.subtractToBigDecimal(info.userId, info.token).toDouble()),
                    info.token,
                    balanceAddTip,
                    ""
                )
            } else {
                balanceLoc = null
            }
            // Clears flying icons from any earlier call before adding new ones.
            it.removeAllViews()
            // Three calls with delays of 0, 100 and 200 ms send three icons along each active
            // route, one after another.
            playFlyAnim(sourceLoc, rewardSourceLoc, expLoc, it, it, balanceLoc, 0L)
            playFlyAnim(sourceLoc, rewardSourceLoc, expLoc, it, it, balanceLoc, 100L)
            playFlyAnim(sourceLoc, rewardSourceLoc, expLoc, it, it, balanceLoc, 200L)
        }
    }

    override fun onPageShown() {
        // A null hint does nothing. Otherwise the digit images are rebuilt from scratch on every
        // call. For example, "12.5" gives four images 14, 14, 7 and 14 dp wide.
        DataCenter.getInstance().nextBalanceCouldWithDrawInfo {
            it?.let { hint ->
                val chars = hint.amount.toCharArray()
                nextWithdrawHintMiddle.removeAllViews()
                for (c in chars) {
                    val digitView = ImageView(context)
                    digitView.layoutParams = LinearLayout.LayoutParams(if (c == '.') dp7 else dp14, dp22)
                    digitView.scaleType = ImageView.ScaleType.FIT_XY
                    digitView.setImageResource(getHintDigitRes(c))
                    nextWithdrawHintMiddle.addView(digitView)
                }
                if (hideRunnable == null) {
                    hideRunnable = Runnable {
                        nextWithdrawHintLayout.animate().alpha(0f).setDuration(300).start()
                    }
                }
                // Removing before posting restarts the 3000 ms timer. Repeated calls keep the hint
                // up, fading in over 300 ms now and fading out over 300 ms three seconds after the
                // last call.
                nextWithdrawHintMiddle.removeCallbacks(hideRunnable)
                nextWithdrawHintMiddle.postDelayed(hideRunnable, 3000)
                nextWithdrawHintLayout.animate().alpha(1f).setDuration(300).start()
            }
        }
    }

    override fun setUserVisible(visible: Boolean) {
        // Only stores the flag; nothing else reads it besides onWithdrawClick.
        canOpen = visible
    }

    override fun onAttachView(
        targetView2: ViewGroup?,
        sourceLoc: IntArray?,
        rewardSourceLoc: IntArray?,
        info: UserInfo4
    ) {
        // Checked-in users get a clickable balance row and the guide, shown after 300 ms. Others
        // get the plain background and no guide overlay; the finger's visibility is left as it
        // was.
        if(info.hasCheckedIn) {
            balanceNumLayout.isClickable = true
            guideView2.visibility = View.VISIBLE
            fingerGuideView.visibility = View.VISIBLE
            DramaCommonWebView.floatWindow.reportError("")
            guideView2.postDelayed(Runnable {
                showGuideAnim()
            }, 300)
        } else {
            balanceNumView.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView2.visibility = View.GONE
        }

        // Uses the given locations unless both are null and the reward was already received. In
        // that case the fly-ins start from the two fixed anchor views: the right anchor feeds the
        // exp or ticket route and the left anchor the reward route.
        if(!(sourceLoc == null && rewardSourceLoc == null) || !info.hasReceivedReward) {
            applyAwardInfo(
                    targetView2,
                    sourceLoc,
                    rewardSourceLoc,
                    info
            )
        } else {
            val loc1 = ViewLocationUtil.ViewLocator.locate(ivAniLeft)
            val loc2 = ViewLocationUtil.ViewLocator.locate(ivAniRight)

            applyAwardInfo(
                    targetView2,
                    loc2,
                    loc1,
                    info
            )
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed while the guide is visible. Nothing here hides the guide on back, so it
        // stays consumed until hideTicketHint runs.
        if (guideView2.visibility == View.VISIBLE) {
            return true
        }

        return false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the count and tip sets stored in animators are cancelled here; playFlyAnim's sets
        // are not stored in this map.
        animators.forEach { it.value.cancel() }
    }

    override fun refresh() {
        // The three loads report through callbacks, so the balance, ticket count and avatar may
        // update in any order.
        DataCenter.getInstance().getBalanceInfo {
            balanceNumText.text = it.showBalance
            balanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        DataCenter.getInstance().requestUserMovieTicket { _, token ->
            ticketTitleNumText.text = token.toString()
        }

        UserCenter.getInstance().loadUserInfo(true) {
            it?.run {
                var url: String?
                if(this.unionId.isNullOrEmpty()) {
                    withdrawEnabled = false
                    userHeadIcon.setImageResource(R.drawable.drama_user_head_default_icon)
                } else {
                    withdrawEnabled = true
                    url = this.wxImgUrl
                    if(url.isNullOrEmpty()) {
                        url = this.headImgUrl
                    }
                    GlideProvider.getRequestManager(userHeadIcon.context).load(url).apply(RequestOptions.bitmapTransform(CircleCrop())).into(userHeadIcon)
                }
            }
        }

        // The listeners are reassigned on every refresh, replacing the previous ones rather than
        // adding to them.
        userHeadIcon.setOnClickListener(this::onRefreshClick)
        withdrawalsText.setOnClickListener(this::onWithdrawClick)
    }

    private fun onWithdrawClick(v: View) {
        // Does nothing while canOpen is false or when no activity can be found for this context.
        if (canOpen) {
            ActivityUtils.getActivityByContext(context)?.run {
                // While the guide is visible, the first click opens the withdraw-ad route and then
                // hides the guide, so later clicks take the default route.
                if (guideView2.visibility == View.VISIBLE) {
                    DramaRouterPath.jumpToWithdrawAd(this, true)
                    hideTicketHint()
                } else {
                    DramaRouterPath.jumpToWithdrawDefault(this)
                }
            }
        }
    }

    private fun onRefreshClick(v: View) {
        // Only users without a unionId trigger a profile refresh here.
        if (!withdrawEnabled) {
            val initTag = ComponentManager.getInstance().getProvider().getInfo().getTag()

            val primaryMatched = DeviceRiskChecker.matchesPrimaryValue(context)

            var sync = true
            // the user info is not synced when the device check matches the configured tag
            if (primaryMatched) {
                val providerTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (providerTag == initTag) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    sync = false
                }
            }
            if(sync) {
                // After the profile refresh, refresh() reloads balance, tickets and avatar and
                // sets withdrawEnabled again.
                UserCenter.getInstance().refreshUserInfo { refresh() }
            }
        }

    }
}
