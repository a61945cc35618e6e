package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes on/off entries of the debug menu.
 */
public class DebugModelItemSwitchFac extends DebugItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> buildItem(DebugModelItemSwitch.ISettingSwitch setting) {
        // Returns the switch subclass so that toggle() is reachable. The setting argument is not
        // attached here.
        return new DebugModelItemSwitch();
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        /** Flips the switch: the setting stores the new state. */
        public void toggle(Context context, boolean checked) {
            ISettingSwitch setting = getIDebugModelItemSetting();
            // When no setting is attached or canClick() is false, the change is ignored and
            // nothing is stored.
            if (setting != null && setting.canClick()) {
                setting.onChangeValue(context, checked);
            }
        }

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            void onChangeValue(Context context, boolean isChecked);

            boolean canClick();
        }
    }
}
