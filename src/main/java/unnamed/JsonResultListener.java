package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * json回调
 */

public interface JsonResultListener {
    /**
     * 当收到json时
     */
    void onJsonResult(Context context, String key, JSONObject json);
}
