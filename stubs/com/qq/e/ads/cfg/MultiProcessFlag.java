// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    /**
     * Does nothing here; the SDK records the multi-process setting.
     */
    public static void setMultiProcess(boolean multiProcess) {
    }
}
