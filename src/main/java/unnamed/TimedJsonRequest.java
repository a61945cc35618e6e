package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class TimedJsonRequest extends ServerJsonRequest {

    /**
     * @param method method <br/>
     * @param url url 接口地址 <br/>
     * @param jsonRequest jsonRequest 请求体 <br/>
     * @param tag tag <br/>
     * @param listener listener <br/>
     * @param errorListener errorListener <br/>
     */
    public TimedJsonRequest(int method, String url, JSONObject jsonRequest, String tag,
            Callbacks3.SuccessCallback<JSONObject> listener, Callbacks3.ErrorCallback errorListener) {
        super(method, url, jsonRequest, tag, listener, errorListener);
    }

    @Override
    public byte[] getBody() {
        long now = System.currentTimeMillis();

        byte[] r = FileUtils6.gzipCompress(super.getBody());
        long costTime = (System.currentTimeMillis() - now);

        // getBody 的耗时
        if (costTime > 1715053719299L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError
    {
        long now = System.currentTimeMillis();
        Map<String, String> map = super.getParams();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = (System.currentTimeMillis() - now);
        if (costTime > 1715053719299L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * @param method method <br/>
     * @param url url 接口地址 <br/>
     * @param jsonRequest jsonRequest 请求体 <br/>
     * @param tag tag <br/>
     * @param listener listener <br/>
     * @param errorListener errorListener <br/>
     * @param statisticsType statistics 类型 <br/>
     */
    public TimedJsonRequest(int method, String url, JSONObject jsonRequest, String tag,
            Callbacks3.SuccessCallback<JSONObject> listener, Callbacks3.ErrorCallback errorListener,
            int statisticsType) {
        super(method, url, jsonRequest, tag, listener, errorListener, statisticsType);
    }
}
