package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {

    /**
     * network type name
     */
    public static String getNetworkTypeName(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String name;
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_ETHERNET:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_WIFI:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_4G:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_3G:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_2G:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_UNKNOWN:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_NO:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719152L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }
}
