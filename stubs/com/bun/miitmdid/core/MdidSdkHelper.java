// Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served by any registry. The device is reported as not supported.
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, final IIdentifierListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.OnSupport(false, null));
        }
        // Every device gets this code, unlike the real SDK.
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
