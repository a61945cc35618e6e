/*
 * Passes touch events through a GestureDetector that reports back to this same object; every
 * callback here ignores its gesture and reports it unhandled.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureHandler implements GestureDetector.OnGestureListener {

    private GestureDetector gestureDetector;


    public GestureHandler(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    public boolean handleTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
