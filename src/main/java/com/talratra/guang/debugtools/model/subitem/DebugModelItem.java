package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * One entry of a debug page, holding the setting that says what it shows and does.
 */
public class DebugModelItem<T extends IDebugModelItemSetting> {

    private T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }

    /**
     * Null until a setting is attached, so callers must allow for a null title.
     */
    public String getTitle() {
        return setting == null ? null : setting.showTitle();
    }
}
