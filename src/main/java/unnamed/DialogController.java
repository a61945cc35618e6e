/*
 * Implementations supply showDialog and hideDialog; nothing here fixes their call order.
 */
package unnamed;

// 对话框显示/隐藏
public interface DialogController {
    void showDialog();

    void hideDialog();
}
