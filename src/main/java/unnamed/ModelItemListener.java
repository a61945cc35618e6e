/*
 * Callback that is handed one debug model item of type T.
 */
package unnamed;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public interface ModelItemListener<T extends DebugModelItem> {
    void onItem(T model);
}
