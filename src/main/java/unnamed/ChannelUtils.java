package unnamed;

import android.content.Context;

public final class ChannelUtils {
    public static String getChannel(Context context) {
        return ApkInfo.getChannel(context);
    }
}
