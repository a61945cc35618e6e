/*
 * Chain handler that accepts JSON text whose action field matches a decoded key. It parses that
 * text's payload into a DataHolder and launches ContentActivity with the holder's key, name,
 * enabled flag and value as extras. It returns false only when the text is not valid JSON, carries
 * another action, or its payload fails to parse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

public final class ContentJumpHandler extends AbstractChainHandler {
    @Override
    public boolean canHandle(Context context, String content) {
        DataHolder holder;
        try {
            JSONObject json = new JSONObject(content);
            String action = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A different or absent action leaves the content to the other handlers in the chain.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                return false;
            }
            holder = JSON.parseObject(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), DataHolder.class);
        } catch (Exception e) {
            LogUtil.logWarning(e);
            return false;
        }
        // A null payload still counts as handled, even though nothing is started.
        if (holder == null) {
            return true;
        }
        try {
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), holder.key);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), holder.name);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), holder.enabled);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), holder.value);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // the jump still counts as handled when the activity cannot be started
            LogUtil.logWarning(e);
        }
        return true;
    }
}
