/*
 * Wraps the Kuaishou tube SDK to list dramas, fetch them by id, and build content and player pages
 * whose SDK events are re-emitted in the app's own types. DramaMapper turns SDK objects into
 * TubeInfo and Drama and keeps the original SDK object inside each result, so later calls can hand
 * it back to the SDK. Two separate caches exist. One is tubePage, filled by loadTubePage for
 * listing and content pages. The other is scene plus tubeParam, filled by createPlayerPage and
 * reused by createPlayerContentPage, so that method needs createPlayerPage to run first. The page
 * and video listeners live in shared fields that the SDK callbacks read at event time.
 */
package com.hh.pangle.loader

import android.content.Context
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeData
import com.kwad.sdk.api.tube.KSTubeParam
import unnamed.DeviceParamsBuilder
import unnamed.Drama
import unnamed.StringDecoder
import unnamed.TubeInfo

class DramaKSLoader {

    /**
     * Filled once by loadTubePage and then reused by every list, id and content-page request on
     * this loader.
     */
    private var tubePage: KsTubePage? = null
    /**
     * Set only by the first createPlayerPage call and then reused by it and by
     * createPlayerContentPage.
     */
    private var tubeParam: KSTubeParam? = null
    /**
     * Set only by the first createPlayerPage call; loadTubePage builds its own scene and never
     * stores it here.
     */
    private var scene: KsScene? = null

    // 存储当前 ContentPage 的监听器
    private var contentPageListener: GZKsContentPage.PageListener? = null
    /**
     * Like contentPageListener, this is overwritten by each content-page creation and nulled by
     * clearListeners.
     */
    private var videoListener: GZKsContentPage.VideoListener? = null
    /**
     * Public and set together with the other two listeners, but not read anywhere in this class.
     */
    var interactListener: GZKsContentPage.InteractListener? = null

    // 把快手数据转换为 TubeInfo 和 Drama
    companion object DramaMapper {
        /**
         * Returns null only for a null channel; otherwise it copies the listed fields one to one.
         */
        fun toDramaInfo(channel: KSTubeChannelData?, ): TubeInfo? {
            if (channel == null) return null
            val dramaInfo = TubeInfo()
            dramaInfo.authorId = channel.authorId
            dramaInfo.authorName = channel.authorName
            dramaInfo.tubeId = channel.tubeId
            dramaInfo.tubeName = channel.tubeName
            dramaInfo.totalEpisodeCount = channel.totalEpisodeCount
            dramaInfo.playCount = channel.playCount
            dramaInfo.coverUrl = channel.coverUrl
            dramaInfo.isFinished = channel.isFinished
            dramaInfo.freeEpisodeCount = channel.freeEpisodeCount
            dramaInfo.unlockEpisodeCount = channel.unlockEpisodeCount
            // 存储原始快手对象，用于创建 ContentPage
            dramaInfo.kstubeDetailParam = channel
            return dramaInfo
        }

        /**
         * Returns null when the item is null or carries no tubeData, so listeners may receive a
         * null Drama.
         */
        fun toContentEpisode(item: KsContentPage.ContentItem?): Drama? {
            if (item == null ) return null
            val tubeData: KSTubeData = item.tubeData ?: return null
            val episode = Drama()
            episode.title = item.id  // 使用item的id作为title
            // position is copied as is into index.
            episode.index = item.position
            episode.id = item.videoDuration  // 使用视频时长作为id
            val tube: Drama.Tube = Drama.Tube()

            tube.authorId = tubeData.authorId
            tube.authorName = tubeData.authorName
            tube.tubeId = tubeData.tubeId
            tube.tubeName = tubeData.tubeName
            tube.episodeNumber = tubeData.episodeNumber
            tube.totalEpisodeCount = tubeData.totalEpisodeCount
            tube.playCount = tubeData.playCount
            tube.coverUrl = tubeData.coverUrl
            tube.finished = tubeData.isFinished
            tube.locked = tubeData.isLocked
            tube.freeEpisodeCount = tubeData.freeEpisodeCount
            tube.unlockEpisodeCount = tubeData.unlockEpisodeCount

            episode.tube = tube
            // Keeps the raw ContentItem so consumers can reach SDK data not copied above.
            episode.payload = item
            return episode
        }
    }

    /**
     * Collects every page starting at page 1 into one fresh list and invokes the callback once at
     * the end.
     */
    fun fetchAllDramas(
        context: Context,
        posId: Long,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        requestNextPage(context, posId, 1, ArrayList(), callback)
    }

