/*
 * Works out two cached integer mode codes from text that DataCenter supplies through callbacks,
 * and answers mode questions about them. getOperateMode and getRealOperateMode each check their
 * companion field first. When the field is unset they fetch the text, map the first matching
 * marker substring to a constant, store it and hand it on. The callback and Boolean checks go
 * through these resolvers, while the plain Boolean getters only read the fields, so they return
 * false until a resolver has finished. Because the fields live in the companion object, every
 * instance shares them.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.ThreadHelper

class OperateModeUtil {

    /**
     * Kotlin creates this object's single instance on first access; getInstance returns it.
     */
    object Holder {
        val util = OperateModeUtil()
    }

    /**
     * The annotation only tags Int types as mode codes in source and has no effect at run time.
     */
    @Target(AnnotationTarget.TYPE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class OperateMode

    /**
     * This and the other callback checks below take their answer from getOperateMode, so they may
     * report after this method has returned and may start a fetch on their first call.
     */
    fun isOperateModeBigCashBack(ie: (Boolean) -> Unit) {
        getOperateMode {
            if (it == MODE_BIG_CASHBACK) {
                ie.invoke(true)
            } else {
                ie.invoke(false)
            }
        }
    }

    fun isOperateModeWeakNetEarn(ie: (Boolean) -> Unit) {
        getOperateMode {
            if (it == MODE_WEAK_NET_EARN) {
                ie.invoke(true)
            } else {
                ie.invoke(false)
            }
        }
    }

    /**
     * Skips the cache and asks DataCenter on every call. The answer is true only when
     * isCurrentShow holds and type equals 1 (MODE_WEAK_NET_EARN), and it is not moved to the main
     * thread here.
     */
    fun isOperateModeLotteryAndLevelWithdraw1(ie: (Boolean) -> Unit) {
        DataCenter.instance.isLotteryAndLevelWithdrawVersion { isCurrentShow, type ->
            if (isCurrentShow && type == MODE_WEAK_NET_EARN) {
                ie.invoke(true)
            } else {
                ie.invoke(false)
            }
        }
    }

    fun isBigCashbackTryOutMode(ie: (Boolean) -> Unit) {
        getOperateMode {
            if (it == MODE_BIG_CASHBACK_TRY_OUT) {
                ie.invoke(true)
            } else {
                ie.invoke(false)
            }
        }
    }

    /**
     * Synchronous, so it returns false until getRealOperateMode has stored a value.
     */
    fun isRealOperateModeSix(): Boolean {
        return realOperateMode == MODE_SIX
    }

    fun isRealOperateModeSeven(): Boolean {
        return realOperateMode == MODE_SEVEN
    }

    fun isOperateModeLotteryAndLevelWithdraw(ie: (Boolean) -> Unit) {
        getOperateMode {
            if (it == MODE_LOTTERY_WITHDRAW) {
                ie.invoke(true)
            } else {
                ie.invoke(false)
            }
        }
    }

    /**
     * Any nonzero operateMode counts as resolved. Every branch below stores a nonzero constant,
     * and no code in this class clears it.
     */
    fun getOperateMode(ie: (@OperateMode Int) -> Unit) {
        // Cached mode is delivered directly; otherwise it is derived from the fetched text
        if (operateMode != 0) {
            ThreadHelper.runOnMainThread({
                ie.invoke(operateMode)
            }, false)
            return
        }
        DataCenter.instance.userMode {
            ThreadHelper.runOnMainThread({
                // With no text, membership decides the mode: a member gets MODE_VIP (2) and anyone
                // else gets MODE_WEAK_NET_EARN (1). That result is reported inside the
                // isMemberUser callback.
                if (it.isNullOrEmpty()) {
                    DataCenter.instance.isMemberUser {
                        if (it) {
                            operateMode = MODE_VIP
                            ie.invoke(MODE_VIP)
                        } else {
                            operateMode = MODE_WEAK_NET_EARN
                            ie.invoke(MODE_WEAK_NET_EARN)
                        }
                    }
                } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    operateMode = MODE_BIG_CASHBACK
                    ie.invoke(MODE_BIG_CASHBACK)
                } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    operateMode = MODE_LOTTERY_WITHDRAW
                    ie.invoke(MODE_LOTTERY_WITHDRAW)
                } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    operateMode = MODE_BIG_CASHBACK_TRY_OUT
                    ie.invoke(MODE_BIG_CASHBACK_TRY_OUT)
                } else {
                    operateMode = MODE_WEAK_NET_EARN
                    ie.invoke(MODE_WEAK_NET_EARN)
                }
            }, false)
        }
        // Starts resolving the real mode with no callback, but only on the uncached path, because
        // the cached path returns above.
        getRealOperateMode()
    }

    /**
     * Reads the cache only, so it is false before getOperateMode has resolved.
     */
    fun isOperateModeTryOut(): Boolean {
        return operateMode == MODE_BIG_CASHBACK_TRY_OUT
    }

    fun isOperateModeVIP(): Boolean = operateMode == MODE_VIP

    /**
     * Nesting makes the callback run only after both modes are resolved. It passes the stored
     * realOperateMode, which by then equals the value the inner callback received.
     */
    fun getAllOperateMode(callback: ((operateMode: Int, realType: Int) -> Unit)? = null) {
        getOperateMode { operateMode ->
            getRealOperateMode {
                callback?.invoke(operateMode, realOperateMode)
            }
        }
    }

    fun isOperateModeVIP(ie: (Boolean) -> Unit) {
        getOperateMode {
            if (it == MODE_VIP) {
                ie.invoke(true)
            } else {
                ie.invoke(false)
            }
        }
    }


    /**
     * Has the same cache-first layout as getOperateMode, but the callback is optional so it can be
     * used just to fill the cache.
     */
    fun getRealOperateMode(ie: ((@OperateMode Int) -> Unit)? = null) {
        if (realOperateMode != 0) {
            ThreadHelper.runOnMainThread({
                ie?.invoke(realOperateMode)
            }, false)
            return
        }
        DataCenter.instance.realUserMode {
            ThreadHelper.runOnMainThread({
                // Empty or null text resolves to MODE_BIG_CASHBACK (3) here, whereas
                // getOperateMode uses 1 for the same case.
                if (it.isNullOrEmpty()) {
                    realOperateMode = MODE_BIG_CASHBACK
                    ie?.invoke(MODE_BIG_CASHBACK)
                } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_SIX
                    ie?.invoke(MODE_SIX)
                } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_SEVEN
                    ie?.invoke(MODE_SEVEN)
                } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_BIG_CASHBACK
                    ie?.invoke(MODE_BIG_CASHBACK)
                } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_LOTTERY_WITHDRAW
                    ie?.invoke(MODE_LOTTERY_WITHDRAW)
                } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_BIG_CASHBACK_TRY_OUT
                    ie?.invoke(MODE_BIG_CASHBACK_TRY_OUT)
                } else {
                    realOperateMode = MODE_WEAK_NET_EARN
                    ie?.invoke(MODE_WEAK_NET_EARN)
                }
            }, false)
        }
    }

    /**
     * This is the same fresh DataCenter query as isOperateModeLotteryAndLevelWithdraw1, but it
     * matches type 2 (MODE_VIP).
     */
    fun isOperateModeLotteryAndLevelWithdraw2(ie: (Boolean) -> Unit) {
        DataCenter.instance.isLotteryAndLevelWithdrawVersion { isCurrentShow, type ->
            if (isCurrentShow && type == MODE_VIP) {
                ie.invoke(true)
            } else {
                ie.invoke(false)
            }
        }
    }

    /**
     * Both conditions must hold: the cached mode is 4, and DataCenter reports itself loaded.
     */
    fun isOperateModeLotteryWithdrawEnabled(): Boolean { //有开关状态
        return operateMode == MODE_LOTTERY_WITHDRAW && DataCenter.isLoaded(DataCenter.instance)
    }

    companion object {
        private const val MODE_NONE = 0
        const val MODE_WEAK_NET_EARN = 1
        const val MODE_VIP = 2
        const val MODE_BIG_CASHBACK = 3
        const val MODE_LOTTERY_WITHDRAW = 4
        const val MODE_BIG_CASHBACK_TRY_OUT = 5
        const val MODE_SIX = 6
        const val MODE_SEVEN = 7
        fun getInstance(): OperateModeUtil {
            return Holder.util
        }

        /**
         * A value of 0 (MODE_NONE) means not resolved yet.
         */
        private var operateMode = 0

        /**
         * Uses the same 0-means-unresolved rule as operateMode, and getRealOperateMode is the only
         * code that fills it.
         */
        private var realOperateMode = 0
    }

    /**
     * These helpers compare whatever code they are given and never read the cache.
     */
    fun isWeakNetEarnMode(operateMode: Int): Boolean {
        return operateMode == MODE_WEAK_NET_EARN
    }

    fun isBigCashbackMode(operateMode: Int): Boolean {
        return operateMode == MODE_BIG_CASHBACK
    }

    fun isLotteryWithdrawMode(operateMode: Int): Boolean {
        return operateMode == MODE_LOTTERY_WITHDRAW
    }

}
