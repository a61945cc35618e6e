/*
 * Presenter that fetches drama detail from DataCenter and builds the detail component through the
 * drama service, passing both results to the mutable listener. requestDramaDetail writes two log
 * entries and then forwards the fetched result. createDramaDetail first asks DataCenter for the
 * lottery and withdraw settings to choose one spacing value, then creates the widget. The spacing
 * values are converted from pixel dimensions to dp once, when the presenter is built.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DimensionUtils
import unnamed.DownloadLogWriter
import unnamed.DramaDetailListener
import unnamed.DramaItem
import unnamed.LifecycleController
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var listener: DramaDetailListener?) : LifecycleController {
    /**
     * The LifecycleController hooks resume, pause and destroy all have empty bodies.
     */
    override fun resume() {
    }

    /**
     * Dimension resources are read in pixels and converted with SizeUtils.px2dp, so these fields
     * hold dp values.
     */
    private val spacingSmall: Int = SizeUtils.px2dp(
        DimensionUtils.getDimension2(R.dimen.gz_dp_10).toFloat()
    )

    private val spacingMedium: Int = SizeUtils.px2dp(
        DimensionUtils.getDimension2(R.dimen.gz_dp_20).toFloat()
    )

    private val spacingLarge: Int = SizeUtils.px2dp(
        DimensionUtils.getDimension2(R.dimen.gz_dp_62).toFloat()
    )

    /**
     * 请求短剧详情
     */
    fun requestDramaDetail(id: String) {
        // The listener is read when the callback runs, so a listener set to null before then
        // receives nothing.
        DataCenter.getInstance().requestDramaDetail(id) {
            DownloadLogWriter.logToFile(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            );
            // The second entry appends true or false, depending on whether listener is null at
            // callback time.
            DownloadLogWriter.logToFile(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ),
                StringBuilder()
                    .append(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    )
                    .append(listener == null)
                    .toString()
            )
            listener?.requestDramaDetailResult(it)
        }
    }

    /**
     * 创建短剧详情组件
     * @param context Context
     * @param dramaItem 短剧信息
     */
    fun createDramaDetail(
        context: Context,
        dramaItem: DramaItem,
    ) {
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(
        ) { withdrawOpen, withdrawLevel ->
            val space = if (withdrawOpen && withdrawLevel == 2) {
                spacingLarge
            } else {
                spacingMedium
            }
            // spacingSmall and the chosen space are passed as dp values, and the trailing lambda
            // forwards the created widget to the listener.
            ComponentManager.instance.dramaService
                .createDramaDetail(
                    context,
                    dramaItem.gzdpDrama,
                    spacingSmall,
                    space,
                    null,
                    listener!!.requestDramaDetailOnIGZDPDramaListener(dramaItem)
                ) {
                    listener?.requestDramaDetailResultDpWidget(it)
                }
        }
    }

    override fun destroy() {
    }

    override fun pause() {
    }
}
