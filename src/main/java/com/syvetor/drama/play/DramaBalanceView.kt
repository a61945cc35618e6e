/*
 * Holds one of two balance view implementations and forwards every FeedFragmentHost call to it.
 * During construction, the operate mode picks the child. Mode 5 always uses DramaBalanceView2.
 * Otherwise, DataCenter's lottery flag and withdraw level decide: lottery with level 2 gets
 * DramaBalanceView2, and any other case gets DramaBalanceView1. While attached to a window, the
 * view listens on the default EventBus for EmptyMarker events and refreshes the child.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EmptyMarker
import unnamed.FeedFragmentHost
import unnamed.UserInfo4

class DramaBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), FeedFragmentHost {

    /**
     * This stays null until the mode callbacks create a child. Until then, every forwarding method
     * does nothing and onBackPressed returns false.
     */
    private var childView: FeedFragmentHost? = null;

    init {
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                DramaBalanceView2(context).apply {
                    this@DramaBalanceView.childView = this
                    this@DramaBalanceView.addView(this)
                }
            } else {
                DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { lottery, level ->
                    if (lottery && level == 2) {
                        DramaBalanceView2(context).apply {
                            this@DramaBalanceView.childView = this
                            this@DramaBalanceView.addView(this)
                        }
                    } else {
                        DramaBalanceView1(context).apply {
                            this@DramaBalanceView.childView = this
                            this@DramaBalanceView.addView(this)
                        }
                    }
                }
            }
        }
    }


    override fun onPageShown() {
        childView?.onPageShown()
    }

    override fun setUserVisible(visible: Boolean) {
        childView?.setUserVisible(visible)
    }

    override fun onAttachView(
        parent: ViewGroup?,
        startLocation: IntArray?,
        endLocation: IntArray?,
        balanceInfo: UserInfo4
    ) {
        // The wrapper is made visible even if no child has been chosen yet.
        visibility = VISIBLE
        childView?.onAttachView(parent, startLocation, endLocation, balanceInfo)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows window attachment and is undone on detach, so events reach only
        // attached views.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        return childView?.onBackPressed() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        childView?.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: EmptyMarker) {
        refresh()
    }


}
