package unnamed;

/**
 * 加载监听
 */
public interface LoadListener {
    /**
     * 加载进度
     *
     * @param percent 加载进度
     */
    void onProgress(int percent);

    /**
     * 加载失败时的原因
     *
     * @param errorMessage 错误消息
     */
    void onFailure(String errorMessage);

    /**
     * 加载成功时的消息
     *
     * @param loadedResReceipt 本次加载成功的资源
     */
    void onSuccess(String loadedResReceipt);

    /**
     * 加载结束
     */
    void onComplete();
}
