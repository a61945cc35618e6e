/*
 * Answers ViewFilter checks by forwarding to a delegate filter or, when none is set, by testing
 * the view against the stored down point through TouchUtils.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class DelegatingTouchFilter implements ViewFilter {

    public PointF downPoint;
    public ViewFilter delegate;
    /**
     * Read only when no delegate is set.
     */
    public boolean strictMode = true;

    @Override
    public boolean isVisible(View v) {
        if (delegate != null) {
            return delegate.isVisible(v);
        }
        return TouchUtils.canScrollAtPoint(v, downPoint, strictMode);
    }

    @Override
    public boolean isInteractive(View v) {
        if (delegate != null) {
            return delegate.isInteractive(v);
        }
        return TouchUtils.findTouchedChild(v, downPoint);
    }
}
