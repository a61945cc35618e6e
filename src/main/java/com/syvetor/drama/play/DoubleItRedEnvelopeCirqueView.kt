/*
 * Draws a circular countdown ring: a filled background disc with a gradient arc on top that sweeps
 * clockwise from the top through a full circle on each animation cycle. onLayout works out the
 * center, radius and arc bounds that onDraw uses. startAnimation builds the ValueAnimator, whose
 * updates set sweepAngle and redraw the view. The pause, resume, restart, repeat-count and cancel
 * methods all act on that one stored animator, so they do nothing until startAnimation has run.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimensionUtils
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {

    //画笔
    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    //圆弧的画笔
    private val arcPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            //设置画笔颜色
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            //配置画笔效果
            this.shader = SweepGradient(centerX, centerY, gradientColors, null).apply {
                val matrix = Matrix().apply {
                    this.setRotate(-90f, centerX, centerY)
                }
                this.setLocalMatrix(matrix)
            }
        }
    }

    private val gradientColors = intArrayOf()


    private var centerX = 0f
    private var centerY = 0f
    private var circleRadius = 0f

    //圆弧宽度
    private val strokeWidth = DimensionUtils.getDimension2(R.dimen.gz_dp_3)

    //圆弧显示范围的矩形边界
    private var arcBounds: RectF? = null


    //圆弧扫过角度
    private var sweepAngle: Float = 0F


    private var cirqueAnimator: ValueAnimator? = null


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2F
        centerY = height / 2F
        circleRadius = width / 2F
        // Inset by half the stroke width on every side so the stroked arc stays inside the view
        // instead of being clipped at the edges.
        arcBounds = RectF(
            strokeWidth / 2F, //左边界
            strokeWidth / 2F, //上边界
            width - strokeWidth / 2F,  //右边界
            height - strokeWidth / 2F  //下边界
        )
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.apply {
            //绘制背景
            drawCircle(centerX, centerY, circleRadius, circlePaint)
            //绘制进度条
            arcBounds?.let { bounds ->
                drawArc(
                    bounds, //在指定的区域绘制圆弧
                    -90f,  //表示从时钟零点开始绘制(圆弧起始角度-90度)
                    sweepAngle, //扫过角度
                    false,    //false表示不连接圆心
                    arcPaint //画笔
                )
            }
        }
    }

    fun startAnimation(
        gapTime: Int,
        repeatCount: Int,
        playRepeatCallback: () -> Unit,
        playEndCallback: () -> Unit
    ) {
        // Each cycle restarts the fraction at 0, so the arc grows from empty to a full ring again.
        cirqueAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                sweepAngle = it.animatedFraction * 360F
                invalidate()
            }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                // Animator.cancel also triggers onAnimationEnd, and the cancelled check keeps
                // playEndCallback from running in that case.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (cancelled) {
                        return
                    }
                    playEndCallback()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (cancelled) {
                        return
                    }
                    playRepeatCallback()
                }
            })
            // A negative repeatCount gives a single 300 ms sweep with the default repeat count of
            // 0. Otherwise each cycle lasts gapTime seconds, e.g. gapTime 5 and repeatCount 2 give
            // three 5000 ms sweeps, two repeat callbacks and one end callback.
            val duration = if (repeatCount < 0) {
                300L
            } else {
                this.repeatCount = repeatCount
                gapTime * 1000L
            }
            this.duration = duration
            start()
        }
    }

    fun pauseAnimation() {
        cirqueAnimator?.pause()
    }

    /**
     * Raising repeatCount while the animator runs adds one more cycle before it ends.
     */
    fun incrementRepeatCount() {
        cirqueAnimator?.also {
            it.repeatCount = it.repeatCount + 1
        }
    }

    /**
     * Restarts the stored animator from the beginning, unlike resumeAnimation, which continues
     * from where pauseAnimation stopped it.
     */
    fun startAnimator() {
        cirqueAnimator?.start()
    }

    fun resumeAnimation() {
        cirqueAnimator?.resume()
    }

    fun decrementRepeatCount() {
        cirqueAnimator?.also {
            val newRepeatCount = it.repeatCount - 1
            // Clamped at 0 so the count never reaches -1, which ValueAnimator treats as repeating
            // forever.
            it.repeatCount = if (newRepeatCount < 0) {
                0
            } else {
                newRepeatCount
            }
        }
    }

    fun cancelAnimation() {
        cancelled = true
        cirqueAnimator?.cancel()
    }

    /**
     * Read by both listener callbacks to suppress playRepeatCallback and playEndCallback after
     * cancelAnimation has been called.
     */
    private var cancelled = false
}
