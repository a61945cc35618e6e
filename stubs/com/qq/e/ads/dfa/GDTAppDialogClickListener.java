// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int button);
}
