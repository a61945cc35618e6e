/*
 * Hosts a full-screen drama player, picking one of three player fragments from a source type. It
 * wires the chosen fragment to a shared callback and session id, and layers unlock dialogs,
 * movie-ticket flows, loading hints and two red-envelope widgets around it. Callers enter through
 * the companion starters, which navigate with ARouter extras that fill the @Autowired fields.
 * initView then registers EventBus and an app-status listener and runs initDrama. Presenter
 * results arrive through the overridden handler methods, which hide loading and forward to the
 * fragments or dialogs. Pending withdraw-guide state is kept in fields and replayed from
 * onNewIntent or onResume, and onDestroy tears down animations, widgets, registrations and handler
 * queues before calling super.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.DeviceIdGenerator
import unnamed.FeatureFlags
import unnamed.FeedFragmentHost
import unnamed.MainTabEvent
import unnamed.MovieTicketErrorHandler
import unnamed.PlayerStopEvent
import unnamed.ProgressRedpack
import unnamed.RadarRedpack
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.StringHolder
import unnamed.TaskInfo
import unnamed.ThreadHelper
import unnamed.TubeInfo
import unnamed.UserInfo3
import unnamed.UserInfo4
import unnamed.WindowFlagUtils
import unnamed.BaseDialog

/**
 * Play screen routed through ARouter; it implements MovieTicketErrorHandler so the presenter can
 * report ticket and award outcomes straight back to it.
 */
