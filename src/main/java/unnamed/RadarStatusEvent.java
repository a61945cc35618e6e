package unnamed;

/** Posted on the event bus when the radar red packet starts (1) or stops (0). */
public class RadarStatusEvent {
    /**
     * Final, so every subscriber reads the same status.
     */
    public final int status;

    public RadarStatusEvent(int status) {
        this.status = status;
    }
}
