/*
 * Holds one drama entry as mapped by fastjson, wrapping one of three source objects (chosen by
 * dramaSourceType 1, 2 or 3) plus viewing and unlock state. The getters read whichever source
 * field is non-null, checking gzdpDrama first, then gzKsDrama, then gzZpDrama, so they never look
 * at dramaSourceType itself. Episode state lives in the episodes list, whose 1-based positions
 * episodeAt and isEpisodeUnlocked index, and from which copyItem recomputes the finished count and
 * highest finished index.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {

    /**
     * Chooses which source object copyItem copies: 1 uses gzdpDrama, 2 gzKsDrama, 3 gzZpDrama;
     * defaults to 1.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;

    @JSONField(name = "gzdpDrama")
    public DramaInfo gzdpDrama;

    @JSONField(name = "heatNum")
    public long heatNum;

    @JSONField(name = "heatType")
    public int heatType;

    @JSONField(name = "gzKSDrama")
    public Drama gzKsDrama;

    @JSONField(name = "gzZPDrama")
    public DramaModels.DramaEpisodes.DramaBaseInfo gzZpDrama;

    @JSONField(name = "lastViewNo")
    public int lastViewNo;

    @JSONField(name = "lastViewTime")
    public String lastViewTime;

    @JSONField(name = "unLockEpisodes")
    public List<String> unlockedEpisodes;

    @JSONField(name = "episode")
    public List<Episode> episodes;

    @JSONField(name = "indexUnlock")
    public int unlockIndex;

    @JSONField(name = "gzType")
    public int gzType;

    /**
     * Starts at -1 unless the JSON sets it; copyItem carries it over unchanged.
     */
    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;

    @JSONField(name = "isFinishedNum")
    public int finishedNum;

    @JSONField(name = "finishEpisodes")
    public List<String> finishedEpisodes;

    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;

    @JSONField(name = "viewOrder")
    public int viewOrder;

    /** 该剧配置的票数 */
    public int ticketValue;

    /**
     * Excluded from fastjson serialization and, like transientCount and transientId, not carried
     * over by copyItem.
     */
    @JSONField(serialize = false)
    public String transientTitle;

    @JSONField(serialize = false)
    public Integer transientCount;

    @JSONField(serialize = false)
    public String transientId;

    /**
     * Builds a new item from source: the selected drama object goes through its copyOf, except
     * type 2, whose gzKsDrama is shared by reference. The unlockedEpisodes and finishedEpisodes
     * lists are shared too, while each Episode is copied, so lock changes on the copy stay local.
     * ticketValue and the transient fields are not copied.
     */
    public static DramaItem copyItem(DramaItem source) {
        DramaItem item = new DramaItem();
        String titleSource = "";
        if (source.dramaSourceType == 1) {
            item.gzdpDrama = DramaInfo.copyOf(source.gzdpDrama);
            // Read back from the copied gzdpDrama, this title later seeds heatNum when source has
            // none.
            titleSource = item.getTitle();
        } else if (source.dramaSourceType == 3) {
            item.gzZpDrama = DramaModels.DramaEpisodes.DramaBaseInfo.copyOf(source.gzZpDrama);
            titleSource = item.gzZpDrama.dramaName;
        } else if (source.dramaSourceType == 2) {
            item.gzKsDrama = source.gzKsDrama;
        }

        // A zero heatNum is replaced by a value derived from the title's hash through hashToId.
        if (source.heatNum == 0L) {
            item.heatNum = hashToId(titleSource.hashCode());
        } else {
            item.heatNum = source.heatNum;
        }
        item.heatType = source.heatType;
        item.lastViewNo = source.lastViewNo;
        item.lastViewTime = source.lastViewTime;
        item.unlockedEpisodes = source.unlockedEpisodes;
        item.finishedEpisodes = source.finishedEpisodes;
        item.unlockIndex = source.unlockIndex;
        item.gzType = source.gzType;
        item.receiveFinishAwardNo = source.receiveFinishAwardNo;
        if (source.episodes != null) {
            List<Episode> eps = new ArrayList<>();
            for (Episode episode : source.episodes) {
                eps.add(Episode.copy(episode));
            }
            item.episodes = eps;
        }

        // Recomputed from the copied episodes, not copied from source, so both counters always
        // match the new list.
        item.finishedNum = item.countFinishedEpisodes();
        item.finishedMaxNum = item.getMaxFinishedIndex();
        item.viewOrder = source.viewOrder;
        // Set last; the getters select by which source field is non-null, not by this value.
        item.dramaSourceType = source.dramaSourceType;
        return item;
    }

    /**
     * Folds a hash into 0..9999 through its absolute value, e.g. -123456 gives 3456;
     * Integer.MIN_VALUE stays negative under Math.abs and gives -3648.
     */
    public static long hashToId(int hash) {
        return Math.abs(hash) % 10000;
    }

    /**
     * Returns gzdpDrama.status as is, or 0 without that source; the other two sources are not
     * consulted.
     */
    public int getGzdpFinishedCount() {
        return this.gzdpDrama != null ? this.gzdpDrama.status : 0;
    }

    /**
     * Counts episodes whose locked flag is false; 0 when episodes is null.
     */
    public int countUnlockedEpisodes() {
        List<Episode> list = this.episodes;
        int count = 0;
        if (list != null) {
            for (Episode episode : list) {
                if (!episode.locked) {
                    ++count;
                }
            }
        }
        return count;
    }

    /**
     * Writes progress into the gzdp and gzZp sources when present; gzKsDrama keeps its own
     * episodeNumber, which getCurrentProgress reads for that source.
     */
    public void setCurrentProgress(int progress) {
        if (this.gzdpDrama != null) {
            this.gzdpDrama.currentEpisode = progress;
        }
        if (this.gzZpDrama != null) {
            this.gzZpDrama.current = progress;
        }
    }

    /**
     * Takes a 1-based episode number: 1 returns the first element, while 0, negatives or numbers
     * past the list size return null instead of throwing.
     */
    public Episode episodeAt(int index) {
        Episode target;
        if (this.episodes != null && index - 1 >= 0 && this.episodes.size() > index - 1) {
            target = this.episodes.get(index - 1);
            return target;
        } else {
            target = null;
            return target;
        }
    }

    /**
     * Picks the first non-null source in the order gzdp, gzKs, gzZp, and returns 0 when none is
     * set.
     */
    public int getTotalEpisodes() {
        if (this.gzdpDrama != null) {
            return this.gzdpDrama.totalEpisodes;
        } else if (this.gzKsDrama != null) {
            return this.gzKsDrama.tube.totalEpisodeCount;
        } else {
            return this.gzZpDrama != null ? this.gzZpDrama.maxEpisodeNo : 0;
        }
    }

    /**
     * Falls through to the next source when a field is null, so a gzdp item with no coverImage can
     * still return a later source's value; for gzZp an empty coverUrl yields dramaName instead.
     */
    public String getCoverUrl() {
        if (this.gzdpDrama != null && this.gzdpDrama.coverImage != null) {
            return this.gzdpDrama.coverImage;
        } else if (this.gzKsDrama != null && this.gzKsDrama.tube != null && this.gzKsDrama.tube.description != null) {
            return this.gzKsDrama.tube.description;
        } else if (this.gzZpDrama != null) {
            if (TextUtils.isEmpty(this.gzZpDrama.coverUrl)) {
                return this.gzZpDrama.dramaName;
            } else {
                return this.gzZpDrama.coverUrl;
            }
        } else {
            return "";
        }
    }

    /**
     * Numeric ids of the first two sources become strings through String.valueOf; gzZp already
     * holds a string id, and with no source a decoded constant is returned.
     */
    public String getDramaId() {
        if (this.gzdpDrama != null) {
            return String.valueOf(this.gzdpDrama.dramaId);
        } else if (this.gzKsDrama != null) {
            return String.valueOf(this.gzKsDrama.tube.tubeId);
        } else if (this.gzZpDrama != null) {
            return this.gzZpDrama.dramaId;
        } else {
            byte[] data1 = {};
            byte[] data2 = {};
            return StringDecoder.decode(data1, data2);
        }
    }

    /** 剧的类型标签（仅自有剧源有） */
    public String getDramaTag() {
        return this.gzdpDrama != null ? this.gzdpDrama.type : "";
    }

    /**
     * Only gzdp and gzZp are consulted; a gzKs-only item yields "", and a null gzdp scriptName is
     * returned as null.
     */
    public String getSubTitle() {
        if (this.gzdpDrama != null) {
            return this.gzdpDrama.scriptName;
        } else {
            return this.gzZpDrama != null ? this.gzZpDrama.desc : "";
        }
    }

    /**
     * Same source order as getTotalEpisodes, reading the progress that setCurrentProgress writes
     * for gzdp and gzZp.
     */
    public int getCurrentProgress() {
        if (this.gzdpDrama != null) {
            return this.gzdpDrama.currentEpisode;
        } else if (this.gzKsDrama != null) {
            return this.gzKsDrama.tube.episodeNumber;
        } else {
            return this.gzZpDrama != null ? this.gzZpDrama.current : 0;
        }
    }

    /**
     * Returns the locked flag of that 1-based episode, so true means it is marked locked; false
     * when episodes is null, and List.get throws for an out-of-range number, unlike episodeAt.
     */
    public boolean isEpisodeUnlocked(int episodeNum) {
        return this.episodes != null ? this.episodes.get(episodeNum - 1).locked : false;
    }

    /**
     * Highest episodeIndex among locked episodes, 0 if none; e.g. locked indices 3 and 7 give 7.
     */
    public int getMaxLockedIndex() {
        List<Episode> list = this.episodes;
        int max = 0;
        if (list != null) {
            for (Episode ep : list) {
                if (ep.locked && ep.episodeIndex > max) {
                    max = ep.episodeIndex;
                }
            }
        }
        return max;
    }

    public String getTitle() {
        if (this.gzdpDrama != null) {
            return this.gzdpDrama.title;
        } else if (this.gzKsDrama != null) {
            return this.gzKsDrama.tube.tubeName;
        } else {
            return this.gzZpDrama != null ? this.gzZpDrama.dramaName : "";
        }
    }

    /**
     * copyItem uses this to fill finishedNum.
     */
    public int countFinishedEpisodes() {
        List<Episode> list = this.episodes;
        int count = 0;
        if (list != null) {
            for (Episode ep : list) {
                if (ep.finished) {
                    ++count;
                }
            }
        }
        return count;
    }

    /**
     * Same fall-through pattern as getCoverUrl: gzdp scriptAuthor if non-null, then gzKs
     * tube.coverUrl, then gzZp playUrl, else "".
     */
    public String getPlayUrl() {
        if (this.gzdpDrama != null && this.gzdpDrama.scriptAuthor != null) {
            return this.gzdpDrama.scriptAuthor;
        } else if (this.gzKsDrama != null && this.gzKsDrama.tube != null && this.gzKsDrama.tube.coverUrl != null) {
            return this.gzKsDrama.tube.coverUrl;
        } else {
            return this.gzZpDrama != null ? this.gzZpDrama.playUrl : "";
        }
    }

    /**
     * Highest episodeIndex among finished episodes, 0 if none or if episodes is null; e.g.
     * finished indices 2, 5, 3 give 5. copyItem stores it as finishedMaxNum.
     */
    public int getMaxFinishedIndex() {
        List<Episode> list = this.episodes;
        int max = 0;
        if (list != null) {
            for (Episode ep : list) {
                if (ep.finished && ep.episodeIndex > max) {
                    max = ep.episodeIndex;
                }
            }
        }
        return max;
    }

    @Override
    public String toString() {
        // Joins decoded label fragments with the gzdp source, heat, last-view fields, unlocked
        // list, unlock index and episodes, each episode printed by Episode.toString.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.gzdpDrama + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.heatNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastViewNo + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastViewTime + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unlockedEpisodes + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unlockIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.episodes + "}";
    }

    /**
     * One episode's index, label and lock and finish flags; its natural ordering follows
     * episodeIndex.
     */
    public static class Episode implements Comparable<Episode> {
        @JSONField(name = "episode")
        public String label;

        @JSONField(name = "episodeIndex")
        public Integer episodeIndex;

        @JSONField(name = "isLock")
        public boolean locked;

        @JSONField(name = "isFinished")
        public boolean finished;

        /**
         * Builds an unfinished episode whose label puts the index between two decoded fragments.
         */
        public static Episode create(int index, boolean locked) {
            Episode ep = new Episode();
            ep.episodeIndex = index;
            ep.label = StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{});
            ep.locked = locked;
            return ep;
        }

        /**
         * Field-by-field copy, so the result can change its flags without affecting source.
         */
        public static Episode copy(Episode source) {
            Episode copy = new Episode();
            copy.episodeIndex = source.episodeIndex;
            copy.label = source.label;
            copy.locked = source.locked;
            copy.finished = source.finished;
            return copy;
        }

        @Override
        public int compareTo(Episode other) {
            // Ascending by episodeIndex, so sorting a list orders episodes by number, e.g. 2
            // before 10, whatever the label text says.
            return this.episodeIndex.compareTo(other.episodeIndex);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.episodeIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.locked + '}';
        }
    }
}
