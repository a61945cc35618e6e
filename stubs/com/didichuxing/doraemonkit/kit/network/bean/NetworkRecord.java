// Stand-in for DoKit (com.didichuxing.doraemonkit), a debug toolkit: the served dokitx lacks DokitFrameLayout and DokitViewManager.illIIl that the code uses.
package com.didichuxing.doraemonkit.kit.network.bean;

/** One recorded network request. */
public class NetworkRecord {
    public String url;
    public String method;
    public int responseCode;
    public long startTime;
    public long endTime;
}
