// Stand-in for the ByteDance AppLog SDK (com.bytedance.applog), not served by any registry.
package com.bytedance.applog;

public class InitConfig {
    private final String aid;
    private final String channel;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }
}
