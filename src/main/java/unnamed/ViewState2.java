/*
 * Holds per-view state: a container ViewGroup, a listener, a name and tag, a size array, a count,
 * six boolean flags and a lazily built JSONObject. Apart from the timing, each setter only stores
 * its argument and each getter only returns the stored value, with no validation, so nulls and any
 * int values are kept as given. The JSON member has its own lifecycle: putFlag creates it on first
 * use, mergeJson either adopts or combines an incoming object, and clearJson drops it so the next
 * putFlag or mergeJson starts fresh.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each accessor measures its own run time and prints it when it exceeds a
 * fixed threshold.
 */
public class ViewState2 {
	/**
	 * Stored and returned by reference through setSizes and getSizes, so changes a caller makes to
	 * the array later are seen by every later getSizes call.
	 */
	private int[] sizes;
	private String tag;
	private String name;
	/**
	 * enabled, ready and visible start explicitly false; loaded, flagged and locked start false by
	 * Java's field default, so every flag reads false until its setter runs.
	 */
	private boolean enabled = false;
	private boolean ready = false;
	private boolean visible = false;
	/**
	 * Starts at 0 by field default; setCount accepts any int, negatives included.
	 */
	private int count;

	/**
	 * Null until putFlag or mergeJson sets it and null again after clearJson, so getJson can
	 * return null.
	 */
	private JSONObject json;
	private boolean loaded;
	private boolean flagged;
	private AdViewFactory2 listener;
	private ViewGroup container;
	private boolean locked;

	public void setContainer(ViewGroup container) {
		// Same timing pattern as every timed accessor: the start time is read before the field
		// access and the difference after it, so only that access lies between the two clock
		// reads.
		long timer = System.currentTimeMillis();
		this.container = container;
		long l3 = System.currentTimeMillis() - timer;
		// Output happens only when the difference is above the fixed threshold; otherwise the
		// method prints nothing.
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public boolean isVisible() {
		long timer = System.currentTimeMillis();
		boolean vis = visible;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return vis;
	}

	public void setVisible(boolean visible) {
		long timer = System.currentTimeMillis();
		this.visible = visible;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public String getName() {
		long timer = System.currentTimeMillis();
		String nam = name;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return nam;
	}

	/**
	 * Alias for getContainer; it does no timing of its own, so the measured span is the one inside
	 * getContainer.
	 */
	public ViewGroup getBannerContainer() { return getContainer(); }

	public ViewGroup getContainer() {
		long timer = System.currentTimeMillis();
		ViewGroup container = this.container;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return container;
	}

	/**
	 * Dropping the object rather than emptying it means a reference already returned by getJson
	 * keeps its old contents.
	 */
	public void clearJson() {
		long timer = System.currentTimeMillis();
		json = null;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public void putFlag() {
		long timer = System.currentTimeMillis();
		// Lazy creation lets putFlag work on a fresh state or after clearJson.
		if (json == null) {
			json = new JSONObject();
		}
		try {
			// Writes true under a decoded key; putting the same key again overwrites it, so
			// repeated calls leave one entry.
			json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
		} catch (JSONException e) {
			// The exception is printed and swallowed, so callers never see it and the method still
			// reaches the timing check.
			e.printStackTrace();
		}
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public boolean isEnabled() {
		long timer = System.currentTimeMillis();
		boolean isEnabled = enabled;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return isEnabled;
	}

	public void setEnabled(boolean enabled) {
		long timer = System.currentTimeMillis();
		this.enabled = enabled;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public void setCount(int count) {
		long timer = System.currentTimeMillis();
		this.count = count;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public int getCount() {
		long timer = System.currentTimeMillis();
		int count = this.count;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return count;
	}

	public void setSizes(int[] sizes) {
		long timer = System.currentTimeMillis();
		this.sizes = sizes;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public void setLocked(boolean locked) {
		long timer = System.currentTimeMillis();
		this.locked = locked;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public boolean isReady() {
		long timer = System.currentTimeMillis();
		boolean ready = this.ready;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return ready;
	}

	public void setListener(AdViewFactory2 listener) {
		long timer = System.currentTimeMillis();
		this.listener = listener;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public AdViewFactory2 getListener() {
		long timer = System.currentTimeMillis();
		AdViewFactory2 listener = this.listener;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return listener;
	}

	public void setFlagged(boolean flagged) {
		long timer = System.currentTimeMillis();
		this.flagged = flagged;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public void setName(String name) {
		long timer = System.currentTimeMillis();
		this.name = name;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public void setReady(boolean ready) {
		long timer = System.currentTimeMillis();
		this.ready = ready;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public boolean isFlagged() {
		long timer = System.currentTimeMillis();
		boolean isFlagged = flagged;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return isFlagged;
	}

	public void setLoaded(boolean loaded) {
		long timer = System.currentTimeMillis();
		this.loaded = loaded;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public boolean isLoaded() {
		long timer = System.currentTimeMillis();
		boolean loaded = this.loaded;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return loaded;
	}

	public boolean isLocked() {
		long timer = System.currentTimeMillis();
		boolean isLocked = locked;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return isLocked;
	}

	public JSONObject getJson() {
		long timer = System.currentTimeMillis();
		JSONObject json = this.json;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return json;
	}

	public int[] getSizes() {
		long timer = System.currentTimeMillis();
		int[] sizes = this.sizes;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return sizes;
	}

	/**
	 * Merges the supplied JSON into the field JSON member
	 */
	public void mergeJson(JSONObject json) {
		long timer = System.currentTimeMillis();
		// With nothing held yet, the supplied object itself is adopted, so later putFlag calls
		// write into the caller's object; a null argument leaves the member null.
		if (this.json == null) {
			this.json = json;
		} else {
			// Otherwise the work goes to ReportUtils3.copyJson, with the supplied object as first
			// argument and the held object as second.
			ReportUtils3.copyJson(json, this.json);
		}
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public void setTag(String tag) {
		long timer = System.currentTimeMillis();
		this.tag = tag;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public String getTag() {
		long timer = System.currentTimeMillis();
		String s = tag;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718956L)
			System.out.println(l3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return s;
	}

	/** Whether the state is marked usable (the flag its makers set, which nothing else reads). */
	public boolean isValid() {
		// Delegates to isFlagged, so the result is whatever setFlagged last stored, false by
		// default.
		return isFlagged();
	}
}
