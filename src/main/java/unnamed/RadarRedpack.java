package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** The radar red packet of a drama, as the server sends it: the radar state with its drama and red packet ids. */
public class RadarRedpack extends RadarInfo {
    /**
     * Parsed with RadarInfo's keys as well; these add the two ids.
     */
    @JSONField(name = "redpackId")
    public int redpackId;
    @JSONField(name = "dramaId")
    public int dramaId;
}
