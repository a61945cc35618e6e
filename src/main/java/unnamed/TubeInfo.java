/*
 * Holds a tube's author, name, episode counts, play count, cover and finished state as parsed by
 * fastjson, plus a detail parameter kept as a plain Object. copyOf builds a new instance field by
 * field, and toString interleaves decoded labels with each field's value.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {
    /**
     * JSON keys come from these annotations, so renaming a field does not change the key it reads.
     */
    @JSONField(name = "authorId")
    public String authorId;
    @JSONField(name = "authorName")
    public String authorName;
    @JSONField(name = "tubeId")
    public long tubeId;
    @JSONField(name = "tubeName")
    public String tubeName;
    // 总集数
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;
    // 播放量
    @JSONField(name = "playCount")
    public long playCount;
    // 封面
    @JSONField(name = "coverUrl")
    public String coverUrl;
    // 是否完结
    @JSONField(name = "isFinished")
    public boolean isFinished;
    // 免费集数
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;
    // 已解锁集数
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * Typed as Object, so fastjson stores whatever structure it parses for this key instead of
     * mapping it to a specific class.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object kstubeDetailParam;

    /**
     * Copies every field except kstubeDetailParam, which stays null in the copy; other must be
     * non-null. The copied values are primitives or strings, so the copy shares no mutable state
     * with the original.
     */
    public static TubeInfo copyOf(TubeInfo other) {
        TubeInfo info = new TubeInfo();
        info.authorId = other.authorId;
        info.authorName = other.authorName;
        info.tubeId = other.tubeId;
        info.tubeName = other.tubeName;
        info.totalEpisodeCount = other.totalEpisodeCount;
        info.playCount = other.playCount;
        info.coverUrl = other.coverUrl;
        info.isFinished = other.isFinished;
        info.freeEpisodeCount = other.freeEpisodeCount;
        info.unlockEpisodeCount = other.unlockEpisodeCount;
        return info;
    }

    @Override
    public String toString() {
        // Each label is decoded on every call; a quote follows each of the four string fields, a
        // closing brace ends the text, and null fields print as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                authorName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isFinished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + kstubeDetailParam +
                '}';
    }
}
