package com.syvetor.drama.notification;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.DramaItem;
import unnamed.ResultFunction;
import unnamed.ActivityHooks;
import unnamed.PushEventTracker;
import unnamed.ResultCallback4;
import unnamed.NotificationHelper2;
import unnamed.AppHelper;
import unnamed.AppUtils2;
import unnamed.StringDecoder;
import unnamed.ThreadHelper;
import kotlin.Unit;

/**
 * 通知栏点击后的中转页，跳转到短剧播放页
 */
public class NotificationPolytechnicActivity extends AppCompatActivity {

    private void jumpToDramaPagePlay() {
        DataCenter.Companion.getInstance().requestNewestId((ResultFunction<String, Unit>) dramaId -> {
            if (dramaId != null) {
                Postcard postcard = ARouter.getInstance()
                        .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaId)
                        .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                    postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                }
                ThreadHelper.postToMainThread(postcard::navigation);
            } else {
                DramaItem dramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
                if (dramaItem == null) {
                    dramaItem = DataCenter.Companion.getInstance().getDefaultDrama();
                }
                if (dramaItem != null) {
                    Postcard postcard = ARouter.getInstance()
                            .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()))
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    ThreadHelper.postToMainThread(postcard::navigation);
                } else {
                    AppUtils2.launchApp(AppHelper.getApplication(), AppUtils.getAppPackageName());
                }
            }
            return null;
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHooks.beforeCreate(this);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String action = intent.getAction();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            if (remoteViews != null) {
                PushEventTracker.trackPushClicked(remoteViews.title, remoteViews.subTitle,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.dramaId);
            }
            if (!ComponentManager.Companion.getInstance().getLaunchComponent().isLaunching()) {
                jumpToDramaPagePlay();
            } else {
                ComponentManager.Companion.getInstance().getLaunchComponent().addLaunchListener(new ResultCallback4<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (!aBoolean) {
                            ThreadHelper.postToMainDelayed(() -> {
                                jumpAfterLaunch();
                            }, 100L);
                        }
                        ComponentManager.Companion.getInstance().getLaunchComponent().removeLaunchListener(this);
                    }
                });
            }
        }
        NotificationHelper2.invokeSystemServiceMethod(AppHelper.getApplication());

        finish();
    }

    private void jumpAfterLaunch() {
        jumpToDramaPagePlay();
    }

}
