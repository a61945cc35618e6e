package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment

import com.syvetor.drama.base.BasePresenterFragment

import unnamed.LifecycleController

/**
 * 内购fragment的抽象基类
 */
abstract class AbDramaInnerBuyFragment<T : LifecycleController?> : BasePresenterFragment<T>() {

    /**
     * 内购结果回调
     */
    abstract interface InnerBuyCallback {
        /**
         * @param fragment 回调来源的fragment
         * @param isDynamic 回调附带的标志
         */
        fun onInnerBuyResult(fragment: Fragment, isDynamic: Boolean)
    }

    /**
     * 内购回调，可为空
     */
    var mInnerBuyCallback: InnerBuyCallback? = null
}
