/*
 * Swaps the Handler inside a Toast's inner object for a SafeHandler that wraps the original. The
 * fields are found once, by reflection, in a static block.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class HookedToast extends Toast {
	static private Field tnField;
	static private Field handlerField;
	
	static {
		// Lookup failures are silently ignored, which leaves both fields null.
		try {
			tnField = Toast.class.getDeclaredField(
					StringDecoder.decode(new byte[]{},
                        new byte[]{}));
			tnField.setAccessible(true);
			Class<?> tnClass = tnField.getType();
			handlerField = tnClass.getDeclaredField(
					StringDecoder.decode(new byte[]{},
                        new byte[]{}));
			handlerField.setAccessible(true);
		} catch (Exception e) {
		}
	}
    
    public HookedToast(Context context) {
        super(context);
    }
    
    public static void hookHandler(Toast toast) {
    	try {
			// If the static lookup failed, the null field throws a NullPointerException that is
			// caught below, and the toast keeps its own handler.
			Object tn = tnField.get(toast);
			Handler preHandler = (Handler) handlerField.get(tn);
			handlerField.set(tn, new SafeHandler(preHandler));
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
