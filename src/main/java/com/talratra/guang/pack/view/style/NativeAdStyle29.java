package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.NativeAdLayout;

/**
 * Native ad style 29: the plain native layout that also shows the advertised app's details
 * (version, developer, privacy and permission links) that app-download ads must show.
 */
public class NativeAdStyle29 extends NativeAdLayout {

    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        showAppInfo();
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
        showAppInfo();
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
        showAppInfo();
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
        showAppInfo();
    }

    /**
     * This rebuilds the text from all four fields on every setter, so the setters may come in any
     * order. Empty fields are skipped and the rest are joined by single spaces in a fixed order:
     * author, version, privacy, permissions. While there is no subtitle view the values are only
     * kept, and a later setter shows them.
     */
    private void showAppInfo() {
        TextView view = getSubtitleView();
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{authorName, versionName, privacyAgreement, permissionsUrl}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part);
            }
        }
        view.setText(text);
    }
}
