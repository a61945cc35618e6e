/*
 * A cancellable dialog showing a price and a time limit, with close, pay and cancel buttons that
 * each run a Runnable supplied by the caller. Price and time given before init are kept in fields
 * and applied once init looks up the views. Values given later update the views directly through
 * nullable references. show runs onShowCallback after the base show.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

import unnamed.StringDecoder

class DramaInnerBuyStayDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
  /**
   * Close and cancel dismiss the dialog before running their callbacks; pay does not dismiss.
   */
  var onLeaveCallback: Runnable? = null
  var onCloseCallback: Runnable? = null
  var onPayCallback: Runnable? = null
  var onShowCallback: Runnable? = null

  /**
   * 金额
   */
  private var openNowPrice = ""

  /**
   * 限时时间
   */
  private var expireTime = ""

  private var titleDescTv: TextView? = null
  private var expireTimeTv: TextView? = null
  private var openNowPriceTv: TextView? = null
  private var freeDramaNumTv: TextView? = null

  /**
   * Keeps the price for init; the view update is skipped until init has bound openNowPriceTv.
   */
  fun setOpenNowPrice(price: String) {
    openNowPrice = price
    openNowPriceTv?.text = price
  }

  fun setExpireTime(expireTime: String) {
    this.expireTime = expireTime

    // A match against this decoded value blanks the title description; any other value gets
    // decoded text. init repeats this choice.
    if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
      titleDescTv?.text = ""
    } else {
      titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    expireTimeTv?.text = expireTime
  }

  override fun init() {
    setCancelable(true)
    setCanceledOnTouchOutside(true)

    findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    findViewById<TextView>(R.id.free_drama_num_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    // This decoded default stays unless a non-empty expireTime was set before init.
    expireTimeTv = findViewById(R.id.expire_time_tv)
    expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    freeDramaNumTv = findViewById(R.id.free_drama_num_tv)
    freeDramaNumTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    titleDescTv = findViewById(R.id.title_desc_tv)
    openNowPriceTv = findViewById(R.id.open_now_price_tv)

    if (!TextUtils.isEmpty(expireTime)) {
      expireTimeTv?.text = expireTime
      if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
        titleDescTv?.text = ""
      } else {
        titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      }
    }
    // Applied unconditionally, so a price never set leaves the view blank.
    openNowPriceTv?.text = openNowPrice

    findViewById<View>(R.id.close_iv)?.setOnClickListener {
      dismiss()
      onCloseCallback?.run()
    }

    findViewById<View>(R.id.sure_tv)?.setOnClickListener {
      // Pay leaves the dialog open, so the caller must dismiss it.
      onPayCallback?.run()
    }

    findViewById<TextView>(R.id.cancel_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    findViewById<TextView>(R.id.cancel_tv)?.setOnClickListener {
      dismiss()
      onLeaveCallback?.run()
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
  }

  override fun show() {
    // The callback runs after the base show.
    super.show()
    onShowCallback?.run()
  }

  override fun callDismiss() {
    super.callDismiss()
  }

  override fun getLayoutResource(): Int {
    return R.layout.gz_drama_inner_buy_stay_dialog
  }

}
