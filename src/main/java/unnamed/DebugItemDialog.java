/*
 * Dialog for picking a debug ExpandItem, whose only state is the listener stored by setListener,
 * through which a caller receives the chosen item.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * 调试Item选择弹窗
 */
public class DebugItemDialog extends Dialog {

    /**
     * Null until setListener runs; each later call replaces the previous listener.
     */
    private ExpandItemListener listener;

    public DebugItemDialog(Context context, String title, List<ExpandItem> expandItemList) {
        super(context);
    }

    /**
     * 设置 ExpandItem 点击事件监听
     */
    public void setListener(ExpandItemListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719777L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Implemented by the dialog's owner to receive the selected ExpandItem.
     */
    public interface ExpandItemListener {
        void onItemSelected(ExpandItem item);
    }
}
