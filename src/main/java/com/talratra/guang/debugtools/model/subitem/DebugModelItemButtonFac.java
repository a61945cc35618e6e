package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes button entries of the debug menu.
 */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.MISettingButton> {

    @Override
    public DebugModelItem<MISettingButton> buildItem(MISettingButton setting) {
        // The setting argument is not stored here. The item comes back with no setting attached.
        return new DebugModelItem<>();
    }

    /** A button entry: its title, and what a click does. */
    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        /**
         * Runs on click with whatever Context the caller passes.
         */
        public abstract void onClick(Context context);

        @Override
        public String showTitle() {
            return title;
        }
    }
}
