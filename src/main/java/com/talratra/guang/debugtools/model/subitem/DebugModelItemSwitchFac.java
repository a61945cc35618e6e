package com.talratra.guang.debugtools.model.subitem;

public class DebugModelItemSwitchFac {
    public static class DebugModelItemSwitch {
    }
}
