/*
 * Handles a successful JSON response. It parses the body into a ContentInfo, sets the status to
 * 200, saves the token, resolved flag, count and forced flag through AppConfigManager, and then
 * asks ConfigLoader2 for an id. When the id arrives, a non-empty id marks the content resolved.
 * The content then goes to the host's login provider, whose completion applies state through
 * ResponseHandlerCallback. If there is no provider, applyStateFor is called directly with a null
 * state.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import org.json.JSONObject;

public class ResponseHandler implements Callbacks3.SuccessCallback {

    public final AppConfigManager configManager;

    public ResponseHandler(AppConfigManager configManager) {
        this.configManager = configManager;
    }

    private void onIdResolved(ContentInfo contentInfo, String id) {
        if (!TextUtils.isEmpty(id)) {
            contentInfo.resolved = true;
        }

        if (SdkCore.getHostConfig().getLoginProvider() != null) {
            SdkCore.getHostConfig().getLoginProvider().handle(contentInfo, new ResponseHandlerCallback(this, contentInfo));
        } else {
            AppConfigManager.applyStateFor(configManager, contentInfo, null);
        }
    }

    public void handleResponse(JSONObject jsonObject) {
        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);

        final ContentInfo contentInfo = JsonModelParser.parseExtendedConfig(jsonObject);
        contentInfo.statusCode = 200;
        String token = contentInfo.token;
        boolean resolved = contentInfo.resolved;
        AppConfigManager.saveSettings(configManager, StringDecoder.decode(new byte[]{}, new byte[]{}), token, resolved, contentInfo.count, contentInfo.forced);

        // Settings were saved with the resolved flag as parsed, before this lookup can set it to
        // true. The lambda captures the same ContentInfo that later steps change.
        ConfigLoader2.getInstance().load(SdkCore.getApp().getApplicationContext(), id -> onIdResolved(contentInfo, id));
    }

    @Override
    public void onSuccess(Object o) {
        handleResponse((JSONObject) o);
    }

    public static void handle(WxLoginCallback wxLoginCallback, BaseResp baseResp) {
        long time = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719279L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
