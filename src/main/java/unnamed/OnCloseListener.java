package unnamed;

/**
 * 用于监听关闭事件
 */
public interface OnCloseListener {

    /**
     * 用于响应关闭事件
     */
    void onClose();
}
