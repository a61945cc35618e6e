/*
 * Models one drama as read from JSON by fastjson, each field bound to the key named in its
 * annotation, with a static copy method and a readable string form.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {
    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;

    
    @JSONField(name = "id")
    public String dramaId;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "coverImage")
    public String coverImage;

    /**
     * Stays FLAG_OFF (0) when the JSON omits this key; FLAG_ON is 1.
     */
    @JSONField(name = "status")
    public int status = FLAG_OFF;

    
    @JSONField(name = "total")
    public int totalEpisodes;

    
    /**
     * Defaults to 1, so an object parsed without this key begins at the first episode.
     */
    @JSONField(name = "current")
    public int currentEpisode = 1;

    
    @JSONField(name = "type")
    public String type;

    
    @JSONField(name = "desc")
    public String description;

    
    @JSONField(name = "scriptName")
    public String scriptName;


    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    /**
     * Typed as a plain Object, so its structure is left untyped here.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDramaData;



    /**
     * Builds a new instance field by field; source must be non-null or the first read throws
     * NullPointerException.
     */
    public static DramaInfo copyOf(DramaInfo source) {
        DramaInfo dramaInfo = new DramaInfo();

        dramaInfo.dramaId = source.dramaId;
        dramaInfo.title = source.title;
        dramaInfo.coverImage = source.coverImage;
        dramaInfo.status = source.status;
        dramaInfo.totalEpisodes = source.totalEpisodes;
        // Reset to 1 rather than copied, so copying an object at episode 5 gives one at episode 1.
        dramaInfo.currentEpisode = 1;
        dramaInfo.type = source.type;
        dramaInfo.description = source.description;
        dramaInfo.scriptName = source.scriptName;
        dramaInfo.scriptAuthor = source.scriptAuthor;
        // Only the reference is copied, so copy and source share one data object.
        dramaInfo.csjDramaData = source.csjDramaData;

        return dramaInfo;
    }

    @Override
    public String toString() {
        // Joins decoded labels with each field value, puts a closing quote after the string fields
        // and ends with a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaId + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodes +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEpisode +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + description + '\'' +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' +
            '}';
    }
}
