/*
 * Pairs a view with its rounded-corner values in two public fields set by the constructor.
 */
package unnamed;

import android.view.View;

/**
 * description: view圆角信息
 */

public class ViewCornerInfo {

    public View view;
    public int[] roundedCorners;

    public ViewCornerInfo(View view, int[] roundedCorners) {
        this.view = view;
        this.roundedCorners = roundedCorners;
    }
}
