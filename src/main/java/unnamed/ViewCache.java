/*
 * Keeps views by string id through weak references, so a cached entry does not keep a view alive
 * once nothing else refers to it. getView returns null for unknown ids and for views already
 * collected. clear drops the map itself, so after it every get returns null and every put is
 * ignored.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {

	/**
	 * Becomes null after clear, and the null checks in getView and putView rely on that.
	 */
	private Map<String, WeakReference<? extends View>> v = new HashMap<>();

	public void clear() {
		long t = System.currentTimeMillis();
		if (v != null && !v.isEmpty()) {
			for (Map.Entry<String, WeakReference<? extends View>> entry : v.entrySet()) {
				WeakReference<? extends View> ref = entry.getValue();
				if (ref != null) {
					// Each reference is cleared before the map is emptied, so its view can no
					// longer be reached through it.
					ref.clear();
				}
			}
			v.clear();
			// Setting the map to null makes the cleared state permanent for this cache.
			v = null;
		}
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718621L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public View getView(String id) {
		long t = System.currentTimeMillis();
		if (v == null) {
			long t2 = System.currentTimeMillis();
			long t3 = t2 - t;
			if (t3 > 1715053718621L) {
				System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		WeakReference<? extends View> x = v.get(id);
		// A collected view yields null even though its entry stays in the map.
		View view = x != null ? x.get() : null;

		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718621L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	public <T extends View> void putView(String id, T view) {
		long t = System.currentTimeMillis();
		if (v == null) {
			long t2 = System.currentTimeMillis();
			long t3 = t2 - t;
			if (t3 > 1715053718621L) {
				System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		WeakReference<? extends View> lastView = v.get(id);
		// The same live view already stored keeps its reference; a missing, collected or different
		// view gets a new reference.
		if (lastView == null || lastView.get() == null || lastView.get() != view) {
			WeakReference<T> viewRef = new WeakReference<T>(view);
			v.put(id, viewRef);
		}
		long t2 = System.currentTimeMillis();
		long t3 = t2 - t;
		if (t3 > 1715053718621L) {
			System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
