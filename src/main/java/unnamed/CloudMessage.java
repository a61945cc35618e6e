package unnamed;

/** A command pushed from the server: its id and its JSON params. */
public class CloudMessage {
    public String commandId;
    /**
     * Raw JSON text, left unparsed here.
     */
    public String params;
}
