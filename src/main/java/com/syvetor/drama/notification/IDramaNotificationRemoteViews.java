/*
 * Abstract remote-views base holding the title, subtitle and drama id that a subclass sets while
 * binding; loadDramaItem reports binding success through the callback, and click tracking reads
 * these fields.
 */
package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ResultCallback4;

public abstract class IDramaNotificationRemoteViews extends RemoteViews {
    public String title;
    public String subTitle;
    public String dramaId;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    public abstract void loadDramaItem(final ResultCallback4<Boolean> resultCallback);

    public String getSubTitle() { return subTitle; }

    public String getTitle() { return title; }

    public String getDramaId() { return dramaId; }
}
