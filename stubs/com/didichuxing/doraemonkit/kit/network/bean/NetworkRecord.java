// Stand-in for DoKit (com.didichuxing.doraemonkit), a debug toolkit not served by any registry.
package com.didichuxing.doraemonkit.kit.network.bean;

/** One recorded network request. */
public class NetworkRecord {
    public String url;
    public String method;
    public int responseCode;
    public long startTime;
    public long endTime;
}
