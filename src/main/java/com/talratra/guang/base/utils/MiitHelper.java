package com.talratra.guang.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Asks the MSA (miit) SDK for the device's OAID and hands it, or the SDK's error code, to the callback.
 */
public class MiitHelper {

    /** SDK answered with no usable id. */
    public static final int ERROR_EMPTY = -1;

    private final OaidCallback callback;

    public MiitHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void requestOaid(Context context) {
        int code;
        try {
            code = MdidSdkHelper.InitSdk(context, true, (supported, supplier) -> {
                // An unsupported device, a null supplier, and a null or empty id all report
                // ERROR_EMPTY.
                String oaid = supported && supplier != null ? supplier.getOAID() : null;
                if (oaid == null || oaid.isEmpty()) {
                    callback.onError(ERROR_EMPTY);
                } else {
                    callback.onSuccess(oaid);
                }
            });
        } catch (Throwable e) {
            // Catching Throwable makes a missing or failing SDK, linkage errors included, report
            // ERROR_EMPTY instead of crashing.
            callback.onError(ERROR_EMPTY);
            return;
        }
        if (code != 0) {
            // A non-zero return is the SDK's own error code and is passed on as is.
            callback.onError(code);
        }
    }

    public interface OaidCallback {
        void onSuccess(@NonNull String oaid);

        void onError(int code);
    }
}
