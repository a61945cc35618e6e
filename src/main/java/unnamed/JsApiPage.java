/*
 * Serves as an abstract base for pages that send JSON to the address from getRequestTag. Each page
 * owns one CallbackDispatcher built from itself. onResponse posts an incoming object through a
 * builder from buildRequest. That builder's cache listener feeds any cached JSON to the dispatcher
 * with queueEvent. flush and logEvent forward to the same dispatcher. Subclasses supply only
 * getRequestTag.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import unnamed.RequestListeners.ErrorCallback;
import unnamed.RequestListeners.SuccessCallback;

public abstract class JsApiPage extends BaseHttpApi implements JsonCallback, EventLogger {

    /**
     * Built from this page in the constructor, so there is exactly one per instance.
     */
    private final CallbackDispatcher callbackHelper;

    public JsApiPage(Context context) {
        super(context);
        callbackHelper = new CallbackDispatcher(this);
    }

    /**
     * Static so the anonymous cache listener in buildRequest can reach the dispatcher of its
     * enclosing page; the argument must not be null.
     */
    public static CallbackDispatcher getCallbackHelper(JsApiPage headLessWindow) {
        long time = System.currentTimeMillis();
        CallbackDispatcher result = headLessWindow.callbackHelper;
        time = System.currentTimeMillis() - time;
        if (time > 1715053718263L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void flush() {
        long time = System.currentTimeMillis();
        callbackHelper.flush();
        time = System.currentTimeMillis() - time;
        if (time > 1715053718263L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final String getFunName() {
        long time = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        time = System.currentTimeMillis() - time;
        if (time > 1715053718263L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onResponse(JSONObject object) {
        long time = System.currentTimeMillis();

        // The request tag is used as the URL, so a subclass's tag must be a full address. The
        // builder comes from buildRequest, so cached data for this request also reaches the
        // dispatcher.
        buildRequest()
                .setUrl(getRequestTag())
                .setBody(object)
                .setTimeoutMs(1)
                .setResponseListener(new Callbacks3.SuccessCallback() {
                    // An overload, not an override: it only writes a debug log, and the response
                    // body is not kept.
                    public void onSuccess(JSONObject response) {
                        long time = System.currentTimeMillis();
                        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{})
                                , StringDecoder.decode(new byte[]{}, new byte[]{}));
                        time = System.currentTimeMillis() - time;
                        if (time > 1715053718262L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

					@Override
					public void onSuccess(Object o) {
						long time = System.currentTimeMillis();
						// The listener interface delivers Object; the cast sends it to the
						// overload above and throws ClassCastException for anything but a
						// JSONObject.
						onSuccess((JSONObject) o);
						time = System.currentTimeMillis() - time;
						if (time > 1715053718262L) {
							System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}
				})
                .setErrorListener(new Callbacks3.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        long time = System.currentTimeMillis();
                        // A failure is only logged with the error message appended; nothing is
                        // retried or passed on.
                        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{})
                                , StringDecoder.decode(new byte[]{}, new byte[]{})
                                + error.getMessage());
                        time = System.currentTimeMillis() - time;
                        if (time > 1715053718262L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build().sendPlain();
        time = System.currentTimeMillis() - time;
        if (time > 1715053718263L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public final CachedJsonRequest.Builder buildRequest() {
        long time = System.currentTimeMillis();
        // Each builder returned here carries this cache listener, which queues a cached JSONObject
        // into the page's dispatcher.
        CachedJsonRequest.Builder result = new CachedJsonRequest.Builder(mContext).setCacheListener(new Callbacks3.SuccessCallback() {
            public void onSuccess(JSONObject response) {
                long time = System.currentTimeMillis();
                getCallbackHelper(JsApiPage.this).queueEvent(response);
                time = System.currentTimeMillis() - time;
                if (time > 1715053718262L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

			@Override
			public void onSuccess(Object o) {
				long time = System.currentTimeMillis();
				onSuccess((JSONObject) o);
				time = System.currentTimeMillis() - time;
				if (time > 1715053718262L) {
					System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		});
        time = System.currentTimeMillis() - time;
        if (time > 1715053718263L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used as the request URL in onResponse.
     */
    public abstract String getRequestTag();

    @Override
    public final void logEvent(String format, JSONObject message) {
        long time = System.currentTimeMillis();
        callbackHelper.logEvent(format, message);
        time = System.currentTimeMillis() - time;
        if (time > 1715053718263L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
