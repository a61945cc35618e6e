/*
 * Handles "abtest" cloud messages. The params are parsed as JSON, and handleLocal gets the first
 * chance to answer. Otherwise the field and value are stored through the abTest listener and
 * logged under spKey when it is enabled. The reply is a success or the listener's response
 * message. It returns false when no listener is set or the field is empty.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AbTestHandler extends BaseCommandHandler {
    public Listener2 abTest;

    @Override
    public boolean handleMessage(CloudMessage message) throws JSONException {
        JSONObject param = new JSONObject(message.params);
        if (abTest == null) {
            return false;
        }
        if (handleLocal(param, message)) {
            return true;
        }
        String field = param.optString("field");
        if (TextUtils.isEmpty(field)) {
            return false;
        }
        Object value = param.get("value");
        abTest.putValue(field, value);
        if (abTest.isEnabled()) {
            String key = param.optString("spKey");
            abTest.logValue(key, value);
        }
        ResponseData response = abTest.getResponse();
        if (response.success) {
            handleSuccess(message);
        } else {
            sendReply(response.message, response.extras, message);
        }
        return true;
    }

    @Override
    public String getType() {
        return "abtest";
    }
}
