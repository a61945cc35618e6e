/*
 * Declares the view callbacks for the main screen: opening the purchase page, showing tabs and the
 * float window, and the new-user red pocket flow with its dialog, two loading views, tip, unlock
 * notice and open timer.
 */
package unnamed

interface DramaMainView {

    /**
     * 打开充值页
     */
    fun goToInnerBuyPage(isNewUser: Boolean)

    /**
     * 显示主页签
     */
    fun showTabPage(mainTabs: List<MainTab>)

    /**
     * 展示 新用户红包弹窗
     */
    fun showNewUserRedPocketDialog(enableOpenTimber: Boolean)

    /**
     * 隐藏 新用户红包领取loading
     */
    fun dismissNewUserRedPocketLoadingView()

    /**
     * Hides the second loading view and pairs with showNewUserRedPocketLoadingView2.
     */
    fun dismissNewUserRedPocketLoadingView2()

    /**
     * 悬浮窗
     */
    fun showFloatWindow()

    /**
     * 开始新用户红包的打开计时
     */
    fun startNewUserRedPocketDialogOpenTimber()

    /**
     * Resume and pause pair with startNewUserRedPocketDialogOpenTimber, and the interface does not
     * enforce their order.
     */
    fun resumeNewUserRedPocketDialogOpenTimber()

    fun pauseNewUserRedPocketDialogOpenTimber()

    /**
     * 显示或隐藏新用户tips
     */
    fun showNewUserTip(show: Boolean)

    /**
     * 新用户解锁成功提示
     */
    fun showNewUserUnLockSuccessTip()

    /**
     * 展示 新用户红包领取loading
     */
    fun showNewUserRedPocketLoadingView()

    /**
     * 展示 新用户红包领取loading 2
     */
    fun showNewUserRedPocketLoadingView2()

    /**
     * 新用户红包弹窗当前是否已关闭
     */
    fun newUserRedPocketDialogIsDismiss(): Boolean

    /**
     * Delivers the award outcome, and bean is nullable, so implementers must handle a missing
     * UserInfo3 whatever result is.
     */
    fun receiveAward(result: Boolean, bean: UserInfo3?)
}
