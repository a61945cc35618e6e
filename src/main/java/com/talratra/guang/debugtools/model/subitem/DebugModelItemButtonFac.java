package com.talratra.guang.debugtools.model.subitem;

public class DebugModelItemButtonFac {
    public static class MISettingButton {
    }
}
