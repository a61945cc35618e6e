package com.syvetor.main.debug;

import android.app.Activity;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.DeviceParamsBuilder;

/**
 * Debug panel page with the app's and device's identity: package, version, channel, device id, user id, device.
 */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel createDebugModel(Activity activity) {
        ComponentManager manager = ComponentManager.Companion.getInstance();
        String version;
        // NameNotFoundException is checked; on any failure the line shows an empty version.
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "";
        }
        return DebugModel.newDebugModel(activity, "Information")
                .appendItem(DebugItems.infoItem("Package", activity.getPackageName()))
                .appendItem(DebugItems.infoItem("Version", String.valueOf(version)))
                .appendItem(DebugItems.infoItem("Channel", String.valueOf(manager.getAppInfoService().getChannel())))
                .appendItem(DebugItems.infoItem("Device id", DeviceParamsBuilder.getDeviceIdentifier(activity)))
                .appendItem(DebugItems.infoItem("User id", manager.getUserService().getUserId()))
                .appendItem(DebugItems.infoItem("Device", Build.MANUFACTURER + " " + Build.MODEL + " / " + Build.VERSION.SDK_INT));
    }
}
