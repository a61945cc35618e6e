/*
 * Shows a balance strip with a withdraw link above a content page that a drama service component
 * supplies, and opens the player when that page hands back an item. On view creation it fills the
 * labels, shows the loading view and starts requestData. requestData chains two DataCenter
 * callbacks, the unlock config and then the member status, to pick an episode limit, loads the
 * content widget with it, places the returned fragment in the container and hides the loading
 * view. Each resume asks the presenter for the balance, which comes back through
 * balanceInfoCallback and sets the amount text.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.BalanceInfoCallback
import unnamed.DramaDataProvider
import unnamed.DramaModels
import unnamed.StringDecoder
import unnamed.UserSessionHolder

/**
 * Serves as the presenter's callback view through BalanceInfoCallback and reports a layout
 * position through DramaDataProvider.
 */
class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), BalanceInfoCallback,
    DramaDataProvider {
    /**
     * Built once per instance by passing the two byte arrays to StringDecoder.decode; the two
     * arrays are used as a pair.
     */
    private val TAG = StringDecoder.decode(
        byteArrayOf(
            77,
            127,
            123,
            121,
            105,
            96,
            79,
            104,
            103,
            110,
            120,
            103,
            92,
            103,
            122,
            111,
            114,
            122
        ),
        byteArrayOf(
            123,
            30,
            20,
            42,
            34
        )
    )

    /**
     * Each lazy view is looked up once and keeps its first result, null included, so it must not
     * be read before the fragment's view exists.
     */
    private val myPocketTextTv: TextView? by lazy {
        view?.findViewById(
            R.id.my_pocket_text_tv
        )
    }
    private val amountTv: TextView? by lazy { view?.findViewById(R.id.amount_tv) }
    private val amountUnitTv: TextView? by lazy { view?.findViewById(R.id.amount_unit_tv) }
    private val withdrawTv: TextView? by lazy { view?.findViewById(R.id.withdraw_tv) }

    private val containerLayout: View? by lazy { view?.findViewById(R.id.container_layout) }
    private val pageLoadingView: View? by lazy {
        view?.findViewById(
            R.id.page_loading
        )
    }

    /**
     * Stays null until requestData gets a fragment from the content widget, so onResume skips
     * forwarding before then.
     */
    private var ksTubePageFragment: Fragment? = null

    /**
     * Also assigns the inherited presenter field, which onResume and requestData's callers rely
     * on, and registers this fragment as the presenter's callback view.
     */
    override fun newBasePresenter(): DramaKSHomePresenter {
        presenter = DramaKSHomePresenter()
        presenter.setView(this)
        return presenter
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    /**
     * The loading view is shown before requestData so that it stays visible until the nested
     * callbacks finish and call hideLoading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(
            byteArrayOf(
                112,
                32,
                122,
                100,
                123,
                103,
                122,
                40,
                35,
                119,
                119,
                120
            ),
            byteArrayOf(
                119,
                71,
                79,
                41,
                87
            )
        )
        amountUnitTv?.text = StringDecoder.decode(
            byteArrayOf(
                41,
                -57,
                -104
            ),
            byteArrayOf(
                65,
                -70,
                -5,
                -25,
                -19,
                84
            )
        )
        withdrawTv?.text = StringDecoder.decode(
            byteArrayOf(
                107,
                125,
                89,
                123,
                114,
                -88,
                -122
            ),
            byteArrayOf(
                126,
                99,
                11,
                11,
                6,
                51
            )
        )
        // Withdraw clicks go through DramaRouterPath with the current host activity.
        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToWithdrawDefault(activity)
        }
    }

    /**
     * The child content fragment is resumed and marked visible by hand, but only once it is
     * attached, so it does not act while detached.
     */
    override fun onResume() {
        super.onResume()
        if (ksTubePageFragment != null && ksTubePageFragment!!.isAdded) {
            ksTubePageFragment?.onResume()
            ksTubePageFragment?.setUserVisibleHint(true)

        }
        // The balance is fetched again on every resume; the result comes back through
        // balanceInfoCallback.
        presenter.requestBalanceInfo()
        StringDecoder.decode(
            byteArrayOf(
                95,
                64,
                75,
                123,
                66,
                123
            ),
            byteArrayOf(
                62,
                45,
                35,
                14,
                50,
                26
            )
        )
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    private fun requestData() {

        // Member status is checked only after the unlock config has arrived, because the episode
        // limit depends on both values.
        DataCenter.getInstance().requestUnlockConfig { globalUnlockEpisode ->
            DataCenter.getInstance().checkMemberStatus { isMember ->
                try {
                    // Members get Int.MAX_VALUE, which works as no cap; a non-member with a
                    // globalUnlockEpisode of 10 gets a limit of 10.
                    val episodeLimit: Int =
                        if (isMember) {
                            Int.MAX_VALUE
                        } else {
                            globalUnlockEpisode
                        }
                    // The session id is converted to Long for the call; the click callback opens
                    // the player only when both the tube info and the fragment's context are
                    // non-null.
                    val contenPageBean = ComponentManager.getInstance()
                        .getDramaKSService().loadContentWidget(
                            context,
                            UserSessionHolder.getInstance()
                                .getSession()
                                .getId().toLong(),
                            episodeLimit,
                            1, { tubeInfo ->
                                tubeInfo?.let { it1 ->
                                    context?.let { it2 ->
                                        DramaPlayActivity.openDramaPlayWithBean(
                                            it2,
                                            it1
                                        )
                                    }
                                }
                            })
                    // commitAllowingStateLoss lets the replace go through even if the callback
                    // arrives after the state has been saved, where a plain commit would throw.
                    ksTubePageFragment = contenPageBean.fragment
                    ksTubePageFragment?.let {
                        childFragmentManager.beginTransaction()
                            .replace(R.id.container_layout, it).commitAllowingStateLoss()
                    }

                } catch (e: Exception) {
                    // A failed content page leaves the container empty
                }

                // This runs after the try/catch, so the loading view is hidden whether or not the
                // content page loaded.
                hideLoading()
            }
        }
    }

    /**
     * Called by the presenter when DataCenter returns a balance.
     */
    override fun balanceInfoCallback(balanceInfo: DramaModels.BalanceInfo) {
        StringDecoder.decode(
            byteArrayOf(
                9,
                -94,
                -70,
                -14,
                -47,
                -114,
                -102,
                -90,
                -84,
                -96,
                -5,
                -110,
                -123,
                -85,
                -47,
                -69,
                -32,
                -110,
                -96
            ),
            byteArrayOf(
                44,
                -41,
                -38,
                -37,
                -65,
                -7,
                -14,
                -62,
                -48,
                -41,
                -101,
                -1,
                -27,
                -57,
                -71,
                -46,
                -56,
                -1,
                12
            )
        )
        // Shows the balance's display string as it is.
        amountTv?.text = balanceInfo.showBalance
    }

    /**
     * Gives the container's top edge in pixels relative to its parent, or 0 when the container
     * cannot be resolved.
     */
    override val dramaDataTop: Int get() {
        return containerLayout?.top?:0
    }
}
