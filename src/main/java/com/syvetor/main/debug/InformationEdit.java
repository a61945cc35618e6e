package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import unnamed.AppHelper;
import unnamed.ToastHelper;

/**
 * Debug panel edit of the reward-ad price: a price set here stands for the eCPM of the reward ads that follow
 * (empty: the ads' own price).
 */
public final class InformationEdit {

    /**
     * A preferences file of the app's own that holds the price as text.
     */
    private static final String PREFS = "debug_information_edit";
    private static final String KEY_PRICE = "price";

    private InformationEdit() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The price set in the panel ("" when none). */
    public static String getPriceValue() {
        // Read through the application, so callers need no context. "" means no price is set.
        return prefs(AppHelper.getApplication()).getString(KEY_PRICE, "");
    }

    public static DebugModelItem createDebugItem(Activity activity) {
        return DebugItems.editItem("Reward ad price", getPriceValue(), "Save", (context, value) -> {
            // Null and blank input both become "", which clears the price.
            String price = value == null ? "" : value.trim();
            if (!price.isEmpty()) {
                try {
                    // Parsed only to check the text. The trimmed text as typed is stored, so "1e3"
                    // is saved as "1e3". "abc" is refused with a toast and not saved.
                    Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    ToastHelper.showToast(context, "Not a number: " + price);
                    return false;
                }
            }
            // apply writes to disk later, but getPriceValue sees the new value at once.
            prefs(context).edit().putString(KEY_PRICE, price).apply();
            return true;
        });
    }

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit").appendItem(createDebugItem(activity));
    }
}
