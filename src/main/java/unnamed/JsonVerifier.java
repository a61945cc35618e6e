/*
 * Decides whether a chain handler accepts a message by parsing it as JSON, reading one string
 * field named by StringDecoder, and accepting only when that field matches another decoded value.
 * Parse failures end in rejection instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonVerifier extends AbstractChainHandler {
    @Override
    public boolean canHandle(Context context, String unnamed) {
        long JsonCheck = System.currentTimeMillis();
        boolean PluginOutput;
        try {
            JSONObject object = new JSONObject(unnamed);
            // optString gives an empty string when the key is missing, so a missing field falls
            // into the empty check below.
            String code = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if(TextUtils.isEmpty(code)) {
                PluginOutput=false;
            }
            else{
                // handled only when the code matches the expected value
                PluginOutput=code.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } catch (Exception e) {
            // Malformed JSON lands here and the message is rejected.
            e.printStackTrace();
            PluginOutput=false;
        }

        long elapsed = System.currentTimeMillis()-JsonCheck;
        if(elapsed >1715053718981L)
        {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return PluginOutput;
    }
}
