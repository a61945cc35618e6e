/*
 * Glide request listener that finishes an ImageLoadTask. On success it first puts the loaded
 * bitmap into the task's remote view. On success or failure it then posts the task's notification
 * through the task's manager and reports the post to the Sensors push helper, so the notification
 * appears even when the image never loads.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class BitmapLoadListener implements RequestListener<Bitmap> {
    public final ImageLoadTask owner;
    
    public BitmapLoadListener(ImageLoadTask owner) {
        this.owner = owner;
    }
    
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        if (owner.manager != null) {
            owner.manager.notify(owner.notificationId, owner.notification);
            PushAutoTrackHelper.onNotify(owner.manager, owner.notificationId, owner.notification);
        }
        // Returning false lets Glide go on with its normal failure handling.
        return false;
    }
    
    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Set before notify so that the posted notification already carries the image.
        owner.views.setImageViewBitmap(owner.viewId, resource);
        if (owner.manager != null) {
            owner.manager.notify(owner.notificationId, owner.notification);
            PushAutoTrackHelper.onNotify(owner.manager, owner.notificationId, owner.notification);
        }
        // Returning true tells Glide the resource is handled here, so the target is not notified.
        return true;
    }
}