@Route(path = "/Drama/DramaPlayActivity")
@SuppressLint("ResourceAsColor")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), MovieTicketErrorHandler {

    /**
     * Decoded extra keys and the entry points that open this screen.
     */
    companion object {
        @JvmField
        val DRAMA_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val FROM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SEARCH_KEYWORDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONTINUE_ENTRANCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val DRAMA_SOURCE_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Opens the player for one drama id, passing the id, module name, order and search
         * keywords, plus a constant 1 under a further decoded key; no FROM value is sent, so from
         * keeps its default 0.
         */
        fun startDramaPlay(dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, context: Context) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        /**
         * The TubeInfo is not put into the extras; it is handed to DataCenter before navigation,
         * and only a constant 2 travels with the route.
         */
        fun openDramaPlayWithBean(context: Context, tubeInfo: TubeInfo) {
            DataCenter.getInstance().setObserver(tubeInfo)
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }

        /**
         * Same as startDramaPlay but also forwards fromType, which is what lets onNewIntent and
         * initDrama take their from == 1 branches.
         */
        fun startDramaPlayWithOrder(dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, fromType: Int, context: Context) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fromType)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }
    }

    /**
     * Events a player fragment reports back to this activity; each fragment gets the same instance
     * from initDramaPlayFragment.
     */
    interface DramaPlayCallBack {
        fun onRewardCompleted()

        fun onVideoStatusChanged(status: Int)

        fun closeOnClick()

        fun onPageClosed()

        fun onDurationChanged(duration: Int)

        fun onProgressChanged(progress: Int)

        fun onDramaItemChanged(dramaItem: DramaItem)

        fun onEpisodeChanged(index: Int)

        fun onEpisodeSwitched(index: Int)

        fun onUnlockRequested(episode: DramaItem.Episode)

        fun onTimeUpdated(time: Int)

        fun onPlayStart()

        fun onDramaUnlocked(dramaItem: DramaItem)

        fun onMovieTicketRequested(episode: DramaItem.Episode)

        fun onPlayerReady()
    }

    /**
     * Injected from the route extras; initDrama copies it into currentDramaId, and onNewIntent
     * compares the two to decide between a full rebuild and a rewire.
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId = ""
    /**
     * The drama id the current fragment was built for.
     */
    private var currentDramaId = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName = ""

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder = 0

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords = ""

    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""

    @JvmField
    @Autowired(name = "FROM")
    var from = 0

    /**
     * Chooses the player in initDrama: 1 builds the CSJ fragment, 3 the inner fragment, and any
     * other value the KS fragment; initDrama forces 3 whenever the id contains the keyword
     * DramaUtil checks.
     */
    @JvmField
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    var dramaSourceType = 1

    /**
     * Replaced whenever a fragment reports onDramaItemChanged; read by tracking, unlock dialogs
     * and the finish-award flag.
     */
    var dramaItem: DramaItem? = null

    /**
     * A fresh id from DeviceIdGenerator on every initDrama, pushed to every fragment alongside the
     * callback.
     */
    private var sessionId = ""

    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null

    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null

    /**
     * Non-null only when the KS path was taken; several methods branch on this to tell the KS
     * player apart from the other two.
     */
    var ksDramaPlayFragment: KSDramaPlayFragment? = null

    val flUseMovieTicket: ViewGroup by lazy {
        FlUseMovieTicketViewProvider(this)()
    }

    val flUseMovieTicketCommonUser: ViewGroup by lazy {
        FlUseMovieTicketCommonUserViewProvider(this)()
    }

    val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy {
        FlUseMovieTicketLotteryAndLevelWithdrawUserViewProvider(this)()
    }

    val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy {
        TvFlUseMovieTicketLotteryAndLevelWithdrawUserLookup(this)()!!
    }

    private val flUseMovieTicketCommonUser1: TextView by lazy {
        FlUseMovieTicketCommonUser1ViewProvider(this)()
    }

    private val flUseMovieTicketCommonUser2: TextView by lazy {
        FlUseMovieTicketCommonUser2ViewProvider(this)()
    }

    val flAni: FrameLayout by lazy {
        FlAniViewProvider(this)()
    }

    val dramaBalanceView: FeedFragmentHost by lazy {
        DramaBalanceViewLookup(this)()
    }

    val ivDramaPlayLockEpisode: View by lazy {
        IvDramaPlayLockEpisodeViewProvider(this)()
    }

    /**
     * -1 means no status reported yet; initDrama resets it and the fragment callback overwrites
     * it.
     */
    var onVideoStatus = -1

    /**
     * One-shot flag: canUserMovieTicket opens the withdraw page when it is set and then clears it
     * on every call.
     */
    var whenCanUserMovieTicketGotoWithdrawPage = false

    var lastUnlockDramaDialogShowTrack50Data: DramaTrackReporter.TrackData? = null
    var lastUnlockDramaDialog2ShowTrack50Data: DramaTrackReporter.TrackData? = null
    /**
     * Set by a MainTabEvent and consumed by the next onResume, so the withdraw-guide replay runs
     * once per event.
     */
    private var needDealWithdrawGuideEvent = false

    /**
     * Balance bean whose unlockInfo is re-requested when a PlayerStopEvent arrives.
     */
    var lastLockMovieTicketBalanceBean: UserInfo4? = null

    /**
     * Episode and balance bean waiting to be re-requested after returning from the withdraw guide;
     * onNewIntent and onResume need the episode, and on some branches both, to be non-null before
     * replaying.
     */
    var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: UserInfo4? = null

    /**
     * Only a fallback: initDramaPlayFragment replaces it with a DramaPlayCallbackImpl before any
     * fragment receives it.
     */
    private var dramaPlayCallBack: DramaPlayCallBack = object : DramaPlayCallBack {
        override fun onRewardCompleted() {
        }

        override fun onVideoStatusChanged(status: Int) {
            onVideoStatus = status
        }

        override fun closeOnClick() {
            resumeScanRedPacked()
        }

        override fun onPageClosed() {
            onBackPressed()
        }

        override fun onDurationChanged(duration: Int) {
        }

        override fun onProgressChanged(progress: Int) {
        }

        override fun onDramaItemChanged(dramaItem: DramaItem) {
            this@DramaPlayActivity.dramaItem = dramaItem
        }

        override fun onEpisodeChanged(index: Int) {
        }

        override fun onEpisodeSwitched(index: Int) {
        }

        override fun onUnlockRequested(episode: DramaItem.Episode) {
        }

        override fun onTimeUpdated(time: Int) {
        }

        override fun onPlayStart() {
        }

        override fun onDramaUnlocked(dramaItem: DramaItem) {
        }

        override fun onMovieTicketRequested(episode: DramaItem.Episode) {
            checkUseMovieTicket(episode)
        }

        override fun onPlayerReady() {
        }
    }

    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy {
        DoubleItRedEnvelopeViewLargePayoutsLookup(this)()
    }

    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy {
        DoubleItRedEnvelopeViewLargeRebateLookup(this)()
    }

    /**
     * Views with running animations; onDestroy cancels each one. Being a set, repeated adds of the
     * same view keep one entry.
     */
    private val animations = LinkedHashSet<View>()
    private val animationsHashMap = HashMap<View, AnimatorSet>()

    /**
     * The hint that loadingV2DialogTitle grows dot by dot.
     */
    private var loadingV2DialogTitleNew = ""
    /**
     * Shared by showLoading, loadingV2DialogTitle and hideLoading; clearing its queue cancels both
     * a pending show and the repeating dot loop.
     */
    private val loadingV2DialogHandler: Handler by lazy {
        LoadingV2DialogHandlerProvider()
    }

    /**
     * Separate queue for the auto-hide timer, so showLoading clearing the main handler does not
     * cancel it.
     */
    val loadingV2DialogNoADHandler: Handler by lazy {
        LoadingV2DialogNoAdHandlerProvider()
    }

    var flUseMovieTicketHideRunnable: Runnable? = null

    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2DialogProvider(this)()
    }

    val unlockDramaDialog: UnlockDramaDialog by lazy {
        UnlockDramaDialogFactory(this)()
    }

    val unlockDramaDialog2: UnlockDramaDialog2 by lazy {
        UnlockDramaDialog2Factory(this)()
    }

    val unlockDramaDialog3: UnlockDramaDialog3 by lazy {
        UnlockDramaDialog3Factory(this)()
    }

    var successMovieTicketDramaDialog: BaseDialog? = null

    /**
     * Lets OperateModeUtil pick the success dialog through the selector; ie is called with the
     * chosen dialog and waitTime is passed along to that selector.
     */
    fun successMovieTicketDramaDialog(waitTime: Boolean = false, ie: (BaseDialog) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode(SuccessMovieTicketDramaDialogSelector(this, ie, waitTime))
    }

    val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy {
        SuccessMovieTicketDramaDialog1Factory(this)()
    }

    val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy {
        SuccessMovieTicketDramaDialog2Factory(this)()
    }

    val successMovieTicketDramaDialog3: SuccessMovieTicketDramaDialog3 by lazy {
        SuccessMovieTicketDramaDialog3Factory(this)()
    }

    val successMovieTicketDramaDialog5: SuccessMovieTicketDramaDialog5 by lazy {
        SuccessMovieTicketDramaDialog5Factory(this)()
    }

    val successMovieTicketDramaDialog6: SuccessMovieTicketDramaDialog6 by lazy {
        SuccessMovieTicketDramaDialog6Factory(this)()
    }

    private val newUserRedPocketSuccessDialogV3: NewUserRedPocketSuccessDialogV3 by lazy {
        NewUserRedPocketSuccessDialogV3Provider(this)()
    }

    val upLevelDramaDialog: UpLevelDramaDialog by lazy {
        UpLevelDramaDialogFactory(this)()
    }
    val upLevelDramaDialogRunnable: Runnable by lazy {
        UpLevelDramaDialogRunnableFactory(this)()
    }

    val dramaOverDramaDialog: DramaOverDramaDialog by lazy {
        DramaOverDramaDialogFactory(this)()
    }

    /**
     * Registered in initView and unregistered in onDestroy.
     */
    private val onAppStatusChangedListener: Utils.OnAppStatusChangedListener = AppStatusListener(this)

    override fun isNeedTranslateBar(): Boolean
        = false

    override fun titleBarOptions(): StringHolder? {
        return null
    }

    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(this)
    }

    /**
     * Runs before the layout is set: enables cutout drawing, hides the status bar, blacks the nav
     * bar and keeps the screen on for playback.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()

        WindowFlagUtils.enableCutoutForActivity(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(
            this,
            ContextCompat.getColor(this, R.color.color_000000)
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @SuppressLint("")
    override fun initView() {
        // Both registrations are undone in onDestroy; registering here means the @Subscribe
        // handlers below are live from the first initDrama onward.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)

        initDrama()
    }

    /**
     * Builds and installs the player fragment, then starts presenter preloads and resets per-drama
     * flags; onNewIntent re-runs it when the drama id changes, which is why the resets at the end
     * are needed.
     */
    private fun initDrama() {
        currentDramaId = dramaId

        sessionId = DeviceIdGenerator.generateDeviceId()

        // The id content overrides the routed source type, sending such ids to the inner player.
        if (DramaUtil.containsKeyword(dramaId)) {
            dramaSourceType = 3
        }

        when (dramaSourceType) {
            1 -> {
                csjDramaPlayFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as CSJDramaPlayFragment
                // Called after the fragment field is assigned so the new fragment gets the
                // callback and sessionId before the transaction attaches it.
                initDramaPlayFragment()
                // commitAllowingStateLoss avoids the exception a plain commit throws after state
                // is saved, which matters when this runs from onNewIntent.
                supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, csjDramaPlayFragment!!).setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED).commitAllowingStateLoss()
            }
            3 -> {
                innerDramaPlayFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as InnerDramaPlayFragment
                initDramaPlayFragment()
                innerDramaPlayFragment?.let { itInnerDramaPlayFragment ->
                    supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, itInnerDramaPlayFragment).setMaxLifecycle(itInnerDramaPlayFragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
                }
            }
            else -> {
                // The KS path needs cached balance info; without it the user gets toast feedback,
                // the screen is left through onBackPressed and the return skips every preload
                // below.
                if (DataCenter.getInstance().getCurrentBalanceInfo() == null) {
                    if (FeatureFlags.isPushEnabled()) {
                        ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    onBackPressed()
                    return
                }
                ksDramaPlayFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as KSDramaPlayFragment
                initDramaPlayFragment()
                supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, ksDramaPlayFragment!!).setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED).commitAllowingStateLoss()
            }
        }
        // Reached for the CSJ and inner paths and for the KS path once balance info exists.
        presenter.preloadUnlockAd()
        presenter.preloadRedEnvelopeAd()

        presenter.queryEarnProgressRedEnvelope()
        // Only routes that passed fromType 1 show the balance view's page-shown state here.
        if (from == 1) {
            dramaBalanceView.onPageShown()
        }

        presenter.preloadAOnPause(this)

        presenter.preloadUnLockShowKPA(this)

        // Fixed labels for the common-user ticket banner, set on each initDrama.
        flUseMovieTicketCommonUser1.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Clears leftovers from the previous drama so a stale flag cannot jump to withdraw or
        // replay the guide.
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false

        onVideoStatus = -1
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_activity
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Creates a new callback on each call and hands it plus sessionId to every fragment field that
     * is non-null, so a fragment from an earlier drama also gets rewired.
     */
    private fun initDramaPlayFragment() {
        dramaPlayCallBack = DramaPlayCallbackImpl(this)
        csjDramaPlayFragment?.dramaPlayCallBack = (dramaPlayCallBack)
        csjDramaPlayFragment?.sessionId = (sessionId)
        ksDramaPlayFragment?.dramaPlayCallBack = (dramaPlayCallBack)
        ksDramaPlayFragment?.sessionId = (sessionId)
        innerDramaPlayFragment?.dramaPlayCallBack = (dramaPlayCallBack)
        innerDramaPlayFragment?.sessionId = (sessionId)
    }

    // Re-posts itself every 300 ms to animate the trailing dots of the loading hint
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed(
            {
                // Once the text contains the decoded marker, it restarts from a base hint chosen
                // by the cached withdraw-guide code; otherwise one more dot is appended.
                if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val userCode = DataCenter.getInstance().getCachedWithdrawGuide()
                    if (UserUtil.isCode1105(userCode)) {
                        loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    loadingV2DialogTitleNew += "."
                }
                loadingV2Dialog.setHint(loadingV2DialogTitleNew)
                loadingV2Dialog.show()
                // Keeps looping until hideLoading or onDestroy clears the handler queue.
                loadingV2DialogTitle()
            },
            300
        )
    }

    /**
     * Red-packet scanning is paused while the unlock flow runs; the default callback's
     * closeOnClick resumes it.
     */
    fun pauseScanRedPacked() {
        DataCenter.getInstance().userMode(PauseScanRedPackedAction)
    }

    fun resumeScanRedPacked() {
        DataCenter.getInstance().userMode(ResumeScanRedPacketCallback)
    }

    /**
     * The hint is set at once but the dialog only shows after 300 ms, so a hideLoading inside that
     * window stops it from ever appearing. Clearing the queue first also stops any dot loop.
     * Exceptions from the dialog are swallowed.
     */
    fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed(
                {
                    loadingV2Dialog.setHint(hint)
                    loadingV2Dialog.show()
                },
                300
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Hides 1000 ms after the latest call because the timer queue is cleared each time. For
     * example, calls at 0 ms and 800 ms show the dialog at 1100 ms and hide it at 1800 ms.
     */
    fun showLoadingAutoHide(hint: String) {
        showLoading(hint)

        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed(
            {
                hideLoading()
            },
            1000
        )
    }

    /**
     * Leaves the auto-hide queue alone, so a pending auto-hide can still call this again later.
     */
    fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)

            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the base hint now; the first dot is added, and the dialog shown, 300 ms later by
     * loadingV2DialogTitle.
     */
    fun showLoadingWithAni() {
        try {
            val userCode = DataCenter.getInstance().getCachedWithdrawGuide()
            if (UserUtil.isCode1105(userCode)) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)

            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Reports the popup with a sequence one above today's ticket count, where a missing count
     * counts as 1. For example, 2 reports 3 and a missing value reports 2. It then shows the
     * dialog in a mode picked as follows: 8 for code 1105 and 1 otherwise when there is no KS
     * fragment and the device is outside the test group, and 2 in every other case.
     */
    fun unlockDramaDialogShow(currentEpisode: DramaItem.Episode) {
        val currentTrackData = DramaTrackReporter.TrackData()
        val dramaIndex = DataCenter.getInstance().getDramaIndexByCache()
        val lotteryInfo = dramaIndex?.userStatisticalData?.let { itCurrentDramaIndex -> itCurrentDramaIndex }
        val popupSequence = lotteryInfo?.todayAddTicketTimes ?: 1

        currentTrackData.dramaItem = dramaItem
        currentTrackData.moduleName = moduleName
        currentTrackData.moduleOrder = moduleOrder
        currentTrackData.searchKeywords = searchKeywords
        currentTrackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        currentTrackData.popupSequence = (popupSequence + 1)
        // Kept so later dialog events can report against the same track data.
        lastUnlockDramaDialogShowTrack50Data = currentTrackData
        DramaTrackReporter.trackActivity50FromData(currentTrackData)

        if (ksDramaPlayFragment == null && !UserGroupTestManager.getInstanceLazy().isDeviceIdInTestGroup()) {
            val userCode = DataCenter.getInstance().getCachedWithdrawGuide()
            if (UserUtil.isCode1105(userCode)) {
                unlockDramaDialog.show(dramaItem, currentEpisode, 8)
            } else {
                unlockDramaDialog.show(dramaItem, currentEpisode, 1)
            }
        } else {
            unlockDramaDialog.show(dramaItem, currentEpisode, 2)
        }
    }

    /**
     * True only for code 9 users on their first popup; missing statistics also count as sequence
     * 1, so such a user gets the guide.
     */
    fun withdrawGuideTest8ShowGuide(): Boolean {
        val current = DataCenter.getInstance()
        val dramaIndex = current.getDramaIndexByCache()
        val lotteryInfo = dramaIndex?.userStatisticalData?.let { itCurrentDramaIndex -> itCurrentDramaIndex }
        val popupSequence = lotteryInfo?.todayAddTicketTimes ?: 1
        val userCode = current.getCachedWithdrawGuide()

        return UserUtil.isCode9(userCode) && popupSequence == 1
    }

    /**
     * Forwards to whichever player fragments exist.
     */
    fun dramaRewardArrived(currentEpisode: DramaItem.Episode, movieTicketBalanceBean: UserInfo4?) {
        csjDramaPlayFragment?.dramaRewardArrived(currentEpisode, movieTicketBalanceBean)
        ksDramaPlayFragment?.dramaRewardArrived(currentEpisode, movieTicketBalanceBean)
        innerDramaPlayFragment?.dramaRewardArrived(currentEpisode, movieTicketBalanceBean)
    }

    /**
     * Loading is hidden first. The KS player handles the failure itself; for the others,
     * test-group devices get a visible lock icon whose click retries checkUseMovieTicket, while
     * the rest have their fragments record the last locked episode.
     */
    fun dramaRewardArrivedFail(currentEpisode: DramaItem.Episode) {
        hideLoading()

        if (ksDramaPlayFragment != null) {
            ksDramaPlayFragment?.dramaRewardArrivedFail(currentEpisode)
        } else {

            if (UserGroupTestManager.getInstanceLazy().isDeviceIdInTestGroup()) {
                ivDramaPlayLockEpisode.visibility = View.VISIBLE
                ivDramaPlayLockEpisode.setOnClickListener {
                    checkUseMovieTicket(currentEpisode)
                }
                ksDramaPlayFragment?.dramaRewardArrivedFail(currentEpisode)
            } else {
                csjDramaPlayFragment?.setLastLockDramaIndex()
                innerDramaPlayFragment?.setLastLockDramaIndex()
            }
        }
    }

    /**
     * Shows the loading dialog with an empty hint and asks the presenter for a ticket with no
     * balance bean.
     */
    fun checkUseMovieTicket(episode: DramaItem.Episode) {
        showLoading("")
        presenter.requestUserMovieTicket(episode, null)
    }

    /**
     * Copies the award into a balance bean: userName goes to token, nickname to userId, userAsset
     * to vipInfo and rank to level, and isVip is forced true. The success dialog is then picked
     * with waitTime true.
     */
    override fun receiveAward1Success(status: Int, awardInfo: UserInfo3) {
        val mMovieTicketBalanceBean = UserInfo4()
        mMovieTicketBalanceBean.token = awardInfo.userName
        mMovieTicketBalanceBean.userId = awardInfo.nickname
        mMovieTicketBalanceBean.awardExp = awardInfo.awardExp
        mMovieTicketBalanceBean.userExp = awardInfo.userExp
        mMovieTicketBalanceBean.userLevel = awardInfo.userLevel
        mMovieTicketBalanceBean.awardBalance = awardInfo.awardBalance
        mMovieTicketBalanceBean.balance = awardInfo.balance
        mMovieTicketBalanceBean.totalBalance = awardInfo.totalBalance
        mMovieTicketBalanceBean.vipInfo = awardInfo.userAsset
        mMovieTicketBalanceBean.level = awardInfo.rank
        mMovieTicketBalanceBean.isVip = true

        successMovieTicketDramaDialog(true, ReceiveAwardDialogReadyCallback(mMovieTicketBalanceBean, this))
    }

    /**
     * The refresh is posted before the dialog opens so listeners update balances first.
     */
    override fun receiveAwardNewUserSuccess(mReceiveAwardBean: UserInfo3) {
        EventBus.getDefault().post(RefreshEvent(0))

        newUserRedPocketSuccessDialogV3.receiveAwardBean = (mReceiveAwardBean)
        newUserRedPocketSuccessDialogV3.show()
    }

    /**
     * Marks the drama's finish award as taken, then refreshes the drama index and continues in
     * AddMovieTicketByOverSuccess1 with the new balance.
     */
    override fun addMovieTicketByOverSuccess(movieTicketBalanceBean: UserInfo4, status: Int) {
        dramaItem?.receiveFinishAwardNo = 1

        EventBus.getDefault().post(RefreshEvent(0))
        DataCenter.getInstance().refreshDramaIndex(AddMovieTicketByOverSuccess1(this@DramaPlayActivity, movieTicketBalanceBean))
    }

    /**
     * The user mode from DataCenter decides what MovieTicketSuccessCallback does with the balance
     * and episode.
     */
    override fun addMovieTicketSuccess(movieTicketBalanceBean: UserInfo4, status: Int, currentEpisode: DramaItem.Episode) {
        hideLoading()

        DataCenter.getInstance().userMode(MovieTicketSuccessCallback(movieTicketBalanceBean, this, currentEpisode))
    }

    @SuppressLint("")
    override fun canUserMovieTicket(currentEpisode: DramaItem.Episode, movieTicketBalanceBean: UserInfo4?) {
        hideLoading()

        dramaRewardArrived(currentEpisode, movieTicketBalanceBean)

        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithdrawDefault(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false

        OperateModeUtil.getInstance().getOperateMode(CanUserMovieTicketCallback(this, currentEpisode, movieTicketBalanceBean))

        // Tracked so onDestroy can cancel it; cancelling first stops a repeat call from stacking
        // animations on the banner.
        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate()
            .translationY(0f)
            .setDuration(300)
            .setListener(TicketHideListener(this))
            .start()
    }

    /**
     * The three dialog runnables are set before the member check so they are in place whichever
     * dialog the callback opens; red-packet scanning is paused for the flow.
     */
    override fun canNotUserMovieTicket(currentEpisode: DramaItem.Episode) {
        EventBus.getDefault().post(RefreshEvent(0))

        hideLoading()

        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketLotteryLambda(this@DramaPlayActivity, currentEpisode))
        }
        unlockDramaDialog.gotoMemberRunnable = (CanNotUserMovieTicketRunnable(this@DramaPlayActivity, currentEpisode))
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketWithdrawLambda(this@DramaPlayActivity, currentEpisode))
        }

        pauseScanRedPacked()
        DataCenter.getInstance().isMemberUser(CanNotUserMovieTicketCallback(this@DramaPlayActivity, currentEpisode))
    }

    /**
     * Any add-ticket error takes the same path as a failed reward.
     */
    override fun addMovieTicketError(errorInfo: String, status: Int, currentEpisode: DramaItem.Episode) {
        dramaRewardArrivedFail(currentEpisode)
    }

    /**
     * Posted to the main thread because it touches views. All callbacks are assigned before
     * bindRedEnvelope so none is missing when the widget starts.
     */
    override fun applyProgressRedpackBean(message: ProgressRedpack) {
        ThreadHelper.postToMainThread {
            val doubleItRedEnvelopeViewLargePayouts = doubleItRedEnvelopeViewLargePayoutsModel

            doubleItRedEnvelopeViewLargePayouts.doubleSuccessCallback = (ProgressRedpackQueryLambda(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargePayouts.requestCallback = (WatchRedpackLambda(this@DramaPlayActivity, message))
            doubleItRedEnvelopeViewLargePayouts.giveUpCallback = (ProgressRedpackTrack51Lambda(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargePayouts.showCallback = (ProgressRedpackTrack8Lambda(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargePayouts.onCloseBeanCallback = (ProgressRedpackTrack51ClosedLambda(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargePayouts.watchVideoCallback = (ProgressRedpackTrack51ReceivedLambda(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargePayouts.closeCallback = (ProgressRedpackTrack51Action(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargePayouts.shownCallback = (ProgressRedpackTrack51ShownAction(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargePayouts.finishCallback = (ProgressRedpackTrack50Action(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargePayouts.balanceCallback = (ProgressRedpackTrackLambda(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargePayouts.bindRedEnvelope(message)
        }
    }

    /**
     * Same pattern as the progress packet: every handler is set on the main thread, and start runs
     * last.
     */
    override fun applyRadarRedpackBean(message: RadarRedpack) {
        ThreadHelper.postToMainThread {
            val doubleItRedEnvelopeViewLargeRebate = doubleItRedEnvelopeViewLargeRebateModel

            doubleItRedEnvelopeViewLargeRebate.fanliCallback = (RadarRedpackTrack50Lambda(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.onEndCallback = (ApplyRadarRedpackCallback2(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.onStringSetter = (RadarRedpackTrack51Lambda(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.onIntCallback = (RadarRedpackWatchAdLambda(this@DramaPlayActivity, message))
            doubleItRedEnvelopeViewLargeRebate.onBalanceCallback = (RadarRedpackLambda(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.fanliClickHandler = (RadarRedpackShowAdCallback(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.onPauseCallback = (RadarRedpackTrack51Action(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.fanliStringCallback = (RadarRedpackTrack7Lambda(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.onAdCallback = (RadarRedpackTrack51ShownAction(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.onStringListCallback = (RadarRedpackTrack51AltLambda(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.onStringCallback = (RadarRedpackTrack8Lambda(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.onTripleCallback = (ApplyRadarRedpackCallback12(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.onTripleCallback2 = (ApplyRadarRedpackCallback13(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.onTripleCallback3 = (ApplyRadarRedpackCallback14(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.onBalanceResult = (ApplyRadarRedpackCallback15(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.onAdResult = (ApplyRadarRedpackCallback16(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.onWithdrawResult = (ApplyRadarRedpackCallback17(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.onValidCacheCallback = (ApplyRadarRedpackCallback18(this@DramaPlayActivity))
            doubleItRedEnvelopeViewLargeRebate.start(message)
        }
    }

    /**
     * A different id rebuilds the player. For the same id the fragments are only rewired and any
     * pending withdraw-guide request is replayed. With from == 1 the request needs both episode
     * and bean and the pending fields are kept; otherwise it needs only the episode and the fields
     * are cleared.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            if (from == 1) {
                dramaBalanceView.onPageShown()
                EventBus.getDefault().post(RefreshEvent(1))
                if (isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                    presenter.requestUserMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!)
                }
            } else {
                if (isWithdrawGuideTest3CurrentEpisode != null) {
                    EventBus.getDefault().post(RefreshEvent(1))
                    presenter.requestUserMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, null)
                    isWithdrawGuideTest3CurrentEpisode = null
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
                }
            }
        }

    }

    /**
     * The balance view refreshes and both red-envelope widgets resume on every return. The guide
     * replay runs only when a MainTabEvent arrived meanwhile, and the flag is cleared before the
     * work.
     */
    override fun onResume() {
        super.onResume()

        dramaBalanceView.refresh()

        doubleItRedEnvelopeViewLargePayoutsModel.resetCirque()
        doubleItRedEnvelopeViewLargeRebateModel.resume()

        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.onPageShown()
            EventBus.getDefault().post(RefreshEvent(1))
            if (isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                presenter.requestUserMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!)
            }
        }
    }

    /**
     * Mirrors onResume for the two red-envelope widgets.
     */
    override fun onPause() {
        super.onPause()

        doubleItRedEnvelopeViewLargePayoutsModel.showCirque()
        doubleItRedEnvelopeViewLargeRebateModel.pause()
    }

    /**
     * Tracks the exit with the last known drama item. Animations are cancelled before their views
     * are removed, the widgets are released, and both handler queues are cleared so no delayed
     * dialog work runs after destroy. super is called last.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)

        DramaTrackReporter.trackActivity1(dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        animations.forEach {
            it.animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()

        doubleItRedEnvelopeViewLargePayoutsModel.release()
        doubleItRedEnvelopeViewLargeRebateModel.stop()

        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)

        super.onDestroy()
    }

    /**
     * The balance view gets first claim on back; it also intercepts the onBackPressed calls made
     * from initDrama and the page-closed callback.
     */
    override fun onBackPressed() {
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun statusBarColor(): Int {
        return statusBarMColor()
    }

    override fun statusBarMColor(): Int {
        return R.color.color_000000
    }

    /**
     * Shows the pause-screen ad for the given position, with PlaybackCallback handling the result.
     */
    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        CPOnSPage.start(this, adPositionDramaPauseVideoSplashScreen, PlaybackCallback(this))
    }

    /**
     * When playback stops, balances refresh and the last locked ticket request is retried with its
     * own unlockInfo as the episode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(playerStopEvent: PlayerStopEvent) {
        EventBus.getDefault().post(RefreshEvent(1))

        if (lastLockMovieTicketBalanceBean != null) {
            presenter.requestUserMovieTicket(lastLockMovieTicketBalanceBean!!.unlockInfo, lastLockMovieTicketBalanceBean)
        }
    }

    /**
     * Only tasks with code -1 show the auto-hiding loading hint; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(taskInfo: TaskInfo) {
        if (taskInfo.code == -1) {
            showLoadingAutoHide(taskInfo.title)
        }
    }

    /**
     * Only arms the flag; the work happens in the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: MainTabEvent) {
        needDealWithdrawGuideEvent = true
    }
}
