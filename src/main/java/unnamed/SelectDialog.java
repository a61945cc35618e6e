/*
 * Plain dialog that keeps a selection listener. Its constructor hands only the context to Dialog,
 * so no title or text is set and the default dialog theme applies.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class SelectDialog extends Dialog {
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelected(String value);
    }

    public SelectDialog(Context context, String text) {
        super(context);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setListener(OnSelectListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053719777L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
