/*
 * Handles "route" cloud messages. An empty schema gets an empty reply and still counts as handled.
 * Otherwise the schema is reported to the interceptor, whose provider response picks a success
 * reply or an error reply with message and extras. Without an interceptor, the message is left
 * unhandled.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteHandler extends BaseCommandHandler {
    @Override
    public boolean handleMessage(CloudMessage message) throws JSONException {
        JSONObject param = new JSONObject(message.params);
        String schema = param.optString("schema");
        if (TextUtils.isEmpty(schema)) {
            sendReply("", message);
            return true;
        }

        if (interceptor != null) {
            interceptor.report(schema);
            ResponseData response = interceptor.getProvider();
            if (response.success) {
                handleSuccess(message);
            } else {
                sendReply(response.message, response.extras, message);
            }
            return true;
        }
        return false;
    }

    public Reporter interceptor = null;

    @Override
    public String getType() {
        return "route";
    }

}
