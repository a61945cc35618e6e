/*
 * HTTP client for a reporting service. Each public method builds a JSON body and resolves its URL
 * from one of the fixed path constants through the inherited getUrl. It then sends a JsonRequest
 * built with the caller's success and error callbacks and setMaxRetries(1). getHost and getFunName
 * override the base class hooks for this API's host and function name. Optional string arguments
 * are skipped when TextUtils.isEmpty reports them null or empty; some methods then send an empty
 * object and others send no params at all. JSON errors while filling a body are swallowed, so a
 * partly filled body is still sent.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReportApi extends BaseHttpApi {

    /**
     * One path constant per endpoint, each decoded once at class initialization and passed to
     * getUrl. queryPath serves queryWithOptionalId, and emptyPostPath serves postEmptyPayload.
     */
    private static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String queryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String emptyPostPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String codePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String optionalIdPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String optionalTokenPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public UserReportApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime=System.currentTimeMillis();
        String funName=StringDecoder.decode(new byte[]{},new byte[]{});
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718126l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime=System.currentTimeMillis();
        // The host is whatever DeviceReport.getCarrierName() returns at call time; nothing is
        // cached here.
        String host=DeviceReport.getCarrierName();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718126l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return host;
    }

    /**
     * Sends the fullest report. adType and impact always go in as numbers and exceptionType is
     * always put, while adId and errorDetails are added only when non-empty.
     */
    public void postDetailedReport(String adId, String exceptionType, int adType, int impact, String errorDetails, Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) {
        long startTime=System.currentTimeMillis();
        String url=getUrl(reportPath);
        JSONObject body=new JSONObject();
        try{
            if(!TextUtils.isEmpty(adId)){
                body.put(StringDecoder.decode(new byte[]{},new byte[]{}),adId);
            }
            // With org.json, putting a null value removes the key, so a null exceptionType leaves
            // that field out of the body rather than failing.
            body.put(StringDecoder.decode(new byte[]{},new byte[]{}),exceptionType);
            body.put(StringDecoder.decode(new byte[]{},new byte[]{}),adType);
            body.put(StringDecoder.decode(new byte[]{},new byte[]{}),impact);
            if(!TextUtils.isEmpty(errorDetails)){
                body.put(StringDecoder.decode(new byte[]{},new byte[]{}),errorDetails);
            }
        }catch(JSONException e){
            // ignore
        }
        // The cast narrows build3()'s result to JsonRequest. Every method here builds its request
        // the same way, with one retry and the caller's callbacks passed through untouched.
        JsonRequest request=(JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(body).setCallback(onSuccess).setErrorListener(onError).setMaxRetries(1).build3();
        request.send();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718126l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * With a null or empty adId the body stays null and the request is built with null params.
     * That differs from queryWithOptionalId, which sends an empty object in the same case.
     */
    public void postWithOptionalId(String adId, Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) {
        long startTime=System.currentTimeMillis();
        String url=getUrl(optionalIdPath);
        JSONObject body=null;
        if(!TextUtils.isEmpty(adId)){
            body=new JSONObject();
            try{
                body.put(StringDecoder.decode(new byte[]{},new byte[]{}),adId);
            }catch(JSONException e){
                // ignore
            }
        }
        JsonRequest request=(JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(body).setCallback(onSuccess).setErrorListener(onError).setMaxRetries(1).build3();
        request.send();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718126l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void postEmptyPayload(Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) {
        long startTime=System.currentTimeMillis();
        String url=getUrl(emptyPostPath);
        // The object is empty but non-null, so the request still carries a JSON body rather than
        // null params.
        JSONObject body=new JSONObject();
        JsonRequest request=(JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(body).setCallback(onSuccess).setErrorListener(onError).setMaxRetries(1).build3();
        request.send();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718126l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Sends adId when non-empty, plus the exception type, the numeric error code, and a field
     * fixed at 1 on every call.
     */
    public void postWithCode(String adId, String exceptionType, int errorCode, Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) {
        long startTime=System.currentTimeMillis();
        String url=getUrl(codePath);
        JSONObject body=new JSONObject();
        try{
            if(!TextUtils.isEmpty(adId)){
                body.put(StringDecoder.decode(new byte[]{},new byte[]{}),adId);
            }
            body.put(StringDecoder.decode(new byte[]{},new byte[]{}),exceptionType);
            body.put(StringDecoder.decode(new byte[]{},new byte[]{}),errorCode);
            body.put(StringDecoder.decode(new byte[]{},new byte[]{}),1);
        }catch(JSONException e){
            // ignore
        }
        JsonRequest request=(JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(body).setCallback(onSuccess).setErrorListener(onError).setMaxRetries(1).build3();
        request.send();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718126l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The token is put without an emptiness check. A null token drops the key, while an empty one
     * is sent as is.
     */
    public void postWithToken(String token, Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) {
        long startTime=System.currentTimeMillis();
        String url=getUrl(tokenPath);
        JSONObject body=new JSONObject();
        try{
            body.put(StringDecoder.decode(new byte[]{},new byte[]{}),token);
        }catch(JSONException e){
            // ignore
        }
        JsonRequest request=(JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(body).setCallback(onSuccess).setErrorListener(onError).setMaxRetries(1).build3();
        request.send();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718126l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Same shape as postWithOptionalId: a null or empty token means null params instead of a body.
     */
    public void postWithOptionalToken(String token, Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) {
        long startTime=System.currentTimeMillis();
        String url=getUrl(optionalTokenPath);
        JSONObject body=null;
        if(!TextUtils.isEmpty(token)){
            body=new JSONObject();
            try{
                body.put(StringDecoder.decode(new byte[]{},new byte[]{}),token);
            }catch(JSONException e){
                // ignore
            }
        }
        JsonRequest request=(JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(body).setCallback(onSuccess).setErrorListener(onError).setMaxRetries(1).build3();
        request.send();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718126l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void queryWithOptionalId(String adId, Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) {
        long startTime=System.currentTimeMillis();
        String url=getUrl(queryPath);
        // The body object is always created, so an empty or null adId still sends an empty JSON
        // object.
        JSONObject body=new JSONObject();
        try{
            if(!TextUtils.isEmpty(adId)){
                body.put(StringDecoder.decode(new byte[]{},new byte[]{}),adId);
            }
        }catch(JSONException e){
            // ignore
        }
        JsonRequest request=(JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(body).setCallback(onSuccess).setErrorListener(onError).setMaxRetries(1).build3();
        request.send();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718126l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
