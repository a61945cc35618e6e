package unnamed

interface DramaDetailListener {
    /**
     * 关闭点击
     */
    fun closeOnClick()

    /**
     * 请求剧详情结果
     *
     * @param onIGZDPDramaListener 结果
     */
    fun requestDramaDetailOnIGZDPDramaListener(onIGZDPDramaListener: DramaItem): ExposureListenerAdapter

    /**
     * 请求剧详情结果
     *
     * @param result 结果
     */
    fun requestDramaDetailResult(result: DramaItem?)

    /**
     * 自定义剧详情结果
     *
     * @param result 结果
     */
    fun requestDramaDetailResultDpWidget(result: DramaPage)
}
