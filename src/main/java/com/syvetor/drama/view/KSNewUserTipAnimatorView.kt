/*
 * Draws a rounded-rectangle outline with a bitmap-textured stroke and animates a four-part dash
 * pattern so it travels around the border. The first onLayout builds the path and computes the
 * perimeter and dash intervals from the view size, then starts a looping ValueAnimator. Each
 * animator tick uses the animated value as the dash phase, installs a new DashPathEffect on the
 * shared paint and invalidates, so onDraw only strokes the path. The animation is cancelled when
 * the view is detached.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import kotlin.math.PI

import unnamed.DimensionUtils
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {

    /**
     * Built only on the first layout, so later size changes keep the original outline.
     */
    private var path: Path? = null

    // 虚线的长度
    private var dashIntervals: FloatArray? = null
    /**
     * Shared between onDraw and the animator callback, which swaps its path effect on every frame.
     */
    private var paint = Paint()
    private var cornerRadius: Int = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_20)
    /**
     * A stroke is centred on its path, so the path is inset by half this width to keep the whole
     * line inside the view.
     */
    val strokeWidth = SizeUtils.dp2px(6f).toFloat()
    /**
     * Zero means the intervals have not been computed yet; onLayout uses it as a one-time guard.
     */
    private var pathLength: Float = 0.0F

    val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var animator: ValueAnimator? = null

    companion object {
        /**
         * Does nothing until the intervals exist, and each call allocates a fresh DashPathEffect
         * with the current phase.
         */
        private fun updateDashPhase(
            view: KSNewUserTipAnimatorView,
            valueAnimator: ValueAnimator
        ) {
            view.dashIntervals?.let {
                view.paint.pathEffect =
                    DashPathEffect(it, valueAnimator.animatedValue as Float)
                view.invalidate()
            }
        }

    }

    init {
        // 初始化画笔
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND

        // 读取bitmap
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)

        // With CLAMP on both axes, any stroke pixels beyond the bitmap's edges take its edge
        // colours.
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    private fun updatePath(height: Int, width: Int) {
        path?.apply {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom

            // The path starts at the top of the left side and runs counter-clockwise on screen:
            // down the left side, along the bottom, up the right side, then along the top.
            moveTo(strokeWidth / 2, strokeWidth / 2 + cornerRadius)
            lineTo(strokeWidth / 2, height - cornerRadius - strokeWidth / 2)
            // The sweep is negative, so each corner is drawn counter-clockwise; here it runs from
            // the left point (180°) to the bottom point (90°).
            arcTo(
                RectF(
                    strokeWidth / 2,
                    height - strokeWidth / 2 - 2 * cornerRadius,
                    strokeWidth / 2 + 2 * cornerRadius,
                    height - strokeWidth / 2
                ), 180f, -90f
            )
            lineTo(width - strokeWidth / 2 - cornerRadius, height - strokeWidth / 2)
            arcTo(
                RectF(
                    width - strokeWidth / 2 - 2 * cornerRadius,
                    height - strokeWidth / 2 - 2 * cornerRadius,
                    width - strokeWidth / 2,
                    height - strokeWidth / 2
                ), 90f, -90f
            )
            lineTo(width - strokeWidth / 2, strokeWidth / 2 + cornerRadius)
            arcTo(
                RectF(
                    width - strokeWidth / 2 - 2 * cornerRadius,
                    strokeWidth / 2,
                    width - strokeWidth / 2,
                    strokeWidth / 2 + 2 * cornerRadius
                ), 0f, -90f
            )
            lineTo(strokeWidth / 2 + cornerRadius, strokeWidth / 2)
            arcTo(
                RectF(
                    strokeWidth / 2,
                    strokeWidth / 2,
                    strokeWidth / 2 + 2 * cornerRadius,
                    strokeWidth / 2 + 2 * cornerRadius
                ), 270f, -90f
            )
        }

    }

    private fun startDashAnimation() {
        // The animator is created once, with its range fixed to the perimeter known at that time,
        // and later calls only restart it.
        if (animator == null) {
            // 设置动画
            animator = ValueAnimator.ofFloat(0f, pathLength)
            animator?.let {
                it.duration = 3000L
                it.interpolator = LinearInterpolator()
                it.repeatCount = ValueAnimator.INFINITE
                it.repeatMode = ValueAnimator.RESTART
                it.addUpdateListener { valueAnimator ->
                    updateDashPhase(
                        this,
                        valueAnimator
                    )
                }
            }


        }

        animator?.start()

    }

    private fun stopDashAnimation() {
        animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopDashAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        canvas?.apply {
            path?.let { drawPath(it, paint) }
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (path == null) {
            path = Path()
            updatePath(bottom - top, right - left)
        }

        if (pathLength == 0f) {
            val height = bottom - top
            val width = right - left
            // 四个圆角的总长度
            val per4RoundCornerLength = 2 * PI * cornerRadius

            // 每边的长度
            val topLength = width - strokeWidth - cornerRadius * 2
            val leftLength = height - strokeWidth - cornerRadius * 2

            // Worked example: with width 300, height 200, stroke 6 and radius 20, topLength = 254,
            // leftLength = 154, corners ≈ 125.66, giving about 941.66.
            pathLength = (2 * leftLength + 2 * topLength + per4RoundCornerLength).toFloat()

            // The four values form a dash/gap/dash/gap pattern. Their side fractions add up to
            // 2·leftLength and 2·topLength, and their corner fractions add up to one
            // circumference, so one pattern spans exactly pathLength.
            val part1Length = (3f / 4f) * leftLength + (1f / 4f) * per4RoundCornerLength + (3f / 4f) * topLength
            val part2Length = 1f / 4f * topLength + 1f / 4f * per4RoundCornerLength + (1f / 2f * leftLength).toDouble()
            val part3Length = (1f / 2f * leftLength).toDouble() + 1f / 4f * per4RoundCornerLength + topLength / 3f
            val part4Length = 2 * topLength / 3f + 1f / 4f * per4RoundCornerLength + leftLength / 4f
            dashIntervals =
                floatArrayOf(part1Length.toFloat(), part2Length.toFloat(), part3Length.toFloat(), part4Length.toFloat())

            startDashAnimation()
        }

    }


}
