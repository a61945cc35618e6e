/*
 * Keeps a list of version codes in private shared preferences, saved as one string under
 * "ignoreVersions" in the bracketed form that List.toString() produces. addIgnoredVersion reads
 * the list through getIgnoredVersions, appends the code only if it is absent, and writes the whole
 * list back with apply().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IgnoredVersionStore {
    private static final String PREFS_NAME = "update_preference";

    private static SharedPreferences prefs() {
        return AdConstants3.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void addIgnoredVersion(int versionCode) {
        List<String> versions = getIgnoredVersions();
        if (!versions.contains(String.valueOf(versionCode))) {
            versions.add(String.valueOf(versionCode));
            prefs().edit().putString("ignoreVersions", versions.toString()).apply();
        }
    }

    public static List<String> getIgnoredVersions() {
        String saved = prefs().getString("ignoreVersions", "");
        if (TextUtils.isEmpty(saved)) return new ArrayList<>();
        // 去掉 List.toString() 生成的方括号和空格
        String clean = saved.replace("[", "").replace("]", "").replace(" ", "");
        // A saved "[3, 7]" becomes "3,7" and then ["3", "7"]. The ArrayList copy lets callers add
        // to the result.
        return new ArrayList<>(Arrays.asList(clean.split(",")));
    }
}
