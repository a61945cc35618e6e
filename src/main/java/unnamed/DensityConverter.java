/*
 * Converts between dp and pixels using the system display density. The static methods read the
 * density on each call, while the instance methods use the value stored in density when the object
 * was created.
 */
package unnamed;

import android.content.res.Resources;

/***
 * 专为dp<->px转换类
 */
public class DensityConverter {
    public float density = Resources.getSystem().getDisplayMetrics().density;

    /***
     * dp转像素
     */
    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive results to nearest. For example, 10dp at
        // density 2.75 is 27.5, and 27.5 + 0.5 gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /***
     * 像素转dp
     */
    public static float pxToDp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public float pxToDpScaled(int px) {
        return px / density;
    }

    public int dpToPxScaled(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
