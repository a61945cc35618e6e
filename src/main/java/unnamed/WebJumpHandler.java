/*
 * Turns a JSON action string into a launch of the SDK web activity. canHandle parses the string
 * and accepts it only when a type field matches one expected value and a nested object is present.
 * It then copies that object's fields into Intent extras with fixed defaults, lets
 * IntentJsonHelper add more, and starts the activity. It returns true only after startActivity
 * returns; a mismatch or any thrown exception leaves it false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebJumpHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String action) {
        // start is taken before parsing, so the check at the end covers both the JSON work and the
        // activity launch.
        long start = System.currentTimeMillis();
        boolean ret = false;
        try {
            // The JSONObject constructor throws on text that is not a JSON object; the catch
            // handles that, and the method returns false.
            JSONObject jsonObject = new JSONObject(action);
            String type = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{  }));
            // optJSONObject yields null when the key is missing or holds a non-object, and the
            // next check rejects that case.
            JSONObject json = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{  }));
            // optString returns an empty string, not null, for a missing key, so isEmpty is what
            // stops an absent type; equals then requires one exact value.
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(new byte[]{},new byte[]{  })) && json != null) {
                int count = json.optInt(StringDecoder.decode(new byte[]{},new byte[]{  }));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }),count);
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }),json.optString(StringDecoder.decode(new byte[]{},new byte[]{  })));

                String title = json.optString(StringDecoder.decode(new byte[]{},new byte[]{  }));

                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }),title);
                // Each optBoolean passes its own default, true here and false on others, so an
                // absent key does not always mean false; keep each default when editing.
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }),json.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{  }),true));

                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{  }), false));
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{  }), false));

                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(StringDecoder.decode(new byte[]{},new byte[]{  })));
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{  }), false));
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{  }), false));
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{  }), false));
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{  }), true));

                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(StringDecoder.decode(new byte[]{},new byte[]{  })));
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }),json.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{  }),false));
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(StringDecoder.decode(new byte[]{},new byte[]{  })));
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(StringDecoder.decode(new byte[]{},new byte[]{  })));
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(StringDecoder.decode(new byte[]{},new byte[]{  })));

                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(StringDecoder.decode(new byte[]{},new byte[]{  })));
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(StringDecoder.decode(new byte[]{},new byte[]{  })));
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(StringDecoder.decode(new byte[]{},new byte[]{  })));

                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{  }), true));

                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{  }), true));

                String topBarBackgroundColor = json.optString(StringDecoder.decode(new byte[]{},new byte[]{  }));
                String topBarTextColor = json.optString(StringDecoder.decode(new byte[]{},new byte[]{  }));
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), topBarBackgroundColor);
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }), topBarTextColor);

                // title is read once and written at two keys here, then passed again to
                // IntentJsonHelper below.
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }),title);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an
                // Activity. setFlags replaces any flags set earlier, so add further flags after
                // this line.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // This optBoolean has no explicit default, so a missing key gives false.
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{  }),json.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{  })));

                // Runs after all the fixed extras, so whatever it adds is written last.
                IntentJsonHelper.putOptExtra(intent,json);
                IntentJsonHelper.putIntentExtras(intent,StringDecoder.decode(new byte[]{},new byte[]{  }),title);
                intent.setClass(context, YGSdkWebActivity.class);
                // ret becomes true only if startActivity returns without throwing; a failed launch
                // goes to the catch with ret still false.
                context.startActivity(intent);
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the catch, so the elapsed check also happens when parsing or launching
        // failed.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718981L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{ },new byte[]{  }));
        }
        return ret;
    }
}
