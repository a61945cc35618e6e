/*
 * Static helpers that read dimension resources through the application's Resources and return
 * either a rounded pixel size or the raw float value.
 */
package unnamed;

import androidx.annotation.DimenRes;

public class DimensionUtils {

    public static int getDimensionPixelSize2(@DimenRes int id) {
        return AppHelper.getApplication().getResources().getDimensionPixelSize(id);
    }

    public static float getDimension2(@DimenRes int id) {
        return AppHelper.getApplication().getResources().getDimension(id);
    }

}
