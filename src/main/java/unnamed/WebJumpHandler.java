package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebJumpHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String action) {
        long start = System.currentTimeMillis();
        boolean ret = false;
        try {
            JSONObject jsonObject = new JSONObject(action);
            String type = jsonObject.optString(stringDecoder.decode(new byte[]{},new byte[]{  }));
            JSONObject json = jsonObject.optJSONObject(stringDecoder.decode(new byte[]{},new byte[]{  }));
            if (!TextUtils.isEmpty(type) && type.equals(stringDecoder.decode(new byte[]{},new byte[]{  })) && json != null) {
                int count = json.optInt(stringDecoder.decode(new byte[]{},new byte[]{  }));
                Intent intent = new Intent();
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }),count);
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }),json.optString(stringDecoder.decode(new byte[]{},new byte[]{  })));

                String title = json.optString(stringDecoder.decode(new byte[]{},new byte[]{  }));

                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }),title);
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }),json.optBoolean(stringDecoder.decode(new byte[]{},new byte[]{  }),true));

                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(stringDecoder.decode(new byte[]{},new byte[]{  }), false));
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(stringDecoder.decode(new byte[]{},new byte[]{  }), false));

                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(stringDecoder.decode(new byte[]{},new byte[]{  })));
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(stringDecoder.decode(new byte[]{},new byte[]{  }), false));
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(stringDecoder.decode(new byte[]{},new byte[]{  }), false));
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(stringDecoder.decode(new byte[]{},new byte[]{  }), false));
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(stringDecoder.decode(new byte[]{},new byte[]{  }), true));

                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(stringDecoder.decode(new byte[]{},new byte[]{  })));
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }),json.optBoolean(stringDecoder.decode(new byte[]{},new byte[]{  }),false));
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(stringDecoder.decode(new byte[]{},new byte[]{  })));
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(stringDecoder.decode(new byte[]{},new byte[]{  })));
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(stringDecoder.decode(new byte[]{},new byte[]{  })));

                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(stringDecoder.decode(new byte[]{},new byte[]{  })));
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(stringDecoder.decode(new byte[]{},new byte[]{  })));
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optString(stringDecoder.decode(new byte[]{},new byte[]{  })));

                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(stringDecoder.decode(new byte[]{},new byte[]{  }), true));

                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), json.optBoolean(stringDecoder.decode(new byte[]{},new byte[]{  }), true));

                String topBarBackgroundColor = json.optString(stringDecoder.decode(new byte[]{},new byte[]{  }));
                String topBarTextColor = json.optString(stringDecoder.decode(new byte[]{},new byte[]{  }));
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), topBarBackgroundColor);
                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }), topBarTextColor);

                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }),title);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.putExtra(stringDecoder.decode(new byte[]{},new byte[]{  }),json.optBoolean(stringDecoder.decode(new byte[]{},new byte[]{  })));

                IntentJsonHelper.putOptExtra(intent,json);
                IntentJsonHelper.putIntentExtras(intent,stringDecoder.decode(new byte[]{},new byte[]{  }),title);
                intent.setClass(context, YGSdkWebActivity.class);
                context.startActivity(intent);
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718981L){
            System.out.println(elapsed + stringDecoder.decode(new byte[]{ },new byte[]{  }));
        }
        return ret;
    }
}
