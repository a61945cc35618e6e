package unnamed;

/**
 * 播放状态监听接口
 * 用于监听播放器的各种状态变化、事件和错误
 */
public interface PlaybackListener {
    /**
     * 开始播放回调
     */
    void onPlay();
    
    void onPause();


    void onCompletion();

    /**
     * 播放错误回调
     * @param what 错误码
     * @param extra 额外错误信息
     */
    void onError(int what, String extra);

    void onStart();

    void onPageClose();
}
