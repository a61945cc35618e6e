/*
 * Container that fastjson fills with the radar and progress parts of a response.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class RedpackInfo {

    @JSONField(name = "radarRedpack")
    public RadarRedpack radarRedpack;
    @JSONField(name = "progressRedpack")
    public ProgressRedpack progressRedpack;
}