    // 逐页请求，直到某页返回空列表后回调全部结果
    private fun requestNextPage(
        context: Context,
        posId: Long,
        page: Int,
        dramaList: MutableList<TubeInfo>,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        // Fixed page size of 30. Example: pages 1 and 2 return 30 and 12 items and page 3 is
        // empty, so the callback gets 42 items after three requests. Because TubeListCallback
        // turns errors into an empty list, a failing page also ends the loop with what was
        // gathered so far.
        requestTubes(context, posId, pageNo = page, pageSize = 30, callback = { list ->
            if (list.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaList
                callback?.invoke(dramaList)
            } else {
                // The same list instance is carried through every recursive step and is the object
                // finally handed to the callback.
                dramaList.addAll(list)
                requestNextPage(context, posId, page + 1, dramaList, callback)
            }
        })
    }


    /**
     * 初始化 TubePage
     */
    private fun loadTubePage(context: Context, posId: Long): KsTubePage? {
        // 如果已经加载过，直接返回
        if (tubePage != null) {
            // Once cached, the page is returned for any posId, so posId is only used on the first
            // call.
            return tubePage
        }
        // This scene is local and is not stored in the scene field used by the player methods.
        val scene = KsScene.Builder(posId).build()
        // Free and unlock counts are fixed at 0 here. This parameter object is not stored in the
        // tubeParam field.
        tubePage = KsAdSDK.getLoadManager().loadTubePage(
            scene, KSTubeParam.obtain()
                .setFreeEpisodeCount(0)
                .setUnlockEpisodeCount(0)
                .setShowTitleBar(false)
                .setUserId(DeviceParamsBuilder.getDeviceIdentifier(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        )

        return tubePage
    }

    fun requestDramasByIds(
        context: Context,
        posId: Long,
        ids: List<Long>,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {

        val tubePage = loadTubePage(context, posId)

        // ChannelListCallback only answers on success with a non-null list. If no page could be
        // loaded, no request is made.
        tubePage?.requestTube(ids, ChannelListCallback(callback))
    }

    /**
     * 分页请求剧集列表
     */
    fun requestTubes(
        context: Context,
        posId: Long,
        pageNo: Int,
        pageSize: Int,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {

        val tubePage = loadTubePage(context, posId)

        // When loadTubePage yields null, nothing is requested and the callback never fires.
        tubePage?.requestTube(pageNo, pageSize, TubeListCallback(callback))


    }

    /**
     * 只请求一个Drama
     */
    fun requestDrama(context: Context, posId: Long, dramaId: Long, callback: ((TubeInfo?) -> Unit)?) {
        // Reuses the by-id path with a one-element list.
        val ids = mutableListOf(dramaId)
        requestDramasByIds(context, posId, ids) { dramas ->
            if (dramas.isNotEmpty()) {
                // Only the first returned drama is used; an empty result maps to null.
                callback?.invoke(dramas[0])
            } else {
                callback?.invoke(null)
            }
        }
    }


    /**
     * 创建 KS 的 ContentPage
     */
    fun createContentPage(
        context: Context,
        posId: Long,
        tube: TubeInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageWrapper {
        // Shares the cached tube page with the listing methods.
        val page = loadTubePage(context, posId)

        // 保存监听器
        contentPageListener = pageListener
        // The SDK listeners below read these fields when an event fires, so a later content-page
        // creation or clearListeners redirects or silences events of pages already created.
        videoListener = videoCallback
        interactListener = interactCallback

        // A null tube passes null to the SDK. A kstubeDetailParam of another non-null type makes
        // the cast throw ClassCastException.
        val ksContentPage = page?.loadTubeContentPage(
            tube?.kstubeDetailParam as KSTubeChannelData?
        )

        // With no content page, no listeners are attached and the wrapper receives null.
        ksContentPage?.let { ks ->
            // 设置页面监听器
            ks.setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                    // Each event converts the SDK item through toContentEpisode at the moment it
                    // fires.
                    contentPageListener?.onPageEnter(DramaMapper.toContentEpisode(contentItem))
                }

                override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                    contentPageListener?.onPageLeave(DramaMapper.toContentEpisode(contentItem))
                }

                override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                    contentPageListener?.onPagePause(DramaMapper.toContentEpisode(contentItem))
                }

                override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                    contentPageListener?.onPageResume(DramaMapper.toContentEpisode(contentItem))
                }
            })

            // 设置视频监听器
            ks.setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayCompleted(DramaMapper.toContentEpisode(contentItem))
                }

