package unnamed;

/**
 * 按钮点击监听器
 */
public interface ButtonClickListener {
    /**
     * 按钮点击事件
     * @param buttonIndex 按钮索引
     */
    void onButtonClick(int buttonIndex);
}
