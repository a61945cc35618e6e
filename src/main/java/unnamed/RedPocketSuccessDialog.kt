/*
 * Shows a reward dialog that cannot be cancelled. It reports the credited amount and, optionally,
 * an experience award, and on close it hands the window positions of its icons to a listener.
 * Callers set the texts, expEnabled, the data and the listeners before showing it. onStart fills
 * the views, onPageShown measures the red pocket and exp icons and passes them to the balance
 * view, and onDismissed measures them again and invokes the listener chosen by the button that was
 * pressed.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RedPocketSuccessDialog(activity: Activity) : BaseDialog(activity) {

    var goText = ""
    var descText = ""
    /**
     * When false, onStart hides the exp views, and expRect is neither measured in onPageShown nor
     * refreshed in onDismissed.
     */
    var expEnabled = false

    private var containerView: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var expImage: ImageView? = null
    private var balanceNumView: TextView? = null
    private var expNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var expUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var goButton: TextView? = null
    private var animContainer: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null

    /**
     * Each rect is [x, y, width, height] in window coordinates from getLocationRect, or null when
     * the view had no size when it was measured.
     */
    private var redPocketRect: IntArray? = null
    private var expRect: IntArray? = null
    /**
     * Set by whichever button closes the dialog and invoked in onDismissed; it stays null if
     * neither button was used.
     */
    private var resultCallback: ((IntArray?, IntArray?) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so the go and close buttons are
        // the paths in this class that choose a resultCallback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView = findViewById(R.id.container)
        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        expImage = findViewById(R.id.iv_exp)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        balanceUnitView?.text = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        balanceDescView?.text = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        // The callback is stored before dismiss() because onDismissed reads resultCallback; in the
        // other order it would still hold the previous value.
        goButton?.setOnClickListener { view ->
            resultCallback = getDismissResult()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        val closeView = findViewById<View>(R.id.iv_close)
        closeView?.setOnClickListener { view ->
            dismissWithResult()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setUserVisible(false)
        animContainer = findViewById(R.id.fl_ani)
    }

    private fun dismissWithResult() {
        resultCallback = getCancelResult()
        dismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        getUserInfo()?.let {
            // Shows the credited amount with a plus sign, so a token of 50 becomes "+50".
            balanceNumView?.text = "+" + it.token
            balanceUnitView?.text = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            if (expEnabled) {
                expImage?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+" + it.awardExp
                expUnitView?.text = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            } else {
                expImage?.visibility = View.GONE
                expNumView?.visibility = View.GONE
                expUnitView?.visibility = View.GONE
            }
        }

        // An empty descText falls back to the built-in text, so clearing it restores the default.
        if (descText.isNotEmpty()) {
            balanceDescView?.text = descText
        } else {
            balanceDescView?.text = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        }

        if (goText.isNotEmpty()) {
            goButton?.text = goText
        } else {
            goButton?.text = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        }

    }

    /** Returns [x, y, width, height] of the view in its window, or null if it has no size yet. */
    private fun getLocationRect(view: View): IntArray? {
        val location = IntArray(2)
        // A view that is not laid out has zero width or height, so it gets null rather than a
        // zero-size rect. A view at (40, 300) sized 120 by 80 yields [40, 300, 120, 80].
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }

    override fun onPageShown() {
        super.onPageShown()
        if (expEnabled) {
            expImage?.let {
                expRect = getLocationRect(it)
            }
        }
        redPocketImage?.let {
            redPocketRect = getLocationRect(it)
        }
        // The balance view is attached only when both the user info and the animation container
        // exist; an unsized icon reaches it as a null rect.
        getUserInfo()?.let {
            animContainer?.let { it1 ->
                balanceView?.onAttachView(it1, expRect, redPocketRect, it)
            }
        }
    }

    override fun onDismissed() {
        // Measuring again on dismiss gives listeners the icons' latest positions. If the red
        // pocket has no size at this point, null overwrites the rect taken in onPageShown.
        redPocketImage?.let {
            redPocketRect = getLocationRect(it)
        }
        if (expEnabled) {
            expImage?.let {
                expRect = getLocationRect(it)
            }
        }
        // Runs before the base class's onDismissed, and invokes nothing if neither button set
        // resultCallback.
        resultCallback?.invoke(redPocketRect, expRect)
        super.onDismissed()
    }
    /** Called with the red pocket's and the exp icon's rects when the go button closes the dialog. */
    var goRunnable: ((IntArray?, IntArray?) -> Unit)? = null

    /** Called with the same rects when the close button closes the dialog. */
    var closeRunnable: ((IntArray?, IntArray?) -> Unit)? = null

    private var directShow = false

    private fun getDismissResult(): ((IntArray?, IntArray?) -> Unit)? = goRunnable

    private fun getCancelResult(): ((IntArray?, IntArray?) -> Unit)? = closeRunnable

    /** The balance that the dialog shows and animates into the balance view. */
    private fun getUserInfo(): UserInfo4? = data as? UserInfo4

    fun setRewardBean(rewardBean: RedPocketRewardBean) {
        // Stored in the base class's data. getUserInfo reads it back only when it is a UserInfo4;
        // otherwise the amounts and the balance view attach are skipped.
        data = rewardBean
    }

    /** Whether the award came straight from the server (true) or was shown after a weak-network retry. */
    fun setDirectShow(directShow: Boolean) {
        this.directShow = directShow
    }

    fun setTitleText(text: String) {
        // The text goes to the balance description view, not a title, and takes effect at the next
        // onStart.
        descText = text
    }

    fun setGoTvText(text: String) {
        // Takes effect at the next onStart and replaces the go button's default label.
        goText = text
    }

    /** The go button's listener, called with the red pocket's and the exp icon's rects. */
    fun setOnConfirmListener(listener: (IntArray?, IntArray?) -> Unit) {
        goRunnable = listener
    }

    /** The close button's listener, called with the same rects. */
    fun setOnCloseListener(listener: (IntArray?, IntArray?) -> Unit) {
        closeRunnable = listener
    }
}
