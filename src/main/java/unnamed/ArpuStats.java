/*
 * Holds ad and revenue statistics mapped to JSON through fastjson; each @JSONField name fixes the
 * JSON key, so renaming a Java field doesn't change the wire format. Counts are longs, while the
 * ARPU and eCPM values are kept as strings as received.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ArpuStats {
    //数据时间
    @JSONField(name = "dataTime")
    public long dataTime;
    //Arpu值
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;
    //总共广告看了多少个
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;
    //当天看了多少个
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;
    //开屏曝光广告数
    @JSONField(name = "splashShowCount")
    public long splashShowCount;
    //第一次的ecpm
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;

    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    @Override
    public String toString() {
        // Builds debug text by joining decoded labels with each field value; a quote character
        // follows each string field and a closing brace ends the text.
        return StringDecoder.decode(new byte[]{},new byte[]{}) + dataTime + StringDecoder.decode(new byte[]{},new byte[]{}) + realtimeAllArpu + '\'' +
                StringDecoder.decode(new byte[]{},new byte[]{}) + rewardVideoFinishCount + StringDecoder.decode(new byte[]{},new byte[]{}) + todayRewardVideoFinishCount + StringDecoder.decode(new byte[]{},new byte[]{}) + splashShowCount +
                StringDecoder.decode(new byte[]{},new byte[]{}) + firstRewardVideoEcpm + '\'' +
                StringDecoder.decode(new byte[]{},new byte[]{}) + lastRewardVideoEcpms + '\'' +
                '}';
    }
}
