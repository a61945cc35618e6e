/*
 * Abstract IntResultListener base that holds its TextView only through a weak reference, so
 * keeping the listener does not keep the view alive.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class ViewHolderBase implements IntResultListener {
    private WeakReference<TextView> viewRef;

    public ViewHolderBase(TextView tv) {
        if (tv != null)
            viewRef = new WeakReference<>(tv);
    }

    public TextView getView() {
        long startTime = System.currentTimeMillis();
        // Null when no view was given or the view has been garbage-collected; callers must check
        // before use.
        TextView view = viewRef == null ? null : viewRef.get();
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719104L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return view;
    }
}
