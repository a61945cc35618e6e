// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry.
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdManager {
    /** Server bidding needs a buyer id from the real SDK; the stand-in has none to give. */
    public String getBuyerId(Map<String, Object> params) {
        return "";
    }

    /** There is no downloaded app to open or install: no dialog, answers 0. */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
