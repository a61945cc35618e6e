package unnamed;

/** The loading state of one host of an ad position: whether it runs, whether it was flagged, and its config. */
public class AdLoaderHolder {
    /**
     * All three start false or null. Nothing here ties them together, so callers set running and
     * flagged themselves.
     */
    private boolean running;
    private boolean flagged;
    private AdPositionConfig owner;

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public AdPositionConfig getOwner() {
        return owner;
    }

    public void setOwner(AdPositionConfig owner) {
        this.owner = owner;
    }
}
