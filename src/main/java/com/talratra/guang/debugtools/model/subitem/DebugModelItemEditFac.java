package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes text entries of the debug menu (a value edited in a dialog), and the jump-test entry.
 */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> buildItem(DebugModelItemEdit.ISettingEdit setting) {
        // Returns the edit subclass so that submit() can be called on it. The setting argument is
        // not attached here.
        return new DebugModelItemEdit();
    }

    /**
     * Builds through a fresh factory's createItem and returns a raw DebugModelItem.
     */
    public static DebugModelItem createJumpTestItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEditFac().createItem(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        /** Hands an edited value to the setting; true when it took it. */
        public boolean submit(Context context, String value) {
            ISettingEdit setting = getIDebugModelItemSetting();
            // With no setting attached this counts as rejected, so submit returns false instead of
            // throwing.
            return setting != null && setting.onChangeValue(context, value);
        }

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            /**
             * Return true only when the value was accepted, because submit passes the answer
             * straight through.
             */
            boolean onChangeValue(Context context, String value);

            String rightButtonShow();
        }

        /** The jump-test entry: a fixed default value (the device's code) and fixed texts. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String defaultValue;
            private final String title;
            private final String dialogTitle;
            private final String buttonText;

            /**
             * The four texts are kept and returned unchanged by the accessors. onChangeValue is
             * left to subclasses.
             */
            public JumpTestISettingEdit(String defaultValue, String title, String dialogTitle, String buttonText) {
                this.defaultValue = defaultValue;
                this.title = title;
                this.dialogTitle = dialogTitle;
                this.buttonText = buttonText;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return buttonText;
            }

            @Override
            public String showTitle() {
                return title;
            }
        }
    }
}
