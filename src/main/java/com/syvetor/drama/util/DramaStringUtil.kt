/*
 * Builds SpannableStrings whose text has one or two tappable ranges, each opening either the
 * withdrawal-detail route or the withdrawal-record route. Each builder decodes its text and colour
 * strings through StringDecoder and puts three spans over each range: a ClickableSpan subclass,
 * NoUnderlineSpan and a ForegroundColorSpan. The ClickableSpan navigates through DramaRouterPath
 * and reports the click to the Sensors Data SDK. The first two builders use fixed ranges, while
 * buildDoubleLinkText takes its bounds from the lengths of other decoded strings. Clicks fire only
 * when the TextView showing the string uses a movement method such as LinkMovementMethod.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

/**
 * 文本处理工具类
 * 生成带有点击跳转、无下划线和前景色样式的可点击文本
 *
 * | 方法名 | 功能描述 | 文本样式 | 链接行为 |
 * |--------|----------|----------|----------|
 * | buildLinkText() | 构建单链接文本 | 无下划线 | 跳转提现详情 |
 * | buildPairedLinkText() | 构建成对链接文本 | 无下划线 | 跳转提现详情、提现记录 |
 * | buildDoubleLinkText() | 构建双重链接文本 | 无下划线 | 跳转提现详情、提现记录 |
 */
object DramaStringUtil {

