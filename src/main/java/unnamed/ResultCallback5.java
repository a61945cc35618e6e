package unnamed;

/**
 * 结果回调
 */
public interface ResultCallback5 {
    /**
     * 通知结果
     */
    void onResult(ResultInfo result);
}
