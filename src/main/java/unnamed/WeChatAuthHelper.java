/*
 * Wraps two WeChat calls of UMShareAPI, removing authorization and fetching the platform profile,
 * and passes each result to a LoadCallback. Each method registers an anonymous UMAuthListener.
 * With a null callback, every outcome is dropped. fetchUserInfo copies profile entries from the
 * SDK result map into a ConfigBundle.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatAuthHelper {
    public static void deleteOauth2(Activity context, final LoadCallback callback) {
        // Completion reports success with a null payload, and the SDK result map is not passed on.
        UMShareAPI.get(context).deleteOauth(context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The error text comes from StringDecoder alone and does not use the SDK error
                    // code or the throwable.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public static void fetchUserInfo(Activity context, final LoadCallback callback) {
        UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // A new ConfigBundle is built on each completion. Each slot takes the map
                    // value for a key produced by StringDecoder, so a missing key leaves that slot
                    // null.
                    ConfigBundle userInfo = new ConfigBundle();
                    userInfo.slotB = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.slotH = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.slotA = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.slotF = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.slotC = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.slotE = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.slotK = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.slotI = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.slotG = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.slotJ = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.slotD = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The bundle is delivered only after all eleven slots are filled.
                    callback.onSuccess(userInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The message joins a StringDecoder string, the error code i, a second
                    // StringDecoder string, and then the throwable's message, or "" when the
                    // throwable is null.
                    callback.onError(new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(i).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(throwable != null ? throwable.getMessage() : "")
                            .toString());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // Cancel goes straight to onCancel with no payload.
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
}
