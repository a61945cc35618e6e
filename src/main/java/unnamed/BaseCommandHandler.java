package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A handler of one type of cloud command message. */
public abstract class BaseCommandHandler {

    /** The command type that this handler takes. */
    public String getType() {
        return "";
    }

    public boolean handleMessage(CloudMessage message) throws JSONException {
        return process(message);
    }

    public boolean process(CloudMessage message) throws JSONException {
        return false;
    }

    /** Whether the command was handled here without the handler's own work; none is. */
    public boolean handleLocal(JSONObject param, CloudMessage message) {
        return false;
    }
}
