package com.syvetor.main.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.ToastHelper;

/**
 * Builds the debug panel's rows: a switch, an edit line with a button, an info line that copies its value.
 */
final class DebugItems {

    /**
     * These shapes fit method references such as FeatureFlags::isLogEnabled.
     */
    interface BoolGetter {
        boolean get();
    }

    interface BoolSetter {
        void set(boolean value);
    }

    /**
     * Returns whether the value was taken; the edit item hands this back as its own result.
     */
    interface EditAction {
        boolean apply(Context context, String value);
    }

    private DebugItems() {
    }

    /**
     * The switch's starting state comes from getter, and each flip goes to setter. The switch can
     * always be clicked.
     */
    static DebugModelItem switchItem(String title, BoolGetter getter, BoolSetter setter) {
        return new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                return getter.get();
            }

            @Override
            public void onChangeValue(Context context, boolean isChecked) {
                setter.set(isChecked);
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });
    }

    /**
     * title names both the row and the edit dialog; action decides whether the typed value is
     * accepted.
     */
    static DebugModelItem editItem(String title, String defaultValue, String button, EditAction action) {
        return new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String editDialogTitleShow() {
                return title;
            }

            @Override
            public boolean onChangeValue(Context context, String str) {
                return action.apply(context, str);
            }

            @Override
            public String rightButtonShow() {
                return button;
            }

            @Override
            public String showTitle() {
                return title;
            }
        });
    }

    /** A line "title: value"; a click copies the value. */
    static DebugModelItem infoItem(String title, String value) {
        // Built once, so the row and the toast show the value as it was when the item was made.
        String text = title + ": " + value;
        return new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(text) {
            @Override
            public void onClick(Context context) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a clipboard service nothing is copied, but the toast still shows. The
                // clip's label is the title.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(title, value));
                }
                ToastHelper.showToast(context, text);
            }
        });
    }
}
