/*
 * Base for request classes: it keeps the application context and a shared small Volley queue,
 * builds URL strings by joining DeviceReport values with the subclass's getFunName(), and hands
 * get and post calls to RequestDispatcher along with itself. After destroy() both fields are null,
 * so destroy() is meant to be the last call.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseRequest2 {
	public static final int NO_RETRY = 0;
	public static final int RETRY_ONE_TIME = 1;
	public static final int DEFAULT_AD_TIMEOUT = 5000;
	
	public RequestQueue mRequestQueue;
	public Context mContext;
	public BaseRequest2(Context context) {
		// Keeping only the application context stops this object from holding a shorter-lived
		// context alive.
		mContext = context.getApplicationContext();
		 mRequestQueue = RequestQueues.getSmallQueue(mContext);
	}

	public VolleyJsonRequest.Builder requestBuilder() {

		return VolleyJsonRequest.Builder.create(mContext,mRequestQueue);
	}
	
	public void destroy(){
		if (mRequestQueue != null) {
			// Cancel every pending request of this queue
			mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
				@Override
				public boolean apply(Request<?> request) {
					return true;
				}
			});
			// Nulling the field makes a second destroy() skip the cancel step.
			mRequestQueue = null;
		}
		mContext = null;
	}

	public String getHost(){
		return DeviceReport.getNetworkOperator();
	}

	public String getHostXmsensors(String endPins){
		return DeviceReport.buildTimestampedId(DeviceReport.getPhoneNumber(), getFunName(), endPins);
	}

	public String getHostCommerceNew(String endPins){
		return DeviceReport.buildTimestampedId(DeviceReport.getCarrierName(), getFunName(), endPins);
	}


	public String getUrl(String endPins,String schemantic){
		String url = DeviceReport.buildTimestampedId(getHost(), endPins, schemantic);
		return url;
	}

	public abstract String getFunName();

	public String getUrl(String endPins){
		// The single argument goes in as the second segment, after getFunName(), not as the first.
		return getUrl(getFunName(), endPins);
	}
	public String getNewUrl(String schemantic){
		String url = DeviceReport.buildTimestampedId(DeviceReport.getAdId(), getFunName(), schemantic);
		return url;
	}
	public String getTag(){
		return this.getClass().getSimpleName();
	}
	public <T extends BaseModel> void post(Object tag, String schemantic, Class<T> clazz, @Nullable ResponseCallback2<JSONObject> jsonCallback, @NonNull ResponseCallback2<ApiResponse<T>> modelCallback) {
		// The 1 here and the 0 in get() match Volley's Request.Method.POST and GET codes.
		RequestDispatcher.dispatch(this, tag, 1, schemantic, clazz, jsonCallback, modelCallback);
	}

	public <T extends BaseModel> void get(Object tag, String schemantic, Class<T> clazz, @Nullable ResponseCallback2<JSONObject> jsonCallback, @NonNull ResponseCallback2<ApiResponse<T>> modelCallback) {
		RequestDispatcher.dispatch(this, tag, 0, schemantic, clazz, jsonCallback, modelCallback);
	}
}
