/*
 * Notification content view that shows one drama's title, subtitle and cover. The constructor
 * wires the close button to a broadcast and resolves cover pixel sizes. loadDramaItem picks the
 * current drama, falls back to the last drama, or requests a list and uses its first entry.
 * bindDramaItem fills the text fields, reports success, then loads the cover with Glide, reports
 * success again when the cover is ready, and records a push-received event.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.AppHelper;
import unnamed.DimensionUtils;
import unnamed.DramaItem;
import unnamed.NotificationListCallback;
import unnamed.PushEventTracker;
import unnamed.ResultCallback4;
import unnamed.RoundedCornersTransformation;
import unnamed.StringDecoder;
import kotlin.Unit;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {

    public static final String DRAMA_NOTIFICATION_CLOSE_ACTION =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Context appContext;
    /**
     * Pixel sizes resolved once from dimension resources and reused for the corner transformation
     * and the Glide target size.
     */
    private final int cornerRadius;
    private final int coverWidth;
    private final int coverHeight;
    /**
     * Null means the RomUtils check has not run yet. After the first bind it caches that result.
     */
    private Boolean cachedIsXiaomi;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);

        this.appContext = context;

        // Broadcast intent for the close button, with request code 0 and FLAG_UPDATE_CURRENT,
        // wrapped by the same tracking hooks as other PendingIntents.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int closeId = R.id.close;
        final int requestCode = 0;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        final PendingIntent closePendingIntent = PendingIntent.getBroadcast(context,
                requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(closePendingIntent, context,
                requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(closeId, closePendingIntent);

        cornerRadius = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_5);
        coverWidth = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_55);
        coverHeight = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_72);
    }

    @Override
    public void loadDramaItem(final ResultCallback4<Boolean> resultCallback) {
        // A current drama binds with isNewUser true. Failing that, the last drama binds with
        // false. With neither, the list request continues in onDramaListLoaded.
        DramaItem dramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
        if (dramaItem == null) {
            dramaItem = DataCenter.Companion.getInstance().getLastDrama();
            if (dramaItem != null) {
                bindDramaItem(dramaItem, false, resultCallback);
            } else {
                DataCenter.Companion.getInstance().requestDramaList(new NotificationListCallback(this, resultCallback));
            }
        } else {
            bindDramaItem(dramaItem, true, resultCallback);
        }
    }

    /**
     * A null or empty list, or a null first entry, reports FALSE. Otherwise only element 0 is
     * bound.
     */
    private Unit onDramaListLoaded(ResultCallback4 resultCallback, List list) {
        if (list == null || list.isEmpty()) {
            resultCallback.onResult(Boolean.FALSE);
            return null;
        }

        final DramaItem dramaItem = ((DramaItem) list.get(0));
        if (dramaItem != null) {
            bindDramaItem(dramaItem, false, resultCallback);
        } else {
            resultCallback.onResult(Boolean.FALSE);
        }
        return null;
    }

    private void bindDramaItem(DramaItem dramaItem, boolean isNewUser, final ResultCallback4<Boolean> resultCallback) {
        // An empty title returns without calling the callback at all, so no post follows.
        if (TextUtils.isEmpty(dramaItem.getTitle())) {
            return;
        }
        if (cachedIsXiaomi == null) {
            cachedIsXiaomi = RomUtils.isXiaomi();
        }
        if (cachedIsXiaomi) {
            // On a matching ROM, calls the named int setter with value 8 on both padding views.
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        }
        // The full title is kept for tracking. Only the displayed text is shortened: "ABCDEFGHIJ"
        // (10 chars) shows as "ABCDEFGH" plus a suffix, while an 8-char title shows unchanged.
        title = dramaItem.getTitle();
        String newTitle = title;
        if (title.length() > 8) {
            newTitle = title.substring(0, 8) + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        setTextViewText(R.id.title, newTitle);
        // A current drama gets a fixed subtitle. Otherwise the subtitle places the current
        // progress between two fixed strings.
        if (isNewUser) {
            subTitle = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        } else {
            subTitle = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + dramaItem.getCurrentProgress() + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        }
        dramaId = dramaItem.transientTitle;

        // Reports success before the cover loads so the text can be posted at once. The cover
        // triggers a second report.
        resultCallback.onResult(Boolean.TRUE);

        String url = dramaItem.getPlayUrl();
        try {
            // Clears the previous cover so an old image is not shown with new text. Any exception
            // is ignored.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception e) {
            // ignored
        }
        // Loads the play URL as a rounded bitmap at the cover size. Both listener methods return
        // false so Glide's default handling continues, and a failed load sends no second report.
        Glide.with(AppHelper.getApplication()).asBitmap()
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            setImageViewBitmap(R.id.drama_cover, resource);
                        } catch (Exception e) {
                            // ignored
                        }
                        resultCallback.onResult(Boolean.TRUE);
                        return false;
                    }
                })
                .load(url)
                .optionalTransform(new RoundedCornersTransformation(cornerRadius))
                .submit(coverWidth, coverHeight);

        // Runs right after the text is bound, without waiting for the cover.
        PushEventTracker.trackPushReceived(title, subTitle, dramaId);
    }

    public Unit handleDramaListLoaded(ResultCallback4 resultCallback, List list) {
        onDramaListLoaded(resultCallback, list);
        return null;
    }
}