    /**
     * 构建提现详情链接文本
     * 生成包含特定文本样式的可点击文本，主要用于提现详情跳转
     *
     * @return SpannableString 带有样式和点击事件的可点击文本
     */
    fun buildLinkText(): SpannableString {
        // The text, colour and bound strings all come from StringDecoder, so the fixed indices
        // below must match what it returns.
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A SpannableString's characters cannot change once it is built, so the ranges set below
        // stay on the same characters.
        val spannableString = SpannableString(text)

        // 定义链接文本的索引范围
        val startIndex = 2
        // The range excludes its end, so 2 to 10 covers the eight characters at indices 2 through
        // 9. setSpan throws IndexOutOfBoundsException unless the decoded text has at least 10
        // characters.
        val endIndex = 10

        // 设置点击事件，点击后跳转到提现详情页面
        spannableString.setSpan(
            PrimaryRouteLinkSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //设置无下划线文本
        spannableString.setSpan(
            NoUnderlineSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 设置前景色，标记链接位置
        val colorText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Color.parseColor throws IllegalArgumentException unless the decoded string is a colour
        // it accepts, such as #RRGGBB or #AARRGGBB.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(colorText)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * 构建提现详情+提现记录链接文本
     * 生成包含两个特定文本样式的可点击文本，主要用于分别跳转到提现详情和提现记录
     *
     * @return SpannableString 带有样式和点击事件的可点击文本
     */
    fun buildPairedLinkText(): SpannableString {
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(text)

        // 定义第一段链接的索引范围
        val detailStartIndex = 2
        // Uses the same first range as buildLinkText, but the click goes through
        // PairedRouteLinkSpan.
        val detailEndIndex = 10

        // 设置点击事件，点击后跳转到提现详情页面
        spannableString.setSpan(
            PairedRouteLinkSpan(),
            detailStartIndex,
            detailEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //设置无下划线文本
        spannableString.setSpan(
            NoUnderlineSpan(),
            detailStartIndex,
            detailEndIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 设置前景色，标记链接位置
        val colorText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Both ranges decode their own colour string, so the two links can be drawn in different
        // colours.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(colorText)),
            detailStartIndex,
            detailEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 定义第二段链接的索引范围
        val integralStartIndex = 11
        // The range 11 to 19 leaves index 10 between the two links unstyled. It also needs the
        // decoded text to be at least 19 characters long.
        val integralEndIndex = 19

        // 设置第二段文本的点击事件
        spannableString.setSpan(
            SecondaryRouteLinkSpan(),
            integralStartIndex,
            integralEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //设置无下划线文本
        spannableString.setSpan(
            NoUnderlineSpan(),
            integralStartIndex,
            integralEndIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 设置第二段文本的前景色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            integralStartIndex,
            integralEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * 构建提现详情+提现记录链接文本
     * 生成包含两个特定文本样式的可点击文本，主要用于分别跳转到提现详情和提现记录
     *
     * @return SpannableString 带有样式和点击事件的可点击文本
     */
    fun buildDoubleLinkText(): SpannableString {
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(text)

        // 第一段链接的索引范围取自解码后文本的长度
        val detailStartIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // Both bounds are lengths of separately decoded strings. The start string must be no
        // longer than the end string, and the end length must not be greater than the text length,
        // or setSpan throws. For example, lengths 2 and 10 make the link cover indices 2 through
        // 9.
        val detailEndIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

        // 设置点击事件，点击后跳转到提现详情页面
        spannableString.setSpan(
            SingleRouteLinkSpan(),
            detailStartIndex,
            detailEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //设置无下划线文本
        spannableString.setSpan(
            NoUnderlineSpan(),
            detailStartIndex,
            detailEndIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 设置前景色，标记链接位置
        val firstColorText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(firstColorText)),
            detailStartIndex,
            detailEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 第二段链接的索引范围取自解码后文本的长度
        val detailStartIndex2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // The same bounds rule applies here, using different decoded strings, so this range does
        // not depend on where the first one ends.
        val detailEndIndex2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

        // 设置点击事件，点击后跳转到提现记录页面
        spannableString.setSpan(
            TertiaryRouteLinkSpan(),
            detailStartIndex2,
            detailEndIndex2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //设置无下划线文本
        spannableString.setSpan(
            NoUnderlineSpan(),
            detailStartIndex2,
            detailEndIndex2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 设置前景色，标记链接位置
        val secondColorText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Each range decodes its own colour, so this link's colour is chosen apart from the first
        // one.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(secondColorText)),
            detailStartIndex2,
            detailEndIndex2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * 去掉下划线并使用链接颜色的 UnderlineSpan
     */
    class NoUnderlineSpan : UnderlineSpan() {
        /**
         * ClickableSpan's own drawing underlines its text. This override paints with the
         * TextView's link colour and turns the underline off on the shared TextPaint.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    /**
     * 提现记录链接点击事件的 ClickableSpan
     */
    class SecondaryRouteLinkSpan : ClickableSpan() {
        /**
         * SecondaryRouteLinkSpan and TertiaryRouteLinkSpan behave the same way: both open the
         * withdrawal-record page. buildPairedLinkText attaches this one to its second range.
         */
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // 跳转到提现记录
            DramaRouterPath.navigateToRecord()
            // Tracking runs after navigation is requested and passes the tapped view to the
            // analytics SDK, so the click is recorded against that view.
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * 提现记录链接点击事件的 ClickableSpan
     */
    class TertiaryRouteLinkSpan : ClickableSpan() {
        /**
         * Has the same navigation as SecondaryRouteLinkSpan. buildDoubleLinkText attaches this one
         * to its second range.
         */
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // 跳转到提现记录
            DramaRouterPath.navigateToRecord()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * 提现详情链接点击事件的 ClickableSpan
     */
    class PrimaryRouteLinkSpan : ClickableSpan() {
        /**
         * Used by buildLinkText for its only range, and opens the withdrawal-detail page.
         */
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // 跳转到提现详情
            DramaRouterPath.navigateToWithdraw()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * 提现详情链接点击事件的 ClickableSpan
     */
    class SingleRouteLinkSpan : ClickableSpan() {
        /**
         * Used by buildDoubleLinkText for its first range, and opens the withdrawal-detail page.
         */
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // 跳转到提现详情
            DramaRouterPath.navigateToWithdraw()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * 提现详情链接点击事件的 ClickableSpan
     */
    class PairedRouteLinkSpan : ClickableSpan() {
        /**
         * Used by buildPairedLinkText for its first range, and behaves the same as
         * PrimaryRouteLinkSpan.
         */
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // 跳转到提现详情
            DramaRouterPath.navigateToWithdraw()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }
}
