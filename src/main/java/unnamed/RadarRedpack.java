package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** The radar red packet of a drama, as the server sends it. */
public class RadarRedpack {
    @JSONField(name = "redpackId")
    public int redpackId;
    @JSONField(name = "dramaId")
    public int dramaId;
}
