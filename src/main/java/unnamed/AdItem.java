/*
 * Mutable record of a download-style entry: tag, url, local file path, type and a status code. The
 * status codes are the three STATE constants.
 */
package unnamed;

public class AdItem {

    public final static int STATE_IDLE   = 0;

    public final static int STATE_ACTIVE = 1;

    public final static int STATE_DONE   = 2;

    private String          tag;

    private String          url;

    private String          filePath;

    /**
     * Expected to hold one of the STATE constants, though setStatus accepts any int.
     */
    private int             status;

    private int             type;



    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getStatus() {
        return status;
    }


    /**
     * True only for STATE_ACTIVE (1); both idle and done count as inactive.
     */
    public boolean isActive() {
        return STATE_ACTIVE == status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Clears only the status back to STATE_IDLE; tag, url, path and type keep their values.
     */
    public void reset() {
        status = STATE_IDLE;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
