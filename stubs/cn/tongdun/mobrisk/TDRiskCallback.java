// Stand-in for the TongDun risk SDK (cn.tongdun.mobrisk), not served by any registry. It has no device fingerprint: the black box is empty.
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
