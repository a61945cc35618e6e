package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** The radar red packet's state: whether it runs (status 0), its ad position and its round config. */
public class RadarInfo {
    /**
     * The JSONField names fix the JSON keys, so fields can be renamed without breaking parsing.
     */
    @JSONField(name = "status")
    public int status;
    @JSONField(name = "adPosition")
    public int adPosition;
    /**
     * Null when the JSON has no config.
     */
    @JSONField(name = "config")
    public Config config;

    public static class Config {
        /** Red packets in a round. */
        @JSONField(name = "total")
        public int total;
        /** Red packets taken so far. */
        @JSONField(name = "current")
        public int current;
        /** Seconds per red packet. */
        @JSONField(name = "duration")
        public int duration;
    }
}
