package com.syvetor.basis.componentprovider.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import java.nio.charset.StandardCharsets;

import unnamed.AppHelper;
import unnamed.DeviceReport;

/**
 * Device identity services: the Android id, the MSA device ids (OAID and kin) with their supplier, the encoded
 * device id that requests carry, the device number that the debug panel may override, and the device report.
 */
public class DeviceServices {

    /**
     * A single bean that setMdidInfo fills in place; holders of getMdidInfo's result see later
     * updates.
     */
    private final MdidInfoBean mdidInfo = new MdidInfoBean();
    private volatile String supplierName = "";
    private volatile String deviceNumber = "";
    private volatile org.json.JSONObject lastReport;

    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        // A lookup that throws yields "".
        try {
            return Settings.Secure.getString(AppHelper.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    public MdidInfoBean getMdidInfo() {
        return mdidInfo;
    }

    /** Stores the ids that the MSA SDK delivered and the name of the SDK that supplied them. */
    public void setMdidInfo(String oaid, String vaid, String aaid, String supplier) {
        // The ids are handed to the bean as given, null included; only the supplier name turns
        // null into "".
        mdidInfo.setOaid(oaid);
        mdidInfo.setVaid(vaid);
        mdidInfo.setAaid(aaid);
        supplierName = supplier == null ? "" : supplier;
    }

    public String getSupplierName() {
        return supplierName;
    }

    /** The device id as requests carry it (Base64 of its UTF-8 bytes). */
    public String encryptDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        // NO_WRAP keeps the result on one line. For example, "abc" becomes "YWJj".
        return Base64.encodeToString(deviceId.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The device number set from the debug panel ("" for the device's own). */
    public void updateDeviceNumber(String number) {
        deviceNumber = number == null ? "" : number;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    /** Builds the device report (device parameters) for the app's server. */
    public void report(Context context) {
        // Each call replaces the previous report; getLastReport reads null until the first call.
        lastReport = DeviceReport.buildDeviceInfo(context);
    }

    public org.json.JSONObject getLastReport() {
        return lastReport;
    }

    /** Re-reads the device parameters. */
    public void refresh() {
        // Uses the application context, so no activity is needed.
        report(AppHelper.getApplication());
    }
}
