/*
 * Builds analytics events as JSON and hands them to ImplLoader for reporting, through one
 * process-wide instance obtained from getInstance. Each public log method fixes an event type.
 * Some call buildEvent directly with an extra info map; the others go through dispatchEvent, which
 * passes none. buildEvent gathers the numeric event id, the caller's fields, the current user's
 * city and values from AdServiceApi into one object. sendEvent then maps the type to a report
 * name, lifts the nested info object to the top level and forwards the result. fetchRemote is a
 * separate path that sends a request through JsonPostRequest2 and only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {

	/**
	 * Holds the application context rather than the caller's, because the single instance lives
	 * for the whole process.
	 */
	private Context context;

	/**
	 * Used only by fetchRemote; event reporting goes through ImplLoader instead.
	 */
	private JsonPostRequest2 client;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private EventReporter5(Context context1) {
		this.context = context1.getApplicationContext();
		client = new JsonPostRequest2(context1.getApplicationContext());
	}

	/**
	 * volatile lets threads that read this outside the lock see a fully constructed instance.
	 */
	private static volatile EventReporter5 instance;

	/**
	 * Passes a null info map, so buildEvent starts a fresh map that holds only the city entry.
	 */
	private void dispatchEvent(String eventName, String source, String from, int value, int eventType, TextHolder extraEvent,
			Map<String, Object> data) {
		// The elapsed time around the work is printed only when it exceeds the fixed threshold;
		// every method in this class repeats this pattern.
		long t = System.currentTimeMillis();
		buildEvent(eventName, source, from, value, eventType, extraEvent, data, null);
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718272L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static EventReporter5 getInstance(Context context) {
		long t = System.currentTimeMillis();
		// The unlocked check skips synchronization once the instance exists; the second check
		// inside the lock stops two racing threads from each creating one.
		if (instance == null) {
			synchronized (EventReporter5.class) {
				try {
					if (instance == null) {
						instance = new EventReporter5(context);
					}
				} catch (Throwable e) {
					long t3 = System.currentTimeMillis() - t;
					if (t3 > 1715053718272L) {
						System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					// The failure is rethrown, so the caller sees it and instance stays null; the
					// next call tries to construct again.
					throw e;
				}
			}
		}
		EventReporter5 eventReporter5 = instance;
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718272L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return eventReporter5;
	}

	private void buildEvent(String eventName, String source, String from, int value, int eventType,
			TextHolder extraEventInfo, Map<String, Object> data, Map<String, Object> info) {
		long t = System.currentTimeMillis();
		JSONObject jsonObject = new JSONObject();
		// Stays -1 whenever parsing throws, which covers out-of-range text as well as non-digits:
		// "42" gives 42, but "99999999999" gives -1.
		int p1 = -1;
		try {
			p1 = Integer.parseInt(eventName);
		} catch (Exception e) {
			// non-numeric ids are reported as -1
		}
		try {
			jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p1);
			jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
			jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
			jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), from);
			// Only positive values are sent as text: 5 becomes "5", while 0 or -3 become "".
			jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value > 0 ? String.valueOf(value) : "");
			// This field takes one of two fixed values, chosen by whether source equals a fixed
			// string.
			jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
					TextUtils.equals(source, StringDecoder.decode(new byte[]{}, new byte[]{})) ?
					StringDecoder.decode(new byte[]{}, new byte[]{}) :
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			// Caller data is written after the fixed fields, so a key matching one of them
			// replaces the fixed value.
			if (data != null) {
				for (Map.Entry<String, Object> entry : data.entrySet()) {
					jsonObject.put(entry.getKey(), entry.getValue());
				}
			}
			// A map supplied by the caller is written to directly, so the city entry stays in it
			// after the call.
			info = info != null ? info : new HashMap<>();
			UserManager userManager = ModuleManager.get(UserManager.class);
			UserInfo i = userManager.getUserInfo();
			// With no logged-in user info, the city is recorded as null.
			String city = i != null ? i.getCurrentCity() : null;
			info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
			// The info map is nested as one object under a single key; sendEvent later moves its
			// entries to the top level.
			JSONObject extraJson = new JSONObject(info);
			jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraJson);
			AdServiceApi api = ModuleManager.get(AdServiceApi.class);
			// State and version code are added only when positive; zero or negative results leave
			// those fields out.
			int state = api.getState(context);
			if (state > 0) {
				jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
			}
			int versionCode = api.getVersionCode(context);
			if (versionCode > 0) {
				jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendEvent(jsonObject, eventType);
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718272L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private void sendEvent(@NonNull JSONObject eventObj, int type) {
		long t = System.currentTimeMillis();
		// types without a report name are dropped
		String event;
		// Only types 0, 1, 3, 4, 5 and 6 have names; for example, type 2, which logType2 passes,
		// reaches default and is dropped below.
		switch (type) {
			case 0:
				event = StringDecoder.decode(new byte[]{}, new byte[]{});
				break;
			case 1:
				event = StringDecoder.decode(new byte[]{}, new byte[]{});
				break;
			case 3: {
				event = StringDecoder.decode(new byte[]{}, new byte[]{});
				break;
			}
			case 4: {
				event = StringDecoder.decode(new byte[]{}, new byte[]{});
				break;
			}
			case 5: {
				event = StringDecoder.decode(new byte[]{}, new byte[]{});
				break;
			}
			case 6: {
				event = StringDecoder.decode(new byte[]{}, new byte[]{});
				break;
			}
			default:
				event = "";
				break;
		}
		if (TextUtils.isEmpty(event)) {
			long t2 = System.currentTimeMillis();
			long t3 = t2 - t;
			if (t3 > 1715053718272L) {
				System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		// The nested object is removed before its entries are copied to the top level, so it is
		// not sent twice; a copied key that matches a top-level key overwrites it.
		JSONObject extra = eventObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (extra != null) {
			eventObj.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
			try {
				Iterator<String> keys = extra.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					Object value = extra.opt(key);
					eventObj.put(key, value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The flattened object and the report name go to ImplLoader with the stored application
		// context.
		ImplLoader.getInstance().onJsonResult(context, event, eventObj);
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718272L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Like logType0 and logType6, this passes the holder's raw text as the event id and calls
	 * buildEvent directly, so the caller's info map is included.
	 */
	public void logType1(TextHolder eventName, String source, String from, int value, Map<String, Object> data,
			Map<String, Object> info) {
		long t = System.currentTimeMillis();
		buildEvent(eventName.getRawText(), source, from, value, 1, eventName, data, info);
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718272L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void logType2(String eventName, String source, String from, int value, Map<String, Object> data) {
		long t = System.currentTimeMillis();
		dispatchEvent(eventName, source, from, value, 2, null, data);
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718272L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void logType3(String eventName, String source, String from, int value, Map<String, Object> data) {
		long t = System.currentTimeMillis();
		dispatchEvent(eventName, source, from, value, 3, null, data);
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718272L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void logType4(String eventName, String source, String from, int value, Map<String, Object> data) {
		long t = System.currentTimeMillis();
		dispatchEvent(eventName, source, from, value, 4, null, data);
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718272L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The caller's source is sent in the from position, and a fixed string takes the source
	 * position.
	 */
	public void logType5(String eventName, String source, int value, Map<String, Object> data) {
		long t = System.currentTimeMillis();
		dispatchEvent(eventName, StringDecoder.decode(new byte[]{}, new byte[]{}), source, value, 5, null, data);
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718272L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void logType0(TextHolder eventName, String source, String from, int value, Map<String, Object> data,
			Map<String, Object> info) {
		long t = System.currentTimeMillis();
		buildEvent(eventName.getRawText(), source, from, value, 0, eventName, data, info);
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718272L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void logType6(TextHolder eventName, String source, String from, int value, Map<String, Object> data,
			Map<String, Object> info) {
		long t = System.currentTimeMillis();
		buildEvent(eventName.getRawText(), source, from, value, 6, eventName, data, info);
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718272L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * logEventType0 and logEventType1 go through dispatchEvent, so unlike logType0 and logType1
	 * they carry no caller info map.
	 */
	public void logEventType0(TextHolder eventName, String source, String from, int value, Map<String, Object> data) {
		long t = System.currentTimeMillis();
		dispatchEvent(eventName.getRawText(), source, from, value, 0, eventName, data);
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718272L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void logEventType1(TextHolder eventName, String source, String from, int value, Map<String, Object> data) {
		long t = System.currentTimeMillis();
		dispatchEvent(eventName.getRawText(), source, from, value, 1, eventName, data);
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718272L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns as soon as the request is issued; the callbacks only log success or the error
	 * message, and nothing is passed back to the caller.
	 */
	public void fetchRemote(int code, String first, String second, String third, String fourth) {
		long t = System.currentTimeMillis();
		client.requestWithParams(code, first, second, third, fourth, s -> {
			long t2 = System.currentTimeMillis();
			TimedLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
			long t3 = System.currentTimeMillis() - t2;
			if (t3 > 1715053718272L) {
				System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}, error -> {
			long t2 = System.currentTimeMillis();
			TimedLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
			long t3 = System.currentTimeMillis() - t2;
			if (t3 > 1715053718272L) {
				System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		});
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718272L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
