/*
 * Reads dimension resources from the application's Resources, converted to pixels for the current
 * display.
 */
package unnamed;

import androidx.annotation.DimenRes;

/**
 * 读取dimens资源
 */
public class DimenUtils {

    /**
     * 获取在res/dimens中的值，返回单位为px（整数）
     */
    public static int getDimenPixels(@DimenRes int id) {
        // Rounds to whole pixels and never gives 0 for a non-zero size. For example, 10.4px gives
        // 10.
        return AppHelper.getApplication().getResources().getDimensionPixelSize(id);
    }

    /**
     * 获取在res/dimens中的值，返回单位为px（浮点）
     */
    public static float getDimenFloat(@DimenRes int id) {
        return AppHelper.getApplication().getResources().getDimension(id);
    }
}
