/*
 * Holds one drama as fastjson maps it, with series details in the nested Tube; copy builds a
 * separate duplicate of both objects.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class Drama {
    /**
     * The JSON key ksDPDrama fills payload, kept as a plain Object.
     */
    @JSONField(name = "ksDPDrama")
    public Object payload;

    public int index;

    public long id;

    public String title;

    public Tube tube;

    /**
     * Copies title, index, id and every Tube field but description into new objects, so edits to
     * the copy leave the source alone. payload and description stay null in the copy, and both
     * source and source.tube must be non-null.
     */
    public static Drama copy(Drama source) {
        Drama copy = new Drama();
        Tube tubeCopy = new Tube();
        copy.title = source.title;
        copy.index = source.index;
        copy.id = source.id;
        tubeCopy.authorId = source.tube.authorId;
        tubeCopy.authorName = source.tube.authorName;
        tubeCopy.tubeId = source.tube.tubeId;
        tubeCopy.tubeName = source.tube.tubeName;
        tubeCopy.episodeNumber = source.tube.episodeNumber;
        tubeCopy.totalEpisodeCount = source.tube.totalEpisodeCount;
        tubeCopy.playCount = source.tube.playCount;
        tubeCopy.coverUrl = source.tube.coverUrl;
        tubeCopy.finished = source.tube.finished;
        tubeCopy.locked = source.tube.locked;
        tubeCopy.freeEpisodeCount = source.tube.freeEpisodeCount;
        tubeCopy.unlockEpisodeCount = source.tube.unlockEpisodeCount;
        copy.tube = tubeCopy;
        return copy;
    }

    public static class Tube {
        @JSONField(name = "authorId")
        public String authorId;

        @JSONField(name = "authorName")
        public String authorName;

        @JSONField(name = "tubeName")
        public String tubeName;

        @JSONField(name = "tubeId")
        public long tubeId;

        @JSONField(name = "episodeNumber")
        public int episodeNumber;

        @JSONField(name = "totalEpisodeCount")
        public int totalEpisodeCount;

        @JSONField(name = "playCount")
        public long playCount;

        @JSONField(name = "coverUrl")
        public String coverUrl;

        /**
         * The JSON keys isFinished and desc map to finished and description.
         */
        @JSONField(name = "isFinished")
        public boolean finished;

        @JSONField(name = "desc")
        public String description;

        @JSONField(name = "locked")
        public boolean locked;

        @JSONField(name = "freeEpisodeCount")
        public int freeEpisodeCount;

        @JSONField(name = "unlockEpisodeCount")
        public int unlockEpisodeCount;
    }
}
