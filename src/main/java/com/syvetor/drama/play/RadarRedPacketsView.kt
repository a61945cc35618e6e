/*
 * Shows a radar ring that adds one red packet per revolution up to a total, a counter, a full tip,
 * and short animations in the flAni layer. start(info) loads the counts from RadarInfo.config,
 * starts the ring, and on its first call per view registers callbacks on the RadarRedPacketsCenter
 * singleton. When the center reports a ready cache, onCacheReady pauses the radar, gets a display
 * amount from DataCenter, flies a packet to the center and opens the big dialog, whose go path
 * leads to startWatchBigVideo. Tapping the ring or the full tip either asks the center to scan or
 * offers a rebate dialog; a finished reward ends in doubleItSuccessRedEnvelopeViewDone, which
 * resumes the radar, animates the balance and lowers the count. stop() sets isPausedFlag, cancels
 * animations and clears most callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import org.greenrobot.eventbus.EventBus

import unnamed.DimenUtils
import unnamed.AdLoadManager
import unnamed.DecimalMath
import unnamed.RadarInfo
import unnamed.RadarStatusEvent
import unnamed.StringCodec
import unnamed.ThreadUtils
import unnamed.ViewLocationUtils

/**
 * 雷达红包
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Every view lookup here is lazy and non-null asserted, so it works only after init has
     * inflated the layout; the first access caches the view.
     */
    private val doubleItRedEnvelopeCirqueView: RadarRedPacketsCirqueView by lazy {
        findViewById(R.id.double_it_red_envelope_cirque_view)!!
    }
    private val ivRadarRedEnvelopeCirqueView: ImageView by lazy {
        findViewById(R.id.iv_radar_red_envelope_cirque_view)!!
    }

    private val tvCircle: TextView by lazy {
        findViewById(R.id.tv_circle)!!
    }

    /**
     * Public, and also written by BalanceRollListener when the roll ends.
     */
    val tvBalanceNum: TextView by lazy {
        findViewById(R.id.tv_balance_num)!!
    }

    private val tvBalanceAdd: TextView by lazy {
        findViewById(R.id.tv_balance_add)!!
    }

    private val llBalanceNum: View by lazy {
        findViewById(R.id.ll_balance_num)!!
    }

    private val llBalanceAddTip: View by lazy {
        findViewById(R.id.ll_balance_add_tip)!!
    }

    /**
     * Layer for all transient animation views (flying packets, light, Lottie); removeAllViews on
     * it clears whatever animation is showing.
     */
    val flAni: ViewGroup by lazy {
        findViewById(R.id.fl_ani)!!
    }

    private val ivBalanceNum: View by lazy {
        findViewById(R.id.iv_balance_num)!!
    }

    /**
     * Its icon switches between the normal and the big packet image as the center's cache set
     * changes, and its screen location is the start point of every flying packet.
     */
    val ivRedPocket: ImageView by lazy {
        findViewById(R.id.iv_red_pocket)!!
    }

    private val ivFullTip: View by lazy {
        findViewById(R.id.iv_full_tip)!!
    }

    private val tvFullTip: TextView by lazy {
        findViewById(R.id.tv_full_tip)!!
    }

    private val ivRadarRedPocketCenterAni: View by lazy {
        findViewById(R.id.iv_radar_red_pocket_center_ani)!!
    }

    private val tvBalanceNumUnit: TextView by lazy {
        findViewById(R.id.tv_balance_num_unit)!!
    }

    private val tvBalanceUnit: TextView by lazy {
        findViewById(R.id.tv_balance_unit)!!
    }

    /**
     * 是否已停止
     */
    private var isPausedFlag: Boolean = false

    /**
     * 当前红包数
     */
    var currentIndex = 0

    /**
     * 总红包数
     */
    private var totalCount = 0

    /**
     * 正在做属性动画的view集合
     */
    private val loadedCaches = mutableSetOf<View>()

    /**
     * 金币增加提示的上移距离
     */
    private val radius = DimenUtils.getDimenFloat(R.dimen.gz_dp_64)

    /**
     * Handler() binds to the looper of the thread that first touches the property; stop() clears
     * its pending messages.
     */
    private val noFullTipHandler by lazy {
        Handler()
    }

    private val llBalanceNumHandler by lazy {
        Handler()
    }

    /**
     * One dialog instance is reused; its addBalance and runnables are reassigned on every click,
     * so they always carry the latest amount.
     */
    val doubleItRedEnvelopeViewDialog by lazy {
        DoubleItRedEnvelopeView2Dialog(context)
    }

    /**
     * 雷达大红包弹窗
     */
    val radarRedPacketsBigViewDialog by lazy {
        // Reused for each ready cache; onCacheReady sets its amount, position and runnables before
        // each show().
        RadarRedPacketsBigViewDialog(context)
    }

    /**
     * 返利成功弹窗
     */
    val fanliSuccessRedEnvelopeViewDialog by lazy {
        // startWatchVideo refills its award and both runnables before each show().
        FanliSuccessRedEnvelopeViewDialog(context)
    }

    /**
     * 看视频领取奖励，参数为当前红包数，回调奖励数（null表示未领取）
     */
    var onIntCallback: ((Int, (String?) -> Unit) -> Unit)? = null

    /**
     * 余额信息
     */
    private var balanceInfo: RadarInfo? = null

    /**
     * 获取返利信息
     */
    var fanliClickHandler: (((AdLoadManager?) -> Unit) -> Unit)? = null

    var onBalanceResult: ((String, Boolean) -> Unit)? = null

    var onAdResult: ((String, Boolean) -> Unit)? = null

    var onWithdrawResult: ((String, Boolean) -> Unit)? = null

    /**
     * 交给雷达红包中心的缓存回调
     */
    var onValidCacheCallback: ((ValidCache) -> Unit)? = null

    var onTripleCallback2: ((String, String, Boolean) -> Unit)? = null

    var onTripleCallback3: ((String, String, Boolean) -> Unit)? = null

    var onStringSetter: ((String) -> Unit)? = null

    /**
     * Called by startWatchBigVideo with the award, the cache reward as text and the isBig flag.
     */
    var onTripleCallback: ((String, String, Boolean) -> Unit)? = null

    var onStringListCallback: ((String) -> Unit)? = null

    var onPauseCallback: (() -> Unit)? = null

    var onAdCallback: (() -> Unit)? = null

    /**
     * 红包已满时领取完成的回调
     */
    var onEndCallback: (() -> Unit)? = null

    /**
     * 获取余额
     */
    var onBalanceCallback: (((String?) -> Unit) -> Unit)? = null

    var fanliStringCallback: ((String?) -> Unit)? = null

    /**
     * 显示返利成功弹窗前回调
     */
    var fanliCallback: (() -> Unit)? = null

    var onStringCallback: ((String) -> Unit)? = null

    /**
     * 红包飞到中心后光效的动画
     */
    var outerAnimSet: AnimatorSet? = null

    /**
     * 红包飞到中心的动画
     */
    var fanliAnimSet: AnimatorSet? = null

    /**
     * 余额显示动画
     */
    private var scanAnimSet: AnimatorSet? = null

    /**
     * 金币增加提示动画
     */
    private var balanceAnimSet: AnimatorSet? = null

    /**
     * 雷达红包中心回调是否已注册
     */
    private var callbacksRegistered = false

    /**
     * Recreated by each startRadarRedPacketAni run after the old one is removed, and kept
     * invisible until the fly-in ends.
     */
    var lottieView: LottieAnimationView? = null

    /**
     * The packet that flies to the center; the animator listeners write through this field, not a
     * local, so they move whichever view is stored here.
     */
    var bigRedPocketView: ImageView? = null

    /**
     * The rotating light behind the center; it starts at scale 0 and grows only after the fly-in
     * ends.
     */
    private var lightView: ImageView? = null

    init {
        // Inflates the layout into this FrameLayout itself; the view stays INVISIBLE until start()
        // gets a RadarInfo with status 0 and a config.
        View.inflate(getContext(), R.layout.gz_drama_view_doubleit_red_envelope2, this)

        this.visibility = View.INVISIBLE

        // The full tip and the ring share clickFanliView; the two wrappers differ only in the view
        // passed to click tracking.
        ivFullTip.setOnClickListener {
            onClickFanli(this, it)
        }

        ivRadarRedEnvelopeCirqueView.setOnClickListener {
            onClickFanliInner(this, it)
        }
        // The unit labels and the full-tip text are set in code from StringCodec.decode, not from
        // the layout.
        tvBalanceNumUnit.text = StringCodec.decode(byteArrayOf(), byteArrayOf())
        tvBalanceUnit.text = StringCodec.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringCodec.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 光效视图尺寸
     */
    private val mainRedPacketSize = DimenUtils.getDimenPixels(R.dimen.gz_dp_638)

    /**
     * 重启雷达动画
     */
    fun resumeRadarEvent() {
        // Unlike resume(), this also posts RadarStatusEvent(1) on the default EventBus, so
        // subscribers learn the radar runs again; pauseRadarEvent posts 0.
        doubleItRedEnvelopeCirqueView.resume()

        EventBus.getDefault().post(RadarStatusEvent(1))
    }

    /**
     * 停止雷达动画事件
     */
    fun pauseRadarEvent() {
        doubleItRedEnvelopeCirqueView.pause()

        EventBus.getDefault().post(RadarStatusEvent(0))
    }

    /**
     * 看视频领取奖励，成功后显示返利成功弹窗
     */
    fun startWatchVideo() {
        // The host gets the current packet count and a reply; a null award means nothing was
        // granted, so the radar simply resumes.
        onIntCallback?.invoke(currentIndex) { award ->
            if (award == null) {
                resumeRadarEvent()
            } else {
                fanliSuccessRedEnvelopeViewDialog.awardNumber = (award)
                // Closing and going on do the same thing; the location of ivRedPocket is read when
                // the dialog fires, not when it is set up.
                fanliSuccessRedEnvelopeViewDialog.closeRunnable = {
                    doubleItSuccessRedEnvelopeViewDone(ViewLocationUtils.getLocation(ivRedPocket), award)
                }
                fanliSuccessRedEnvelopeViewDialog.goRunnable = {
                    doubleItSuccessRedEnvelopeViewDone(ViewLocationUtils.getLocation(ivRedPocket), award)
                }
                // fanliCallback runs before the radar pauses and the success dialog opens.
                fanliCallback?.invoke()
                pauseRadarEvent()
                fanliSuccessRedEnvelopeViewDialog.show()
            }
        }
    }

    /**
     * 看大红包视频
     */
    fun startWatchBigVideo(cache: ValidCache, isBig: Boolean, onEnd: () -> Unit) {
        // Does nothing when balanceInfo is null, i.e. before start() got an info; onEnd is then
        // never called either.
        val info = balanceInfo
        if (info != null) {
            // The video is started from the top activity, with the ad position from the stored
            // info and the current count.
            RadarRedPacketsCenter.instance.startWatchBigVideo(
                ActivityUtils.getTopActivity(),
                cache,
                info.adPosition,
                currentIndex
            ) { award: String? ->
                onEnd()
                // onEnd runs first in every case; a null award then only resumes the radar, while
                // any other award goes to onTripleCallback.
                if (award == null) {
                    resumeRadarEvent()
                } else {
                    onTripleCallback?.invoke(award, cache.reward.toString(), isBig)
                }
            }
        }
    }

    /**
     * 开启雷达红包动画：红包从右下角飞到中心，再显示光效并弹出弹窗
     *
     * @param isBig 是否先播放大红包的抖动动画
     * @param showDialog 参数为中心位置、关闭回调、前往回调
     * @param onEnd 结束回调
     */
    fun startRadarRedPacketAni(
        isBig: Boolean,
        showDialog: (IntArray, () -> Unit, () -> Unit) -> Unit,
        onEnd: () -> Unit,
    ) {
        flAni.setBackgroundColor(Color.parseColor(StringCodec.decode(byteArrayOf(), byteArrayOf())))
        // fanliAnimSet is cancelled before outerAnimSet because the fly-in's end handler creates
        // and stores a new outerAnimSet; it is cancelled once more after the old views are
        // removed.
        fanliAnimSet?.cancel()
        outerAnimSet?.cancel()
        // The corner icon goes back to the normal image for the time the big packet is in flight.
        ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // From how the arrays are used, indexes 0 and 1 are x and y, and 2 and 3 are width and
        // height.
        val redPocketLocation = ViewLocationUtils.getLocation(ivRedPocket)
        val centerLocation = ViewLocationUtils.getLocation(ivRadarRedPocketCenterAni)
        // If either location is missing, nothing is animated, and showDialog and onEnd are never
        // called.
        if (redPocketLocation != null && centerLocation != null) {
            val startX = redPocketLocation[0].toFloat()
            // Lines the packet's centre up with the centre view's centre: pocket at x 900 with
            // width 120 and centre view at x 400 with width 200 gives 400 - (120 - 200) / 2 = 440,
            // and 440 + 60 = 500 = 400 + 100.
            val targetX = centerLocation[0] - (redPocketLocation[2] - centerLocation[2]) / 2.0F
            val startY = redPocketLocation[1].toFloat()
            val targetY = centerLocation[1] - (redPocketLocation[3] - centerLocation[3]) / 2.0F

            // 移除上一次的动画视图
            bigRedPocketView?.let {
                // Each old view is removed by itself and any exception is ignored, so one failed
                // removal doesn't stop the others.
                try {
                    flAni.removeView(it)
                } catch (e: Exception) {
                }
            }
            lottieView?.let {
                try {
                    flAni.removeView(it)
                } catch (e: Exception) {
                }
            }
            lightView?.let {
                try {
                    flAni.removeView(it)
                } catch (e: Exception) {
                }
            }
            outerAnimSet?.cancel()

            // The new packet has the size of ivRedPocket and is placed only by translation, with
            // flAni's top-left corner as the origin for the location values.
            val redPocket = ImageView(context)
            redPocket.scaleType = ImageView.ScaleType.FIT_XY
            redPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            flAni.addView(redPocket, FrameLayout.LayoutParams(redPocketLocation[2], redPocketLocation[3]))
            redPocket.translationX = startX
            redPocket.translationY = startY

            val animators = ArrayList<Animator>()
            val startDelay: Long
            // Big packets start at scale 0 and play two 700 ms pop-ins (0 → 1 → 1.2 → 1) together
            // with two ±15° shakes, the second pair at 850 ms; they end at 1550 ms and the move
            // starts at 1700 ms. Other packets move at once at full size.
            if (isBig) {
                redPocket.scaleX = 0.0F
                redPocket.scaleY = 0.0F
                val scaleIn = ValueAnimator.ofFloat(0.0F, 1.0F, 1.2F, 1.0F)
                scaleIn.interpolator = LinearInterpolator()
                scaleIn.duration = 700L
                scaleIn.addUpdateListener {
                    bigRedPocketView?.scaleX = it.animatedValue as Float
                    bigRedPocketView?.scaleY = it.animatedValue as Float
                }
                animators.add(scaleIn)
                val scaleAgain = ValueAnimator.ofFloat(0.0F, 1.0F, 1.2F, 1.0F)
                scaleAgain.interpolator = LinearInterpolator()
                scaleAgain.duration = 700L
                scaleAgain.startDelay = 850L
                scaleAgain.addUpdateListener {
                    bigRedPocketView?.scaleX = it.animatedValue as Float
                    bigRedPocketView?.scaleY = it.animatedValue as Float
                }
                animators.add(scaleAgain)
                val shake = ValueAnimator.ofFloat(0.0F, -15.0F, 15.0F, -15.0F, 15.0F, 0.0F)
                shake.interpolator = LinearInterpolator()
                shake.duration = 700L
                shake.addUpdateListener {
                    bigRedPocketView?.rotation = it.animatedValue as Float
                }
                animators.add(shake)
                val shakeAgain = ValueAnimator.ofFloat(0.0F, -15.0F, 15.0F, -15.0F, 15.0F, 0.0F)
                shakeAgain.interpolator = LinearInterpolator()
                shakeAgain.duration = 700L
                shakeAgain.startDelay = 850L
                shakeAgain.addUpdateListener {
                    bigRedPocketView?.rotation = it.animatedValue as Float
                }
                animators.add(shakeAgain)
                startDelay = 1700L
            } else {
                startDelay = 0L
            }

            // X and Y use their own accelerating 500 ms animators with the same delay, so the
            // packet travels in a straight line that speeds up.
            val moveX = ValueAnimator.ofFloat(startX, targetX)
            moveX.interpolator = AccelerateInterpolator()
            moveX.duration = 500L
            moveX.startDelay = startDelay
            moveX.addUpdateListener {
                bigRedPocketView?.translationX = it.animatedValue as Float
            }
            animators.add(moveX)

            val moveY = ValueAnimator.ofFloat(startY, targetY)
            moveY.interpolator = AccelerateInterpolator()
            moveY.duration = 500L
            moveY.startDelay = startDelay
            moveY.addUpdateListener {
                bigRedPocketView?.translationY = it.animatedValue as Float
            }
            // Runs when the vertical move ends: it hides the flying packet, shows the Lottie view
            // and plays the animation named by the decoded asset strings.
            moveY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    flAni.setBackgroundColor(Color.parseColor(StringCodec.decode(byteArrayOf(), byteArrayOf())))
                    bigRedPocketView?.visibility = View.INVISIBLE
                    lottieView?.visibility = View.VISIBLE
                    lottieView?.setImageAssetsFolder(StringCodec.decode(byteArrayOf(), byteArrayOf()))
                    lottieView?.setAnimation(StringCodec.decode(byteArrayOf(), byteArrayOf()))
                    lottieView?.playAnimation()
                    outerAnimSet?.cancel()

                    // 光效放大并持续旋转
                    val lightSet = AnimatorSet()
                    // The light starts 800 ms after arrival, scales 0 → 1 over 300 ms and
                    // meanwhile turns 360° every 10 s.
                    val lightScale = ValueAnimator.ofFloat(0.0F, 1.0F)
                    lightScale.interpolator = LinearInterpolator()
                    lightScale.duration = 300L
                    lightScale.addUpdateListener {
                        lightView?.scaleX = it.animatedValue as Float
                        lightView?.scaleY = it.animatedValue as Float
                    }
                    // The dialog opens once the light is full size, about 1100 ms after arrival.
                    // Its close action clears flAni and calls onEnd; its go action only clears
                    // flAni.
                    lightScale.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            showDialog(centerLocation, {
                                flAni.removeAllViews()
                                onEnd()
                            }, {
                                flAni.removeAllViews()
                            })
                        }
                    })
                    val lightRotate = ValueAnimator.ofFloat(0.0F, 360.0F)
                    lightRotate.interpolator = LinearInterpolator()
                    // INFINITE repeats mean the light set never ends on its own; only cancelling
                    // outerAnimSet stops the rotation, even after its view has left flAni.
                    lightRotate.repeatCount = ValueAnimator.INFINITE
                    lightRotate.duration = 10000L
                    lightRotate.addUpdateListener {
                        lightView?.rotation = it.animatedValue as Float
                    }
                    lightSet.playTogether(lightScale, lightRotate)
                    lightSet.startDelay = 800L
                    lightSet.start()
                    // Stored so the next run and stop() can cancel it.
                    outerAnimSet = lightSet
                }
            })
            animators.add(moveY)

            // All animators start together; their own start delays make the sequence.
            val set = AnimatorSet()
            set.playTogether(animators)
            set.start()
            fanliAnimSet = set
            // Set after the set is started; the update listeners read the field on every frame.
            bigRedPocketView = redPocket

            val light = ImageView(context)
            light.scaleX = 0.0F
            light.scaleY = 0.0F
            light.scaleType = ImageView.ScaleType.FIT_XY
            light.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
            // The light is a square of the gz_dp_638 size centred in flAni, so it is not tied to
            // the measured centre location.
            val params = FrameLayout.LayoutParams(mainRedPacketSize, mainRedPacketSize)
            params.gravity = Gravity.CENTER
            flAni.addView(light, params)
            lightView = light

            // Added last so it draws above the packet and the light; it fills flAni and stays
            // invisible until the fly-in ends.
            val lottie = LottieAnimationView(context)
            flAni.addView(
                lottie,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            lottie.visibility = View.INVISIBLE
            lottieView = lottie
        }
    }

    /**
     * 点击返利红包
     */
    private fun clickFanliView() {
        val radarRedPacketsCenter: RadarRedPacketsCenter =
            RadarRedPacketsCenter.instance

        // While the center still has a pending packet, a tap makes the view opaque and only asks
        // the center to scan, skipping the rebate flow.
        if (radarRedPacketsCenter.hasNextRedPacket()) {
            this@RadarRedPacketsView.alpha = 1F
            radarRedPacketsCenter.checkScanRedPacked(true)
            return
        }

        // With a count of 0 the tap does nothing, not even the alpha change.
        if (currentIndex > 0) {
            this@RadarRedPacketsView.alpha = 1F

            // The host supplies an AdLoadManager or null. A non-null placement counts as an ad;
            // its ecpm times 1000 goes to dealShowFanli as text, which answers with the amount to
            // show.
            fanliClickHandler?.invoke {
                if (it != null && it.onStart().placement != null) {
                    DataCenter.instance
                        .dealShowFanli(
                            DecimalMath.multiplyDouble(
                                it.onStart().ecpm,
                                1000.0
                            ).toString()
                        ) { addBalance: String ->
                            doubleItRedEnvelopeViewDialog.addBalance = (addBalance)
                            // Watching the video goes through startWatchVideo; closing books
                            // addBalance right away through the done path, without a video.
                            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                                startWatchVideo()
                            }
                            doubleItRedEnvelopeViewDialog.closeRunnable = {
                                doubleItSuccessRedEnvelopeViewDone(
                                    ViewLocationUtils.getLocation(ivRedPocket),
                                    addBalance
                                )
                            }
                            doubleItRedEnvelopeViewDialog.show()
                        }
                } else {
                    // Without an ad the radar is resumed and no dialog opens.
                    resumeRadarEvent()
                }
            }
        }
    }

    //处理点击(整体)
    @SensorsDataInstrumented
    private fun onClickFanli(radarRedPacketsView: RadarRedPacketsView, it: View) {
        // Handles the full-tip tap; the annotation and trackViewOnClick belong to the analytics
        // SDK's click tracking, which runs after the handling.
        radarRedPacketsView.clickFanliView()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    //处理点击局部
    @SensorsDataInstrumented
    private fun onClickFanliInner(radarRedPacketsView: RadarRedPacketsView, it: View) {
        // Same flow for a tap on the ring image.
        radarRedPacketsView.clickFanliView()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * 设置余额信息
     *
     * 设置余额信息，包括总次数、当前次数等，并开始雷达扫描动画。
     * @param info 余额信息对象
     */
    @SuppressLint("")
    fun start(info: RadarInfo?) {
        // Stored before validation, so even a null or rejected info replaces the old one and turns
        // off startWatchBigVideo and showBalanceNum.
        this@RadarRedPacketsView.balanceInfo = info

        // 检查数据有效性
        if (info == null || info.status != 0) return
        // Without a config the method returns before the view is made visible.
        val radarData = info.config ?: return

        this.visibility = View.VISIBLE

        // 更新数据
        this.totalCount = radarData.total
        this.currentIndex = radarData.current
        // The count is clamped to 0..total: -2 becomes 0, and 12 with a total of 10 becomes 10.
        if (this.currentIndex < 0) {
            this.currentIndex = 0
        }

        if (this.currentIndex > radarData.total) {
            this.currentIndex = radarData.total
        }

        this.tvCircle.text = "${currentIndex}/${totalCount}"
        this.tvCircle.visibility = View.VISIBLE

        // A full radar shows the tip opaque and hides the counter. Otherwise the tip is hidden and
        // the view becomes opaque, then dims to 0.6 after 15 s; every call posts another dim.
        if (this.currentIndex >= this.totalCount) {
            this.ivFullTip.alpha = 1F
            this.tvFullTip.alpha = 1F
            this.ivFullTip.visibility = View.VISIBLE
            this.tvFullTip.visibility = View.VISIBLE
            this.tvCircle.visibility = View.INVISIBLE
        } else {
            this.ivFullTip.alpha = 0F
            this.tvFullTip.alpha = 0F
            this.ivFullTip.visibility = View.INVISIBLE
            this.tvFullTip.visibility = View.INVISIBLE
            this.alpha = 1F
            ThreadUtils.postToMainDelayed({
                this@RadarRedPacketsView.alpha = 0.6f
            }, 15000L)
        }

        // 启动雷达动画，每转一圈红包数加一
        doubleItRedEnvelopeCirqueView.start(radarData.duration, totalCount - currentIndex - 1) {
            // The ring is started with radarData.duration and a count of total - current - 1
            // (total 10, current 3 gives 6); each callback adds one packet, and this check keeps
            // the count from going over total.
            if (currentIndex < totalCount) {
                currentIndex++
                showBalanceNum(radarData)
                tvCircle.visibility = View.VISIBLE
                // On reaching total the view becomes opaque and dims again after 15 s. The counter
                // hides and the tip fades in over 300 ms; ivFullTip goes into loadedCaches so
                // stop() can cancel that fade.
                if (currentIndex == totalCount) {
                    this@RadarRedPacketsView.alpha = 1F
                    ThreadUtils.postToMainDelayed({
                        this@RadarRedPacketsView.alpha = 0.6f
                    }, 15000L)
                    tvCircle.visibility = View.INVISIBLE
                    ivFullTip.alpha = 0F
                    tvFullTip.alpha = 0F
                    ivFullTip.visibility = View.VISIBLE
                    tvFullTip.visibility = View.VISIBLE
                    loadedCaches.add(ivFullTip)
                    ivFullTip.animate().setDuration(300L).alpha(1F).start()
                    tvFullTip.animate().setDuration(300L).alpha(1F).start()
                }
            }
        }

        // 注册回调（仅一次）
        if (!callbacksRegistered) {
            // These assignments replace whatever callbacks the singleton held before, so the view
            // registered last receives the events.
            val center = RadarRedPacketsCenter.instance

            // 红包变化回调
            center.onRedPacketsChanged = { caches: Set<ValidCache> ->
                if (caches.isEmpty()) {
                    // An empty cache set shows the normal corner icon; any cache shows the big
                    // one.
                    ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                } else {
                    ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                }
            }

            // Passes the current value of onValidCacheCallback; setting that property later does
            // not reach the center.
            center.onRedPacketFound = (onValidCacheCallback)

            // 缓存准备回调
            center.onCacheReady = { isBig, validCache, onEnd ->
                if (!isPausedFlag) {
                    StringCodec.decode(byteArrayOf(), byteArrayOf())
                    StringCodec.decode(byteArrayOf(), byteArrayOf())
                    // Pauses the ring and posts RadarStatusEvent(0), the same as pauseRadarEvent.
                    doubleItRedEnvelopeCirqueView.pause()
                    EventBus.getDefault().post(RadarStatusEvent(0))

                    // The cache reward is divided by a decoded divisor and the result passed as
                    // text to dealShowFanli; its answer is the amount in the big dialog.
                    DataCenter.instance.dealShowFanli(
                        DecimalMath.divideStrings(
                            validCache.reward.toString(),
                            StringCodec.decode(byteArrayOf(), byteArrayOf())
                        ).toString()
                    ) { addBalance: String ->
                        startRadarRedPacketAni(isBig, { location, close, go ->
                            radarRedPacketsBigViewDialog.addBalance = (addBalance)
                            // Going on clears flAni and starts the big video, which calls onEnd
                            // once it finishes. Closing clears flAni, calls onEnd through the
                            // close action, and resumes the radar.
                            radarRedPacketsBigViewDialog.goRunnable = {
                                go()
                                startWatchBigVideo(validCache, isBig, onEnd)
                            }
                            radarRedPacketsBigViewDialog.closeRunnable = {
                                close()
                                resumeRadarEvent()
                            }
                            // The dialog gets the centre view's screen location from the
                            // animation.
                            radarRedPacketsBigViewDialog.xy(location)
                            radarRedPacketsBigViewDialog.show()
                        }, onEnd)
                    }
                }
            }

            // One second after the first registration, the center's stop() is called.
            ThreadUtils.postToMainDelayed({
                this@RadarRedPacketsView.stopPlaybackFlag()
            }, 1000L)

            callbacksRegistered = true
        }
    }

    private fun stopPlaybackFlag() {
        RadarRedPacketsCenter.instance.stop()
    }

    /**
     * 显示红包数
     */
    @SuppressLint("")
    private fun showBalanceNum(detail: RadarInfo.Config) {
        if (balanceInfo != null) {
            onBalanceCallback?.invoke { balance ->
                tvBalanceNum.text = balance
            }

            this@RadarRedPacketsView.tvCircle.text = "${currentIndex}/${totalCount}"
        }
    }

    /**
     * 领取一个红包后更新红包数，红包已满时回调结束
     */
    @SuppressLint("")
    private fun onRedPacketConsumed() {
        // When full, onEndCallback runs and the ring stays paused. Otherwise the count drops by
        // one when above 0 (3/10 becomes 2/10) and the ring resumes.
        if (currentIndex == totalCount) {
            onEndCallback?.invoke()
        } else {
            if (currentIndex > 0) {
                currentIndex--
                tvCircle.text = "${currentIndex}/${totalCount}"
            }
            doubleItRedEnvelopeCirqueView.resume()
        }
    }

    /**
     * 翻倍红包领取完成
     *
     * @param ivRedPocketPosition 红包图标的位置
     * @param addBalance 增加的余额
     */
    fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
        // The balance fetch runs asynchronously. Lowering the count and the center scan happen at
        // once, before the balance animation starts.
        resumeRadarEvent()
        DataCenter.instance.getBalanceInfo { result ->
            val newBalance = DecimalMath.formatNumber(DecimalMath.addToBigDecimal(result.showBalance, addBalance).toString())
            showBalanceAddAni(newBalance, addBalance, ivRedPocketPosition, 1.0F)
        }
        onRedPacketConsumed()
        RadarRedPacketsCenter.instance.checkScanRedPacked()
    }

    /**
     * 显示余额增加动画：红包飞向余额图标，余额数字滚动
     *
     * @param newBalance 新余额
     * @param addBalance 增加的余额
     * @param fromLocation 红包起点位置
     * @param tension 横向回弹力度
     */
    fun showBalanceAddAni(newBalance: String, addBalance: String, fromLocation: IntArray?, tension: Float) {
        // Final texts are set first; the roll below then overwrites tvBalanceNum until it ends.
        tvBalanceNum.text = newBalance
        tvBalanceAdd.text = "+$addBalance"
        // llBalanceNum goes into loadedCaches so stop() cancels its view animations; the two sets
        // here are cancelled separately.
        loadedCaches.add(llBalanceNum)
        scanAnimSet?.cancel()
        llBalanceNum.alpha = 0.0F
        llBalanceNum.visibility = View.VISIBLE
        val set = AnimatorSet()
        val fadeIn = ValueAnimator.ofFloat(0.0F, 1.0F)
        fadeIn.interpolator = LinearInterpolator()
        fadeIn.duration = 150L
        fadeIn.addUpdateListener {
            llBalanceNum.alpha = it.animatedValue as Float
        }
        val fadeOut = ValueAnimator.ofFloat(1.0F, 0.0F)
        fadeOut.interpolator = LinearInterpolator()
        // Fades in over 150 ms, holds, and fades out from 1150 ms, about 1.3 s on screen.
        fadeOut.startDelay = 1150L
        fadeOut.duration = 150L
        fadeOut.addUpdateListener {
            llBalanceNum.alpha = it.animatedValue as Float
        }
        set.playTogether(fadeIn, fadeOut)
        scanAnimSet = set
        scanAnimSet?.start()

        balanceAnimSet?.cancel()
        llBalanceAddTip.alpha = 0.0F
        llBalanceAddTip.visibility = View.VISIBLE
        // The +amount tip waits 400 ms, fades in over 100 ms, rises from radius (64 dp) to its
        // place over 1000 ms and fades out over 100 ms, one after another.
        llBalanceAddTip.translationY = radius
        val tipSet = AnimatorSet()
        val tipFadeIn = ValueAnimator.ofFloat(0.0F, 1.0F)
        tipFadeIn.interpolator = LinearInterpolator()
        tipFadeIn.duration = 100L
        tipFadeIn.addUpdateListener {
            llBalanceAddTip.alpha = it.animatedValue as Float
        }
        val tipMove = ValueAnimator.ofFloat(radius, 0.0F)
        tipMove.interpolator = LinearInterpolator()
        tipMove.duration = 1000L
        tipMove.addUpdateListener {
            llBalanceAddTip.translationY = it.animatedValue as Float
        }
        val tipFadeOut = ValueAnimator.ofFloat(1.0F, 0.0F)
        tipFadeOut.interpolator = LinearInterpolator()
        tipFadeOut.duration = 100L
        tipFadeOut.addUpdateListener {
            llBalanceAddTip.alpha = it.animatedValue as Float
        }
        tipSet.playSequentially(tipFadeIn, tipMove, tipFadeOut)
        tipSet.startDelay = 400L
        balanceAnimSet = tipSet
        balanceAnimSet?.start()

        val balanceLocation = ViewLocationUtils.getLocation(ivBalanceNum)
        flAni.setBackgroundColor(Color.parseColor(StringCodec.decode(byteArrayOf(), byteArrayOf())))
        // Clearing flAni removes any views left by the big-packet animation before the new packets
        // are added.
        flAni.removeAllViews()
        // Without both locations only the text and fades play: no flying packets and no pulse or
        // roll.
        if (fromLocation != null && balanceLocation != null) {
            // Three packets fly at 0, 100 and 200 ms, so they arrive one after another.
            flyRedPocket(fromLocation, balanceLocation, tension, 0L)
            flyRedPocket(fromLocation, balanceLocation, tension, 100L)
            flyRedPocket(fromLocation, balanceLocation, tension, 200L)
            // Pulse and roll start at 500 ms, when the first packet arrives; the 100 ms pulse
            // repeats once, so both last 200 ms.
            val balanceSet = AnimatorSet()
            val pulse = ValueAnimator.ofFloat(1.0F, 1.2F, 1.0F)
            pulse.interpolator = LinearInterpolator()
            pulse.repeatCount = 1
            pulse.duration = 100L
            pulse.addUpdateListener {
                ivBalanceNum.scaleX = it.animatedValue as Float
                ivBalanceNum.scaleY = it.animatedValue as Float
            }
            val roll = ValueAnimator.ofFloat(0.0F, 1.0F)
            roll.interpolator = LinearInterpolator()
            roll.duration = 200L
            roll.addListener(BalanceRollListener(newBalance, addBalance, this))
            // The text is newBalance minus addBalance times the animated fraction: at 0 it equals
            // newBalance, at 1 it is newBalance minus addBalance; BalanceRollListener then sets
            // newBalance again.
            roll.addUpdateListener { animation ->
                // 余额从旧值滚动到新值，位数不足补0
                var text = DecimalMath.subtractToBigDecimal(
                    newBalance,
                    DecimalMath.multiplyToBigDecimal(addBalance, animation.animatedValue.toString()).toString()
                ).toPlainString()
                // The text is forced to the length of newBalance: with "12.50", "11.5" gets a 0
                // appended and "11.500" is cut to "11.50".
                val padding = newBalance.length - text.length
                if (padding > 0) {
                    for (i in 0 until padding) {
                        text += "0"
                    }
                } else {
                    text = text.substring(0, newBalance.length)
                }
                tvBalanceNum.text = text
            }
            balanceSet.playTogether(pulse, roll)
            balanceSet.startDelay = 500L
            balanceSet.start()
        }
    }

    /**
     * 红包从起点飞向目标并缩小消失
     */
    private fun flyRedPocket(from: IntArray, to: IntArray, tension: Float, startDelay: Long) {
        val redPocket = ImageView(context)
        redPocket.scaleType = ImageView.ScaleType.FIT_XY
        redPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // Each packet gets the size of the source rectangle; its target is centred over the
        // destination with the same formula as the fly-in.
        flAni.addView(redPocket, FrameLayout.LayoutParams(from[2], from[3]))
        val startY = from[1].toFloat()
        val targetY = to[1] - (from[3] - to[3]) / 2.0F
        val startX = from[0].toFloat()
        val targetX = to[0] - (from[2] - to[2]) / 2.0F
        val set = AnimatorSet()
        redPocket.translationY = startY
        redPocket.translationX = startX
        val moveY = ValueAnimator.ofFloat(startY, targetY)
        moveY.interpolator = LinearInterpolator()
        moveY.duration = 500L
        moveY.addUpdateListener {
            redPocket.translationY = it.animatedValue as Float
        }
        val moveX = ValueAnimator.ofFloat(startX, targetX)
        // OvershootInterpolator lets the horizontal move pass the target and come back, more so
        // with higher tension; the vertical move stays linear.
        moveX.interpolator = OvershootInterpolator(tension)
        moveX.duration = 500L
        moveX.addUpdateListener {
            redPocket.translationX = it.animatedValue as Float
        }
        val scale = ValueAnimator.ofFloat(1.0F, 0.0F)
        scale.interpolator = LinearInterpolator()
        scale.duration = 500L
        scale.addUpdateListener {
            redPocket.scaleX = it.animatedValue as Float
            redPocket.scaleY = it.animatedValue as Float
        }
        set.playTogether(moveY, moveX, scale)
        // The end listener only calls super, so the shrunken packets stay in flAni until the next
        // removeAllViews.
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        set.startDelay = startDelay
        set.start()
    }

    /**
     * 恢复雷达动画
     */
    fun resume() {
        // Ring only; unlike resumeRadarEvent no EventBus event is posted.
        doubleItRedEnvelopeCirqueView.resume()
    }

    /**
     * 暂停雷达动画
     */
    fun pause() {
        // Ring only; unlike pauseRadarEvent no event is posted.
        doubleItRedEnvelopeCirqueView.pause()
    }

    /**
     * 直接播放一次大红包动画
     */
    fun test() {
        // Makes the view visible and plays the big-packet animation with a decoded test amount;
        // its onEnd sets the corner icon to the big image.
        visibility = View.VISIBLE
        startRadarRedPacketAni(true, { location, close, go ->
            radarRedPacketsBigViewDialog.addBalance = (StringCodec.decode(byteArrayOf(), byteArrayOf()))
            radarRedPacketsBigViewDialog.goRunnable = { go() }
            radarRedPacketsBigViewDialog.closeRunnable = { close() }
            radarRedPacketsBigViewDialog.xy(location)
            radarRedPacketsBigViewDialog.show()
        }, {
            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        })
    }

    /**
     * 停止雷达服务
     */
    fun stop() {
        // 停止标记
        this@RadarRedPacketsView.isPausedFlag = true

        // 取消所有动画
        loadedCaches.forEach { it.animate()?.cancel() }
        // isPausedFlag is set first, so any later onCacheReady from the center is ignored; the
        // forEach cancels the view animations of the tracked views.
        loadedCaches.clear()

        scanAnimSet?.cancel()
        balanceAnimSet?.cancel()

        // 清理视图
        rootGroup().removeAllViews()
        // rootGroup() is flAni, so every animation view is removed and its background reset.
        rootGroup().setBackgroundColor(Color.parseColor(StringCodec.decode(byteArrayOf(), byteArrayOf())))

        // 销毁雷达
        doubleItRedEnvelopeCirqueView.destory()

        // Ends the center's work after the ring is destroyed.
        RadarRedPacketsCenter.instance.stop()

        // 取消所有回调
        noFullTipHandler.removeCallbacksAndMessages(null)
        // These callbacks are nulled; a late result that reaches startWatchVideo, clickFanliView
        // or onRedPacketConsumed finds them null, and the ?.invoke calls do nothing.
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        onIntCallback = null
        onEndCallback = null
        fanliClickHandler = null
        onBalanceCallback = null
        onStringSetter = null
        onStringCallback = null
        onStringListCallback = null
        fanliCallback = null
        onPauseCallback = null
        onAdCallback = null

        // The light rotation repeats forever, so cancelling outerAnimSet here is what stops it.
        fanliAnimSet?.cancel()
        outerAnimSet?.cancel()
    }

    /**
     * Every clear in stop() goes through flAni.
     */
    private fun rootGroup(): ViewGroup {
        return flAni
    }

    /**
     * 余额滚动结束时显示最终余额
     */
    private class BalanceRollListener(
        private val newBalance: String,
        private val addBalance: String,
        private val view: RadarRedPacketsView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Runs when the roll ends, replacing its last rolled frame with the exact new balance.
            view.tvBalanceNum.text = newBalance
        }
    }
}
