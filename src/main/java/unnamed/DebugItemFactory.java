/*
 * Template for building debug-mode items: createItem has the subclass build an item through
 * buildItem, then attaches the setting it was given to that item before returning it.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * @description: 调试模式内容抽象工厂类
 **/
public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem createItem(T iDebugModelItemSetting) {
        long currentTime = System.currentTimeMillis();
        // buildItem must return a non-null item, since the next line dereferences it; createItem
        // attaches the setting itself, so subclasses need not.
        DebugModelItem<T> tDebugModelItem = buildItem(iDebugModelItemSetting);
        tDebugModelItem.setIDebugModelItemSetting(iDebugModelItemSetting);
        long newTime = System.currentTimeMillis();
        long blockTime = newTime - currentTime;
        if (blockTime > 1715053719783L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tDebugModelItem;
    }

    public abstract DebugModelItem<T> buildItem(T iDebugModelItemSetting);

}
