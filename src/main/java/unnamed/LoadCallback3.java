package unnamed;

public interface LoadCallback3 {

    /**
     * 成功回调
     */
    void onSuccess();

    /**
     * 出错回调
     *
     * @param error 错误消息
     */
    void onError(String error);
}
