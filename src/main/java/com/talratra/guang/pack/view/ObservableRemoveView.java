package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * An empty view put into a container to learn when that container leaves the window:
 * it tells its listener when it is detached.
 */
public class ObservableRemoveView extends View {

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Fires on every detach, so if the view is re-attached the listener may run more than
        // once.
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }

    public interface OnRemoveListener {
        void onRemove();
    }
}
