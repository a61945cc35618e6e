package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class ResponseHandler {

    public static void handle(WxLoginCallback wxLoginCallback, BaseResp baseResp) {
        long time = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - time;
        if (diff > 1715053719279L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
