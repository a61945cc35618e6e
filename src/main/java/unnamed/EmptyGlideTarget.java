/*
 * Implements a Glide Target that accepts and ignores every lifecycle and load callback and keeps
 * no state.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class EmptyGlideTarget implements Target {

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {

    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    /**
     * The callback is never invoked, so Glide never receives a size from this target.
     */
    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {

    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {

    }

    @Nullable
    @Override
    public Request getRequest() {
        // setRequest discards its argument and this always returns null, so Glide finds no earlier
        // request stored on the target.
        return null;
    }

    @Override
    public void setRequest(@Nullable Request request) {

    }
}
