package com.talratra.guang.adsource.gdtsource.apk;

/**
 * What a GDT app-download ad leads to: install the app, open it, or no app at all.
 */
public final class GdtApkType {

    /**
     * Holds only the nested enum; the private constructor keeps the class from being instantiated.
     */
    private GdtApkType() {
    }

    public enum Type {
        INSTALL,
        OPEN,
        NO_APP
    }
}
