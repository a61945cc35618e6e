package com.talratra.guang.debugtools.model;

/**
 * What one debug menu entry shows and does; each kind of entry (switch, edit, button) extends it.
 */
public interface IDebugModelItemSetting {
    /**
     * The title text; DebugModelItem.getTitle() returns it.
     */
    String showTitle();
}
