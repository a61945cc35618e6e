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

    /** Replies to the command that it was carried out. */
    public void handleSuccess(CloudMessage message) {
        reply(true, "", null, message);
    }

    /** Replies to the command that it was not carried out, and why. */
    public void sendReply(String error, CloudMessage message) {
        sendReply(error, null, message);
    }

    /** Replies to the command that it was not carried out, why, and the values that go with it. */
    public void sendReply(String error, java.util.HashMap<String, String> extras, CloudMessage message) {
        reply(false, error, extras, message);
    }

    /** Replies to the command that it failed with an error. */
    public void reportError(String error, CloudMessage message) {
        sendReply(error, message);
    }

    /** Builds the reply to a command (its id, type, outcome, message and values) and hands it to the event channel. */
    private void reply(boolean success, String error, java.util.HashMap<String, String> extras, CloudMessage message) {
        JSONObject reply = new JSONObject();
        try {
            reply.put("command_id", message == null ? "" : message.commandId);
            reply.put("type", getType());
            reply.put("success", success);
            reply.put("message", error == null ? "" : error);
            if (extras != null) {
                reply.put("extras", new JSONObject(extras));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventDispatcher.dispatch(getType(), reply.toString());
    }
}