                override fun onVideoPlayError(
                    contentItem: KsContentPage.ContentItem?,
                    errorCode: Int,
                    extra: Int
                ) {
                    // The error code and extra value are forwarded unchanged.
                    videoListener?.onVideoPlayError(
                        DramaMapper.toContentEpisode(contentItem),
                        errorCode,
                        extra
                    )
                }

                override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayPaused(DramaMapper.toContentEpisode(contentItem))
                }

                override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayResume(
                        DramaMapper.toContentEpisode(contentItem)
                    )
                }

                override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayStart(
                        DramaMapper.toContentEpisode(contentItem)
                    )
                }
            })
        }

        // The wrapper may hold a null page.
        return ContentPageWrapper(ksContentPage)
    }

    /**
     * 创建 KS Player Page
     */
    fun createPlayerPage(
        context: Context?,
        posId: Long,
        freeCount: Int,
        adCount: Int,
        pageListener: GZKsContentPage.TubePageListener
    ): GZKsContentPage.PageWrapper {
        // The cached parameters win on later calls. Example: a first call with freeCount 3 and a
        // second with freeCount 5 both use 3, and the same holds for adCount and the user id taken
        // from context.
        val tubeParam = tubeParam ?: KSTubeParam.obtain()
            .setFreeEpisodeCount(freeCount)
            .setUnlockEpisodeCount(adCount)
            .setShowTitleBar(false)
            .setUserId(DeviceParamsBuilder.getDeviceIdentifier(context))
            .setUserName("")
            .setDisableUnLockTipDialog(true)
            .setDisableAutoOpenPlayPage(true).apply {
                this@DramaKSLoader.tubeParam = this
            }

        // Likewise, the scene and its posId come from the first call only.
        val scene = scene ?: KsScene.Builder(posId).build().apply {
            this@DramaKSLoader.scene = this
        }

        // A new tube page is loaded on every call and is not stored in the tubePage cache.
        val tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)

        // The interact listener receives this loader along with the caller's page listener.
        tubePage?.setPageInteractListener(PlayerInteractListener(pageListener, this@DramaKSLoader))

        return TubePageWrapper(tubePage)
    }

    /**
     * 用 Player Page 的场景和参数创建 KS 的 ContentPage
     */
    fun createPlayerContentPage(
        tube: TubeInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageWrapper {
        // 保存监听器
        contentPageListener = pageListener
        videoListener = videoCallback
        interactListener = interactCallback

        // Relies on scene and tubeParam set by createPlayerPage; before that both are null when
        // passed to the SDK.
        val page = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)

        val ksContentPage = page?.loadTubeContentPage(
            tube?.kstubeDetailParam as KSTubeChannelData?
        )

        ksContentPage?.let { ks ->
            // 设置页面监听器
            ks.setPageListener(object : KsContentPage.PageListener {
                // Forwarding matches createContentPage and reads the same shared listener fields.
                override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                    contentPageListener?.onPageEnter(DramaMapper.toContentEpisode(contentItem))
                }

                override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                    contentPageListener?.onPageLeave(DramaMapper.toContentEpisode(contentItem))
                }

                override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                    contentPageListener?.onPagePause(DramaMapper.toContentEpisode(contentItem))
                }

                override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                    contentPageListener?.onPageResume(DramaMapper.toContentEpisode(contentItem))
                }
            })

            // 设置视频监听器
            ks.setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayCompleted(DramaMapper.toContentEpisode(contentItem))
                }

                override fun onVideoPlayError(
                    contentItem: KsContentPage.ContentItem?,
                    errorCode: Int,
                    extra: Int
                ) {
                    videoListener?.onVideoPlayError(
                        DramaMapper.toContentEpisode(contentItem),
                        errorCode,
                        extra
                    )
                }

                override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayPaused(DramaMapper.toContentEpisode(contentItem))
                }

                override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayResume(
                        DramaMapper.toContentEpisode(contentItem)
                    )
                }

                override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayStart(
                        DramaMapper.toContentEpisode(contentItem)
                    )
                }
            })
        }

        return ContentPageWrapper(ksContentPage)
    }

    /**
     * 清理监听器
     */
    fun clearListeners() {
        // Pages already created keep their SDK listeners, but those then forward to nothing.
        contentPageListener = null
        videoListener = null
        interactListener = null
    }

    /**
     * 恢复播放
     */
    fun resumePlayer() {
        // Acts on whatever player the SDK considers current, not on a page held by this loader.
        com.kwad.sdk.api.KsAdSDK.resumeCurrentPlayer()
    }

    /**
     * 暂停播放
     */
    fun pausePlayer() {
        com.kwad.sdk.api.KsAdSDK.pauseCurrentPlayer()
    }
}
