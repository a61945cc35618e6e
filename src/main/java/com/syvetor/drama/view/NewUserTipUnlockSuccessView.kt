/*
 * A full-screen tip overlay that inflates its layout into itself, reports a popup-shown event when
 * attached to a window and a close event when the close view is tapped. Dismissal is only a
 * callback: dismiss() tells the OnDismissListener, which is expected to remove the view. At
 * construction it also paints the host activity's navigation bar black. Callers can shift the
 * animated tip down with setTopOffset after construction.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    companion object {
        /**
         * Decoded once when the class loads; nothing in this class reads it.
         */
        @JvmField
        val TAG = StringDecoder.decode(
            byteArrayOf(*arrayOf(*arrayOf<Byte>(84, -120, -120, Byte.MIN_VALUE, -110, -76, -52, -22, 49, -65, 118, -22, 103), *arrayOf<Byte>()).toByteArray()),
            byteArrayOf(
                *arrayOf(
                    *arrayOf<Byte>(
                        -20,
                        48,
                        -23,
                        52,
                        -54,
                        -57,
                        -50,
                        19,
                        110,
                        -64,
                        115,
                        117,
                        93
                    ),
                    *arrayOf<Byte>()
                ).toByteArray()
            )
        )
    }

    /**
     * Assigned first in init; every lazy view lookup below reads it, so they must not be touched
     * before inflation.
     */
    private lateinit var rootView: View

    /**
     * The only way dismissal leaves this class; with no listener set, tapping close reports the
     * event but the view stays on screen.
     */
    var listener: OnDismissListener? = null

    /**
     * Nullable, so a layout without this id just skips its click wiring instead of crashing.
     */
    private val tipRootCl: ViewGroup? by lazy {
        rootView.findViewById(R.id.tip_root_cl)
    }
    private val closeV: View? by lazy {
        rootView.findViewById(R.id.close_v)
    }
    /**
     * Non-null asserted, unlike the other lookups: a layout missing this id throws on first
     * access, which happens in setTopOffset.
     */
    private val animatorView: KSNewUserTipAnimatorView by lazy {
        rootView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view)!!
    }


    /**
     * Uses the context directly when it is an Activity; otherwise asks ActivityUtils to resolve
     * one from it, and returns null if that fails.
     */
    private fun getActivity(): Activity? {
        val activity = if (context is Activity) {
            context as Activity
        } else {
            null
        }
        return activity ?: ActivityUtils.getActivityByContext(context)
    }


    /**
     * The animator's layout params are cast to ConstraintLayout params, so its parent in the
     * layout must be a ConstraintLayout. The stroke width is subtracted so the drawn border, not
     * the outer bound, lands at the requested offset, and the result is truncated: 100 px with a
     * stroke of 4.5 gives 95.5, stored as 95.
     */
    fun setTopOffset(@Px topMarginPx: Int) {
        val layoutParams = animatorView.layoutParams as ConstraintLayout.LayoutParams
        //减去strokeWidth的宽度
        layoutParams.topMargin = (topMarginPx - animatorView.strokeWidth).toInt()
        // Reassigning the params is what makes the view pick up the changed margin and lay out
        // again.
        animatorView.layoutParams = layoutParams
    }

    /**
     * Passes this view so one listener can tell which overlay to remove.
     */
    fun dismiss() {
        listener?.onDismiss(this)
    }

    /**
     * Runs on every attach, so detaching and re-adding the same instance reports the popup again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DramaTrackReporter.trackActivity50WithPopup(
            DramaItem().apply {
                // Same source type that the close report uses, keeping the shown and closed events
                // paired.
                dramaSourceType = 2
            },
            StringDecoder.decode(
                byteArrayOf(*arrayOf(*arrayOf<Byte>(93, 119, -116, -47, -65, 94, -60, -23, -59, 55, 80, 80, -51, -86, 49), *arrayOf<Byte>()).toByteArray()),
                byteArrayOf(
                    *arrayOf(
                        *arrayOf<Byte>(
                            33,
                            20,
                            -28,
                            -82,
                            -34,
                            52,
                            -94,
                            -127,
                            -90,
                            99,
                            53,
                            53,
                            -24,
                            -21,
                            100
                        ), *arrayOf<Byte>()
                    ).toByteArray()
                )
            ),
            0,
            "",
            StringDecoder.decode(
                byteArrayOf(*arrayOf(*arrayOf<Byte>(46, 38, -83, -18, 110, 11, 35, -114, -39, -69, -26, -24, -13, -61), *arrayOf<Byte>()).toByteArray()),
                byteArrayOf(
                    *arrayOf(
                        *arrayOf<Byte>(
                            -124,
                            -6,
                            116,
                            115,
                            61,
                            62,
                            105,
                            105,
                            22,
                            105,
                            72,
                            119,
                            7
                        ), *arrayOf<Byte>()
                    ).toByteArray()
                )
            )
        )

    }

    /**
     * Implemented by whoever hosts the overlay; it receives the overlay itself and decides how to
     * remove it.
     */
    interface OnDismissListener {
        fun onDismiss(selfView: View)
    }

    init {
        // Inflation must come first because the lazy lookups below resolve against rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)

        // Setting a click listener makes the container clickable, so taps on the tip body are
        // consumed here and do not reach views behind the overlay; the handler only reports the
        // click.
        tipRootCl?.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        // Order is fixed: the close event is reported, then the listener is notified, then the
        // click is reported to the auto-track helper.
        closeV?.setOnClickListener {
            DramaTrackReporter.trackActivity51WithPopup(
                DramaItem().apply {
                    dramaSourceType = 2
                },
                StringDecoder.decode(
                    byteArrayOf(*arrayOf(*arrayOf<Byte>(-66, 111, -74, -69, 37, -7, -55, 16, -104, -78, -125, -6, -33, 53), *arrayOf<Byte>()).toByteArray()),
                    byteArrayOf(
                        *arrayOf(
                            *arrayOf<Byte>(
                                -50,
                                23,
                                -48,
                                -49,
                                70,
                                -112,
                                -89,
                                100,
                                -13,
                                -44,
                                -126,
                                -40,
                                -74
                            ),
                            *arrayOf<Byte>()
                        ).toByteArray()
                    )
                ),
                0,
                "",
                StringDecoder.decode(
                    byteArrayOf(*arrayOf(*arrayOf<Byte>(23, 53, 24, 17, -51, 71, -8, 77, -121, 48, -105, -48, 67), *arrayOf<Byte>()).toByteArray()),
                    byteArrayOf(
                        *arrayOf(
                            *arrayOf<Byte>(
                                103,
                                86,
                                107,
                                110,
                                88,
                                39,
                                -119,
                                36,
                                -23,
                                65,
                                -14,
                                -96,
                                53
                            ), *arrayOf<Byte>()
                        ).toByteArray()
                    )
                ),
                StringDecoder.decode(
                    byteArrayOf(*arrayOf(*arrayOf<Byte>(100, 101, -55, 72, 111, 108, -30, 63, 62, -55, 33, -28, -25, 114), *arrayOf<Byte>()).toByteArray()),
                    byteArrayOf(
                        *arrayOf(
                            *arrayOf<Byte>(
                                40,
                                6,
                                -65,
                                33,
                                32,
                                4,
                                -123,
                                87,
                                81,
                                -90,
                                82,
                                -127,
                                -122
                            ), *arrayOf<Byte>()
                        ).toByteArray()
                    )
                )
            )
            // Called before the auto-track report, so the listener may already have removed the
            // view when that report runs.
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        // Skipped when no activity can be resolved; nothing in this class restores the previous
        // bar colour on dismiss.
        getActivity()?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

}
