/*
 * Pairs a channel name with a map of extra string pairs, storing the map reference as given rather
 * than a copy.
 */
package unnamed;

import java.util.Map;

public class ChannelInfo {
    private final String channel;
    private final Map<String, String> extras;

    public ChannelInfo(String channel, Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getChannel() {
        return channel;
    }
}
